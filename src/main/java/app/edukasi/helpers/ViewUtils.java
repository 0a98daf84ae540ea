/*
 * Hides groups of views and draws random ints within inclusive bounds.
 */
package app.edukasi.helpers;

import android.view.View;

import java.util.Random;

public class ViewUtils {

    /**
     * GONE also frees each view's layout space, unlike INVISIBLE below. A failing element, such as
     * null, is skipped and the rest are still hidden.
     */
    public static void hideViews(View... objects) {
        if (objects != null) {
            for (View view : objects) {
                try {
                    view.setVisibility(View.GONE);
                } catch (Exception ignored) { }
            }
        }
    }

    public static void makeViewsInvisible(View... objects) {
        if (objects != null) {
            for (View view : objects) {
                try {
                    view.setVisibility(View.INVISIBLE);
                } catch (Exception ignored) { }
            }
        }
    }

    /**
     * Throws when min exceeds max; when min equals max it always returns min.
     */
    public static int randomInRange(int min, int max, Random rand){
        if (min > max) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }

        // Get the range, casting to long to avoid overflow problems
        long range = (long)max - (long)min + 1;
        // Compute a fraction of the range, 0 <= frac < range
        long fraction = (long)(range * rand.nextDouble());
        // Both ends are inclusive: for 1..6 the range is 6, so fraction is 0..5 and the result is
        // 1..6.
        return (int)(fraction + min);
    }

}
