package co.selrivo.gameedukasi;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: opens the launcher's screen and prints its buttons.
 * Named so that `mvn test` leaves it out; run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Game Edukasi, start screen:");
        // Prints rather than asserts, so it fails only if the start screen cannot be opened.
        for (Button button : Host.buttons(Host.start())) {
            System.out.println("  [" + button.getText() + "]");
        }
    }
}
