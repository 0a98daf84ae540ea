/*
 * Plays the profession guessing screen, reached through the start screen's button, as a child
 * would. Host tracks which sounds start, and the loader's map turns the asked item's sound back
 * into its button id, which the test then taps. The first test checks three things: taps are
 * ignored until the question has been heard, a wrong tap repeats the same question, and a right
 * one asks a different item. The second test checks that the first six questions are all different
 * and that the game keeps going afterwards.
 */
package co.selrivo.gameedukasi;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.edukasi.helpers.MediaValuesLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuessScreenTest {

    private final Host host = new Host();
    /**
     * The same map the screen uses: button id as a string, mapped to its sound resource.
     */
    private final ContentValues sounds = new MediaValuesLoader().load("profession");
    private Activity screen;

    /**
     * Reverse lookup that returns the first id whose sound matches. A sound that belongs to no
     * item fails the test.
     */
    private String idOfSound(int sound) {
        for (String id : sounds.keySet()) {
            if (sounds.getAsInteger(id) == sound) return id;
        }
        throw new AssertionError("not an item's sound: " + sound);
    }

    private void tap(String id) {
        screen.findViewById(Integer.parseInt(id)).performClick();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Waits through "where is ...?" and returns the id of the item asked. */
    private String hearQuestion() {
        // A question is the ask sound followed by the item's own sound. The 150 ms idle, longer
        // than the 100 ms sound length Host sets, lets that sound finish before the caller taps.
        assertEquals(R.raw.ask_where, host.nextSound());
        String asked = idOfSound(host.nextSound());
        Host.idle(150);
        return asked;
    }

    @Test
    public void aRightTapAsksAnewAndAWrongTapAsksAgain() throws Exception {
        screen = Host.open(Host.fromStart("Tebak Profesi"));
        assertEquals(R.raw.ask_where, host.nextSound());

        // taps before the question has been heard are ignored
        tap(sounds.keySet().iterator().next());
        // A tap during the ask sound starts no new player, so the newest sound is still the ask
        // sound. The same holds during the item's sound below.
        assertEquals(R.raw.ask_where, host.lastSound());
        int question = host.nextSound();
        tap(sounds.keySet().iterator().next());
        assertEquals(question, host.lastSound());
        assertEquals(View.INVISIBLE, visibility(R.id.mask_pop_layout));
        Host.idle(150);
        String asked = idOfSound(question);

        // Taps the first id that is not the asked one. The break makes this a single wrong answer.
        for (String id : sounds.keySet()) {
            if (id.equals(asked)) continue;
            tap(id);
            assertEquals(View.VISIBLE, visibility(R.id.btn_wrong));
            assertEquals(View.GONE, visibility(R.id.btn_correct));
            assertEquals(R.raw.op_id_wrong, host.lastSound());
            assertEquals(asked, hearQuestion());
            assertEquals(View.INVISIBLE, visibility(R.id.mask_pop_layout));
            break;
        }

        tap(asked);
        assertEquals(View.VISIBLE, visibility(R.id.btn_correct));
        assertEquals(View.VISIBLE, visibility(R.id.single_pop_layout));
        assertEquals(R.raw.op_id_right, host.lastSound());
        // After a right answer, the next item asked differs from the one just answered.
        assertNotEquals(asked, hearQuestion());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePoolOfItemsRefillsWhenTwoOrFewerRemain() throws Exception {
        screen = Host.open(Host.fromStart("Tebak Profesi"));
        // eight professions: six different ones are asked, then the pool refills and the game goes on
        Set<String> asked = new HashSet<>();
        // Only the first six answers must be distinct. Rounds seven to twelve check that questions
        // keep coming, because nextSound fails after 5000 ms without a new sound.
        for (int question = 1; question <= 12; question++) {
            String id = hearQuestion();
            if (question <= 6) assertTrue(asked.add(id));
            tap(id);
            assertEquals(R.raw.op_id_right, host.lastSound());
        }
    }
}
