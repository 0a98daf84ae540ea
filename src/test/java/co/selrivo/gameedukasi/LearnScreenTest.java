/*
 * Checks the learn screens reached from the start screen. In every category whose label starts
 * with "Belajar", each item button plays its own sound. The change-type button toggles letter
 * case, and both the on-screen back button and system back finish the screen. Buttons that have
 * only a description are found through that description.
 */
package co.selrivo.gameedukasi;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.edukasi.helpers.MediaValuesLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LearnScreenTest {

    /**
     * Returns the first view whose content description matches the text. It fails with an index
     * error if no view matches.
     */
    private static View withDescription(Activity screen, String description) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void aTapPlaysTheTappedItemsSoundInEveryCategory() throws Exception {
        Host host = new Host();
        // The labels come from one start screen, but fromStart opens a new start screen for each
        // label, so each category is reached by its own click.
        for (Button learn : Host.buttons(Host.start())) {
            if (!learn.getText().toString().startsWith("Belajar")) continue;
            Intent intent = Host.fromStart(learn.getText().toString());
            Activity screen = Host.open(intent);
            // the banner leaves room for the items
            assertTrue(learn.getText().toString(), Host.buttons(screen).get(0).getGlobalVisibleRect(new Rect()));
            // The intent's mediaKey extra picks the same sound map the screen uses. Every id in
            // that map is tapped and must play its mapped sound, and a failure message names the
            // category and the id.
            ContentValues sounds = new MediaValuesLoader().load(intent.getStringExtra("mediaKey"));
            for (String id : sounds.keySet()) {
                screen.findViewById(Integer.parseInt(id)).performClick();
                assertEquals(learn.getText() + " " + id, (int) sounds.getAsInteger(id), host.lastSound());
            }
        }
    }

    @Test
    public void changeTypeTogglesCapitalsAndSmallLetters() throws Exception {
        Activity alphabet = Host.open(Host.fromStart("Belajar Huruf"));
        Button a = alphabet.findViewById(R.id.btnA);
        Activity animals = Host.open(Host.fromStart("Belajar Hewan"));
        Button cat = animals.findViewById(R.id.b_cat);
        // Both screens start in capitals, and one tap on each switches them to small letters. A
        // second tap on the animal screen alone brings its capitals back, so each screen keeps its
        // own case.
        assertEquals("A", a.getText().toString());
        assertEquals("KUCING", cat.getText().toString());

        withDescription(alphabet, "Aa").performClick();
        withDescription(animals, "Aa").performClick();
        assertEquals("a", a.getText().toString());
        assertEquals("kucing", cat.getText().toString());

        withDescription(animals, "Aa").performClick();
        assertEquals("KUCING", cat.getText().toString());
    }

    @Test
    public void theBackButtonAndTheSystemBackCloseTheScreen() throws Exception {
        // Each way of going back gets its own fresh screen, because the first one is already
        // finishing.
        Activity screen = Host.open(Host.fromStart("Belajar Buah"));
        withDescription(screen, "Kembali").performClick();
        assertTrue(screen.isFinishing());

        screen = Host.open(Host.fromStart("Belajar Buah"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
