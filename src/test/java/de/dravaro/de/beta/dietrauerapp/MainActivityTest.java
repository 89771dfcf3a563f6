/*
 * Robolectric tests that drive MainActivity through its menus as a user would. Before each test,
 * the start screen's first entry is tapped and MainActivity is built from the resulting intent.
 * The helpers tap an entry by its visible text, press the custom back button and read a TextView,
 * and each one idles the main looper so pending fragment transactions run before the next
 * assertion. The tests cover moving into a submenu and page and back out, the done box and the
 * Unterlagen fields keeping their state, Kuendigung pages opening in TextPlaceholderFragment, and
 * Daten's fallbacks.
 */
package de.dravaro.de.beta.dietrauerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import de.dravaro.de.beta.dietrauerapp.fragments.TextPlaceholderFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startMain() {
        StartActivity start = StartTest.startScreen();
        start.findViewById(R.id.startTrauerTop1).performClick();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Fragment transactions committed during setup only run once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Tippt auf den Menüeintrag mit dieser Überschrift.
    private void tap(String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the title, ignoring case, and only
        // the first match is used. Its parent is the clickable entry row that MenuFragment builds
        // around the heading.
        main.findViewById(R.id.fragment_container).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        main.findViewById(R.id.action_bar_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void opensSubmenuAndPageAndGoesBackUp() {
        assertEquals("Im Trauerfall", shown(R.id.menuTitle));
        tap("Bestattung");
        assertEquals("Bestattung", shown(R.id.menuTitle));
        tap("Bestatter beauftragen");
        assertEquals("Bestatter beauftragen", shown(R.id.pageTop));
        assertEquals(main.getString(R.string.pageBestatterText), shown(R.id.pageText));

        back();
        assertEquals("Bestattung", shown(R.id.menuTitle));
        // System back, after the custom back button, goes one more level up, to the main menu.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Im Trauerfall", shown(R.id.menuTitle));
        // Only one fragment view is left in the container, so going up replaces the shown fragment
        // rather than stacking another.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildCount());
        // Zurück legt kein weiteres Fragment auf den Stapel: oben bleibt nur das Hauptmenü.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void erledigtIsKeptWhenThePageOpensAgain() {
        tap("Bestattung");
        tap("Trauerfeier planen");
        boolean before = ((CheckBox) main.findViewById(R.id.pageErledigt)).isChecked();
        // The click goes through the fragment's listener, so the toggle is stored in Daten and not
        // only in the widget.
        main.findViewById(R.id.pageErledigt).performClick();
        back();
        tap("Trauerfeier planen");
        assertEquals(!before, ((CheckBox) main.findViewById(R.id.pageErledigt)).isChecked());
        // Daten is queried with the id Trauerfeier, while the visible heading is Trauerfeier
        // planen: ids and displayed titles differ.
        assertEquals(!before, Daten.getInstance(main).getErledigt("Trauerfeier"));
    }

    @Test
    public void unterlagenKeepWhatWasEntered() {
        tap("Unterlagen");
        ViewGroup layout = main.findViewById(R.id.datenLayout);
        // Children alternate between label and field, so index 0 is the first label and index 1
        // its EditText.
        assertEquals("Name der verstorbenen Person", ((TextView) layout.getChildAt(0)).getText().toString());
        ((EditText) layout.getChildAt(1)).setText("Erika Muster");
        back();
        tap("Unterlagen");
        // The layout is looked up again because going back and reopening builds a new fragment
        // view.
        layout = main.findViewById(R.id.datenLayout);
        assertEquals("Erika Muster", ((EditText) layout.getChildAt(1)).getText().toString());
    }

    @Test
    public void kuendigungItemOpensInItsOwnLayout() {
        tap("Kündigungen");
        tap("Mietvertrag");
        // The test expects the page fragment to be tagged with its item id.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Mietvertrag") instanceof TextPlaceholderFragment);
        assertEquals("Mietvertrag", shown(R.id.pageTop));
        assertEquals(main.getString(R.string.pageMietvertragText), shown(R.id.pageText));
    }

    @Test
    public void datenFallsBackToTheIdAndPrefersStoredValues() {
        Daten daten = Daten.getInstance(main);
        // An id with no texts yields itself as both title and subtitle.
        assertEquals("OhneText", daten.getMenuTitle("OhneText"));
        assertEquals("OhneText", daten.getMenuSub("OhneText"));
        assertEquals("Versicherungen", daten.getTop("Versicherungen"));
        // Stored values are keyed by the id plus _top, and from then on the stored value wins over
        // the resource text.
        daten.writeString("Versicherungen_top", "Policen");
        assertEquals("Policen", daten.getTop("Versicherungen"));
    }
}
