/*
 * Shows a screen of stacked card images below a custom action bar. onCreate first swaps the action
 * bar content for the custom layout, sets its title and makes the back button finish the activity.
 * It then reads the trauerkarten typed array and adds one ImageView per entry to galleryLayout, in
 * array order.
 */
package de.dravaro.de.beta.dietrauerapp;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DTA
 *
 * Zeigt die Trauerkarten aus dem Array "trauerkarten" untereinander an.
 */

public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        //Die alte ActionBar wird gegen diese Variante ausgetauscht.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.transparentTop)));

        View view = getSupportActionBar().getCustomView();
        TextView tTitle = view.findViewById(R.id.action_bar_title);
        tTitle.setText(R.string.startTrauerkartenTop);
        // Hier gibt es keine Info, nur den Zurück-Button
        view.findViewById(R.id.action_bar_forward).setVisibility(View.GONE);
        // Back is the only action here, and it just closes this activity.
        view.findViewById(R.id.action_bar_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout layout = findViewById(R.id.galleryLayout);
        TypedArray karten = getResources().obtainTypedArray(R.array.trauerkarten);
        for (int i = 0; i < karten.length(); i++) {
            ImageView image = new ImageView(this);
            // getResourceId returns the fallback 0 for an entry that is not a resource reference,
            // and setImageResource(0) leaves the view without an image.
            image.setImageResource(karten.getResourceId(i, 0));
            // With this set, the view's height follows the image's aspect ratio at full width,
            // rather than keeping an unscaled box.
            image.setAdjustViewBounds(true);
            // The 32 px bottom padding separates consecutive cards.
            image.setPadding(0, 0, 0, 32);
            layout.addView(image);
        }
        // Recycle only after every id has been read; the typed array must not be used after this
        // call.
        karten.recycle();
    }
}
