/*
 * Plays each arithmetic screen from the start screen. It checks the spoken question, the feedback
 * for a wrong and a right answer, and that every answer stays between 1 and 10. A question is
 * heard as four sounds in order: first digit, operator, second digit, equals. The digits read from
 * the screen must match those sounds. play makes one wrong tap, then ten right ones, then closes
 * the screen with back.
 */
package co.selrivo.gameedukasi;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntBinaryOperator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MathScreensTest {

    /**
     * Indexed by value, so NUMBER_SOUNDS[n] is the sound for n, from 0 to 10.
     */
    private static final int[] NUMBER_SOUNDS = {R.raw.number_id_zero, R.raw.number_id_one, R.raw.number_id_two,
            R.raw.number_id_three, R.raw.number_id_four, R.raw.number_id_five, R.raw.number_id_six,
            R.raw.number_id_seven, R.raw.number_id_eight, R.raw.number_id_nine, R.raw.number_id_ten};

    private final Host host = new Host();
    private Activity screen;

    /**
     * Reads the two operands shown on screen. parseInt fails the test if either view shows
     * anything other than a whole number.
     */
    private int[] digits() {
        return new int[]{Integer.parseInt(((TextView) screen.findViewById(R.id.digit1)).getText().toString()),
                Integer.parseInt(((TextView) screen.findViewById(R.id.digit2)).getText().toString())};
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Answer buttons are looked up by resource name, for example button7 for 7.
     */
    private void tap(int answer) {
        screen.findViewById(screen.getResources().getIdentifier("button" + answer, "id", screen.getPackageName()))
                .performClick();
    }

    /** Hears the question (digit, operator, digit, equals) and returns its digits. */
    private int[] hearQuestion(int operatorSound) {
        // The digits are read once the first sound has started and the question is on screen. The
        // closing idle lets the equals sound end before a tap.
        int firstSound = host.nextSound();
        int[] digits = digits();
        assertEquals(NUMBER_SOUNDS[digits[0]], firstSound);
        assertEquals(operatorSound, host.nextSound());
        assertEquals(NUMBER_SOUNDS[digits[1]], host.nextSound());
        assertEquals(R.raw.op_id_equalto, host.nextSound());
        Host.idle(150);
        return digits;
    }

    private void play(String label, int operatorSound, IntBinaryOperator operation) throws Exception {
        screen = Host.open(Host.fromStart(label));
        int[] question = hearQuestion(operatorSound);
        int answer = operation.applyAsInt(question[0], question[1]);

        // Any number other than the answer is wrong: 1, or 2 when the answer is 1. For example, 3
        // and 4 with plus give 7, so button1 is tapped.
        int wrong = answer == 1 ? 2 : 1;
        tap(wrong);
        // The tapped number is spoken first, then the wrong sound. After 1500 ms both overlays are
        // hidden, no further sound has started, and the same question is still shown.
        assertEquals(NUMBER_SOUNDS[wrong], host.lastSound());
        assertEquals(View.VISIBLE, visibility(R.id.btn_wrong));
        assertEquals(View.GONE, visibility(R.id.btn_correct));
        assertEquals(R.raw.op_id_wrong, host.nextSound());
        Host.idle(1500);
        assertEquals(View.INVISIBLE, visibility(R.id.mask_pop_layout));
        assertEquals(View.INVISIBLE, visibility(R.id.single_pop_layout));
        assertEquals(R.raw.op_id_wrong, host.lastSound());
        assertArrayEquals(question, digits());

        // each new question keeps the answer between 1 and 10
        for (int round = 0; round < 10; round++) {
            assertTrue(answer + " from " + question[0] + " and " + question[1], answer >= 1 && answer <= 10);
            // A right tap shows the correct mark and plays the right sound. The next question then
            // starts and the mark is hidden again.
            tap(answer);
            assertEquals(View.VISIBLE, visibility(R.id.btn_correct));
            assertEquals(R.raw.op_id_right, host.nextSound());
            question = hearQuestion(operatorSound);
            assertEquals(View.GONE, visibility(R.id.btn_correct));
            answer = operation.applyAsInt(question[0], question[1]);
        }

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void plus() throws Exception {
        play("Penjumlahan", R.raw.op_id_plus, (a, b) -> a + b);
    }

    @Test
    public void minus() throws Exception {
        // For example, 3 and 5 would give -2 and fail the range check in the next round.
        play("Pengurangan", R.raw.op_id_min, (a, b) -> a - b);
    }

    @Test
    public void times() throws Exception {
        play("Perkalian", R.raw.op_id_kali, (a, b) -> a * b);
    }
}
