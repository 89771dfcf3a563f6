/*
 * Robolectric test of the card gallery. It starts from the real start screen, taps the third entry
 * and builds GalleryActivity from the intent that tap produced. It checks the title, that
 * galleryLayout holds one image with a drawable per trauerkarten entry, and that the back button
 * finishes the activity.
 */
package de.dravaro.de.beta.dietrauerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void showsEveryCardAndBackCloses() {
        StartActivity start = StartTest.startScreen();
        start.findViewById(R.id.startTrauerTop3).performClick();
        // getNextStartedActivity returns the intent recorded by the click; Robolectric launches
        // nothing on its own.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        assertEquals("Trauerkarten", ((TextView) gallery.findViewById(R.id.action_bar_title)).getText().toString());
        ViewGroup layout = gallery.findViewById(R.id.galleryLayout);
        // The expected count comes from the same resource, so the test keeps passing when cards
        // are added or removed.
        assertEquals(gallery.getResources().obtainTypedArray(R.array.trauerkarten).length(), layout.getChildCount());
        for (int i = 0; i < layout.getChildCount(); i++) {
            assertNotNull(((ImageView) layout.getChildAt(i)).getDrawable());
        }

        gallery.findViewById(R.id.action_bar_back).performClick();
        assertTrue(gallery.isFinishing());
    }
}
