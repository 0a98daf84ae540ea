package app.edukasi.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper {

    // A short bounce of the pressed view
    public static void animateClick(View view) {
        AnimatorSet bounce = new AnimatorSet();
        bounce.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f, 1f));
        bounce.setDuration(150);
        bounce.start();
    }

    /**
     * Shows the view and moves it into place.
     *
     * @param direction "down" comes down from above, "up" comes up from below
     */
    public static void slideIn(View view, int durationMs, String direction) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "translationY", -distance(view, direction), 0f)
                .setDuration(durationMs).start();
    }

    /**
     * Moves the view away and leaves it invisible.
     *
     * @param direction "up" goes upwards, "down" goes downwards
     */
    public static void slideOut(final View view, int durationMs, String direction) {
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", 0f, distance(view, direction));
        slide.setDuration(durationMs);
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        slide.start();
    }

    // The height of the screen, upwards negative
    private static float distance(View view, String direction) {
        float height = view.getRootView().getHeight();
        return direction.equals("up") ? -height : height;
    }
}
