/*
 * Robolectric test of the Trauertexte screen, reached from the start screen's second entry. It
 * checks that layoutFragment holds three formatted texts and that a long press copies a text to
 * the clipboard and shows a toast. It also checks that the forward button opens a dialog with the
 * info text and that back finishes the activity. A second activity built from the same intent must
 * show each text exactly once again.
 */
package de.dravaro.de.beta.dietrauerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrauertexteTest {

    /**
     * The plain text expected for the first entry after formatting, both as shown and as copied.
     */
    private static final String ERSTER_TEXT = "In stiller Trauer\nWir nehmen Abschied von einem Menschen, der uns viel bedeutet hat.";

    @Test
    public void textsShowFormattedCopyOnLongPressAndInfoOpensDialog() {
        StartActivity start = StartTest.startScreen();
        start.findViewById(R.id.startTrauerTop2).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        TrauertexteActivity texte = Robolectric.buildActivity(TrauertexteActivity.class, intent).setup().get();

        ViewGroup layout = texte.findViewById(R.id.layoutFragment);
        // The count matches the number of entries in the trauertexte resource and must change
        // along with them.
        assertEquals(3, layout.getChildCount());
        TextView first = (TextView) layout.getChildAt(0);
        assertEquals(ERSTER_TEXT, first.getText().toString());

        first.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) texte.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ERSTER_TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Der Trauertext wurde in den Speicher kopiert!", ShadowToast.getTextOfLatestToast());

        texte.findViewById(R.id.action_bar_forward).performClick();
        // android.R.id.message is the view in which an AlertDialog shows the text given to
        // setMessage.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(texte.getString(R.string.infoTrauertexte), message.getText().toString());

        texte.findViewById(R.id.action_bar_back).performClick();
        assertTrue(texte.isFinishing());

        // Beim zweiten Öffnen steht jeder Text genau einmal da, weiter formatiert.
        TrauertexteActivity again = Robolectric.buildActivity(TrauertexteActivity.class, intent).setup().get();
        layout = again.findViewById(R.id.layoutFragment);
        // The count stays at three on the second build, which shows the texts are not appended a
        // second time.
        assertEquals(3, layout.getChildCount());
        assertEquals(ERSTER_TEXT, ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
