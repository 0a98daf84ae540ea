/*
 * Clicks every start-screen button in order, opens whatever each click started, and checks the
 * screen's class and the extras it received. The buttons are expected to be a pair per category,
 * in CATEGORIES order, followed by the three math screens.
 */
package co.selrivo.gameedukasi;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.edukasi.helpers.MediaValuesLoader;
import co.selrivo.gameedukasi.gamemath.MathMinus;
import co.selrivo.gameedukasi.gamemath.MathPlus;
import co.selrivo.gameedukasi.gamemath.MathTimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * The keys in the order the start screen lists its category buttons. Each key also names a
     * MediaValuesLoader map.
     */
    private static final String[] CATEGORIES = {"alpha", "animal", "body", "color", "fruit", "music",
            "number_0_10", "number_11_20", "number_0_20", "profession", "shape", "household", "vehicle", "vegetable"};
    private static final Class<?>[] MATH = {MathPlus.class, MathMinus.class, MathTimes.class};

    @Test
    public void eachButtonOpensItsScreenWithWhatItNeeds() throws Exception {
        Activity start = Host.start();
        List<Button> buttons = Host.buttons(start);
        // Fourteen categories with two buttons each, plus three math buttons, make 31 in all.
        assertEquals(CATEGORIES.length * 2 + MATH.length, buttons.size());

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).performClick();
            Intent intent = shadowOf(start).getNextStartedActivity();
            Activity screen = Host.open(intent);

            // Indexes 28 to 30 are the math buttons: 28 opens MathPlus, 29 MathMinus and 30
            // MathTimes.
            if (i >= CATEGORIES.length * 2) {
                assertEquals(MATH[i - CATEGORIES.length * 2], screen.getClass());
                assertNotNull(screen.findViewById(R.id.digit1));
                continue;
            }
            // learn and guess screens by turns, each with its category's item buttons
            String key = CATEGORIES[i / 2];
            // Button i belongs to category i / 2. Even i expects PiayGk with prefix gk_ and odd i
            // expects PiayGa with ga_. For example, i = 3 is animal's second button, opening
            // PiayGa with viewKey ga_animal.
            assertEquals(i % 2 == 0 ? PiayGk.class : PiayGa.class, screen.getClass());
            assertEquals(key, intent.getStringExtra("gameType"));
            assertEquals((i % 2 == 0 ? "gk_" : "ga_") + key, intent.getStringExtra("viewKey"));
            assertEquals(key, intent.getStringExtra("mediaKey"));
            // Every item id in the category's sound map must exist as a view on the opened screen.
            for (String id : new MediaValuesLoader().load(key).keySet()) {
                assertNotNull(key + " " + id, screen.findViewById(Integer.parseInt(id)));
            }
        }
    }
}
