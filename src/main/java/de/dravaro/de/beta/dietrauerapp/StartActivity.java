/*
 * Shows the start screen with three entries, each a title and a subtitle text, and routes a tap to
 * one of three screens. onCreate scales the padding from the screen width, styles the texts and
 * hooks them all to one shared click listener. That listener maps the tapped view's id to a
 * target. The first entry starts MainActivity and passes on the "menu" extra this activity was
 * started with; the other two start their activities without extras.
 */
package de.dravaro.de.beta.dietrauerapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


public class StartActivity extends AppCompatActivity {

    /**
     * Reference width in pixels. Padding grows only in whole multiples of it.
     */
    private static final int SCREEN_WIDTH_NORMAL = 480; // Richtwert normale Anzeigengröße

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);



        //Die alte ActionBar wird gegen diese Variante ausgetauscht.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Importiere das ActionBar Layout
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout_simple);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.transparentTop)));

        View view = getSupportActionBar().getCustomView();

        String title = this.getResources().getString(R.string.app_name);
        TextView tTitle = findViewById(R.id.action_bar_title);
        tTitle.setText(title);

        // Das Lineare Layout auf den alle weiteren Views gesetzt werden:
        LinearLayout layout = findViewById(R.id.layout_container);

        DisplayMetrics dm = new DisplayMetrics();
        // The screen metrics are read once here and reused for all three paddings below.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Erst wenn bekannt ist wie groß das Layout ist.
        // getting screen width

        LinearLayout tLayout;
        int tId = 0;
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tLayout= new LinearLayout(this);
        tLayout.setLayoutParams(lp);
        tLayout.setOrientation(LinearLayout.HORIZONTAL);
        tLayout.setId(tId++);



        LinearLayout mLayout;
        mLayout = findViewById(R.id.startLayout1);
        // Padding is 10 times the integer ratio of screen width to 480. At 1080 px, 1080/480 = 2
        // gives 20 px on each side, while any width below 480 gives 0.
        mLayout.setPadding(10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL));

        mLayout = findViewById(R.id.startLayout2);
        mLayout.setPadding(10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL));

        mLayout = findViewById(R.id.startLayout3);
        mLayout.setPadding(10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL),10*(dm.widthPixels/ SCREEN_WIDTH_NORMAL));


        TextView tView;
        // Both texts of an entry get the same listener, so tapping either one opens the same
        // screen. Titles are set to size 16 bold, subtitles to size 14.
        tView = findViewById(R.id.startTrauerTop1);
        tView.setOnClickListener(clickListener);
        TextView tViewSub;
        tViewSub = findViewById(R.id.startTrauerSub1);
        tViewSub.setOnClickListener(clickListener);
        tView.setTextSize(16);
        tView.setTypeface(null, Typeface.BOLD);
        tViewSub.setTextSize(14);


        tView = findViewById(R.id.startTrauerTop2);
        tView.setOnClickListener(clickListener);
        tViewSub = findViewById(R.id.startTrauerSub2);
        tViewSub.setOnClickListener(clickListener);
        tView.setTextSize(16);
        tView.setTypeface(null, Typeface.BOLD);
        tViewSub.setTextSize(14);


        tView = findViewById(R.id.startTrauerTop3);
        tView.setOnClickListener(clickListener);
        tViewSub = findViewById(R.id.startTrauerSub3);
        tViewSub.setOnClickListener(clickListener);
        tView.setTextSize(16);
        tView.setTypeface(null, Typeface.BOLD);
        tViewSub.setTextSize(14);

    }

            /**
             * Created during field initialization, so it already exists when onCreate registers it
             * on the views.
             */
            private View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layoutClicked(view);
                }
            };

    /**
     * Dispatches on the clicked view's id. All ids of one entry share a case, and any other id
     * does nothing.
     */
    private void layoutClicked( View view ){
        switch(view.getId ()) {
            case R.id.startLayout1:
            case R.id.startTrauerSub1:
            case R.id.startTrauerTop1:
                this.callTrauerfallView(view);
                break;
            case R.id.startLayout2:
            case R.id.startTrauerSub2:
            case R.id.startTrauerTop2:
                this.callTrauertexteView(view);
                break;
            case R.id.startLayout3:
            case R.id.startTrauerSub3:
            case R.id.startTrauerTop3:
                this.callTrauerkartenView(view);
                break;
        }
    }

    public void callTrauerfallView(View v){
        Intent intent = new Intent(this, MainActivity.class);
        // The menu tree built at startup is forwarded unchanged. MainActivity reads it back under
        // the same "menu" key, so the key must match on both sides.
        intent.putExtra("menu", getIntent().getSerializableExtra("menu"));
        startActivity(intent);
    }
    /**
     * The gallery and texts screens are started without extras.
     */
    public void callTrauerkartenView(View v){
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivity(intent);
    }

    public void callTrauertexteView(View v){
        Intent intent = new Intent(this, TrauertexteActivity.class);
        startActivity(intent);
    }

}
