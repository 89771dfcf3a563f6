/*
 * Robolectric tests of app startup. startScreen, which the other test classes share, runs
 * SplashActivity and then builds StartActivity from a parcelled copy of the intent the splash
 * started. That way the menu tree arrives serialized, as it would on a device. The test checks the
 * tree's shape and parent links, the start screen's titles, and which activity each entry
 * launches.
 */
package de.dravaro.de.beta.dietrauerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import de.dravaro.de.beta.dietrauerapp.model.SimpleMenuItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Der Start der App: SplashActivity baut das Menü und startet den Startbildschirm.
    static StartActivity startScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Confirms the splash ends itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        // Wie auf dem Gerät wird der Intent samt Menü über ein Parcel übergeben.
        Parcel parcel = Parcel.obtain();
        // Writing and reading back forces the serializable menu extra through real serialization.
        shadowOf(splash).getNextStartedActivity().writeToParcel(parcel, 0);
        // The read position must go back to 0 before createFromParcel; otherwise reading starts
        // after the written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashBuildsMenuAndStartScreenOpensEachEntry() {
        StartActivity start = startScreen();

        SimpleMenuItem menu = (SimpleMenuItem) start.getIntent().getSerializableExtra("menu");
        assertEquals("Trauerfall", menu.getName());
        assertEquals(Arrays.asList("Bestattung", "Unterlagen", "Kuendigung"), menu.getChildrenNames());
        SimpleMenuItem kuendigung = menu.getChildren().get(2);
        // assertSame, not assertEquals: after deserialization, parent links must still point at
        // the same objects within the copied tree.
        assertSame(menu, kuendigung.getParent());
        assertEquals(Arrays.asList("Mietvertrag", "Versicherungen"), kuendigung.getChildrenNames());
        assertSame(kuendigung, kuendigung.getChildren().get(1).getParent());

        assertEquals(start.getString(R.string.app_name), text(start, R.id.action_bar_title));
        assertEquals("Trauerfall", text(start, R.id.startTrauerTop1));
        assertEquals("Trauertexte", text(start, R.id.startTrauerTop2));
        assertEquals("Trauerkarten", text(start, R.id.startTrauerTop3));

        start.findViewById(R.id.startTrauerTop1).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // SimpleMenuItem defines no equals, so the two trees are compared by their child names.
        assertEquals(menu.getChildrenNames(), ((SimpleMenuItem) intent.getSerializableExtra("menu")).getChildrenNames());
        // Trauertexte is opened here through the subtitle view startTrauerSub2.
        start.findViewById(R.id.startTrauerSub2).performClick();
        assertEquals(TrauertexteActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.startTrauerTop3).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
