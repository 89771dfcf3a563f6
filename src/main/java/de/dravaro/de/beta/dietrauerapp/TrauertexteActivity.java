/*
 * Shows a shared list of TextViews kept by Trauertexte, turning their HTML markup into formatted
 * text. A long press on a text copies it to the clipboard. Because the same view objects outlive
 * this activity, addTextViews first detaches them from any earlier parent. onDestroy removes their
 * listeners and views again, so the next instance can attach them. The custom action bar offers
 * back navigation and an info dialog, and the options menu offers a plain-text share chooser.
 */
package de.dravaro.de.beta.dietrauerapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.dravaro.de.beta.dietrauerapp.model.Trauertexte;

/**
 * DTA
 *
 * Diese Activity schreibt die Datensätze aus der XML aus und konvertiert sie entsprechend.
 */

public class TrauertexteActivity extends AppCompatActivity  {


    // Trauertext initialisieren
    private Trauertexte trauertexte;
    private TextView trauertexteView;
    /**
     * Container that receives the shared text views. It is set in onCreate before addTextViews
     * runs.
     */
    private LinearLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before addTextViews reads the static Trauertexte.getViewArray().
        trauertexte = Trauertexte.getInstance(this);
        setContentView(R.layout.activity_trauertexte);

        trauertexteView = findViewById(R.id.trauertextView);

        //Die alte ActionBar wird gegen diese Variante ausgetauscht.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Importiere das ActionBar Layout
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.transparentTop)));

        // Ein paar Clckmöglichkeiten werden noch Initialisert zum steuern
        View view = getSupportActionBar().getCustomView();

        String title = this.getResources().getString(R.string.startTrauertexteTop);
        TextView tTitle = findViewById(R.id.action_bar_title);
        tTitle.setText(title);
        getSupportActionBar().setTitle(title);

        ImageButton imageButton1 = view.findViewById(R.id.action_bar_back);
        ImageButton imageButton2 = view.findViewById(R.id.action_bar_forward);

        imageButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds a dialog with the infoTrauertexte string resource.
                MyInfoDialog myDialog = new MyInfoDialog(TrauertexteActivity.this, getResources().getString(R.string.infoTrauertexte));
                myDialog.buildDialog();
            }
        });


        mLayout = findViewById(R.id.layoutFragment);


        this.addTextViews();

    }

    private void addTextViews(){
        mLayout.removeAllViews();

        // Die Views können noch an einem alten Layout hängen und werden zuerst davon gelöst.
        TextView tempView = Trauertexte.getViewArray().get(0);
        if(tempView.getParent() != null ) {
            LinearLayout tempLayout = (LinearLayout) tempView.getParent();
            tempLayout.removeAllViews();
        }

        for (TextView tview: Trauertexte.getViewArray()) {

            // Nur beim ersten Öffnen umwandeln: ein zweites Mal gingen Fettdruck und Umbrüche verloren.
            if (!(tview.getText() instanceof Spanned)) {
                // From API 24 FROM_HTML_MODE_LEGACY is used, below it the one-argument form. Both
                // return a Spanned, which the check above uses to skip views already converted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tview.setText(Html.fromHtml("" + tview.getText(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tview.setText( Html.fromHtml(""+tview.getText()) );
                }
            }

            // Set anew on every call. It holds a reference to this activity, which onDestroy
            // clears again.
            tview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TextView tempV = (TextView) v;
                    // Concatenating with "" turns the Spanned into plain text, so the clipboard
                    // gets the text without formatting.
                    String copyText = ""+tempV.getText();
                    Toast.makeText(TrauertexteActivity.this, "Der Trauertext wurde in den Speicher kopiert!", Toast.LENGTH_LONG).show();

                    ClipboardManager clipboard = (ClipboardManager) TrauertexteActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Trauertext", copyText);
                    clipboard.setPrimaryClip(clip);
                    return true;
                }
            });
            mLayout.addView(tview);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_menu_no_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mShare opens the system chooser for a plain-text ACTION_SEND intent. Every item, handled
        // or not, still returns the superclass result.
        switch(item.getItemId()) {
            case R.id.mShare:
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "The string you want to share, which can include URLs");

                startActivity(Intent.createChooser(i, "Title of your share dialog"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Die geteilten Views werden gelöst, damit sie diese Activity nicht festhalten.
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            mLayout.getChildAt(i).setOnLongClickListener(null);
        }
        // Leaves the shared views without a parent, so the next addTextViews finds getParent()
        // null and can add them directly.
        mLayout.removeAllViews();
        super.onDestroy();
    }



}
