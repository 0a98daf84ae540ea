/*
 * Starts the other screens from the start screen. For learn and guess, the category key comes from
 * the clicked view's tag and is passed on as three extras. The math screens are started without
 * extras.
 */
package co.selrivo.gameedukasi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.selrivo.gameedukasi.gamemath.MathMinus;
import co.selrivo.gameedukasi.gamemath.MathPlus;
import co.selrivo.gameedukasi.gamemath.MathTimes;

/** The start screen: each category's learn and guess screens, and the math screens. */
public class MainActivity extends FullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first removes the title bar before setContentView runs, because a window
        // feature must be requested before content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    // The button's tag is its category's key
    public void learn(View v) {
        // The cast throws ClassCastException if the tag is not a String. A missing tag gives null,
        // which turns viewKey into "gk_null".
        openCategory(PiayGk.class, "gk_", (String) v.getTag());
    }

    public void guess(View v) {
        openCategory(PiayGa.class, "ga_", (String) v.getTag());
    }

    /**
     * For example, a button tagged "animal" pressed for guess starts PiayGa with gameType
     * "animal", viewKey "ga_animal" and mediaKey "animal", matching the keys of ViewFactory and
     * MediaValuesLoader.
     */
    private void openCategory(Class<?> screen, String layoutPrefix, String key) {
        startActivity(new Intent(this, screen)
                .putExtra("gameType", key)
                .putExtra("viewKey", layoutPrefix + key)
                .putExtra("mediaKey", key));
    }

    public void plus(View v) {
        startActivity(new Intent(this, MathPlus.class));
    }

    public void minus(View v) {
        startActivity(new Intent(this, MathMinus.class));
    }

    public void times(View v) {
        startActivity(new Intent(this, MathTimes.class));
    }
}
