package co.selrivo.gameedukasi;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric as a person would: from its launcher, with sounds 100 ms long. */
class Host {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    Host() {
        // animations off, so that idling the main looper moves its clock no further than asked
        ValueAnimator.setDurationScale(0f);
        // Every sound lasts 100 ms and is ready with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Players are recorded in creation order, so a new sound shows as the list growing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sound that the newest player was created from. */
    int lastSound() {
        // Throws when no player has been created yet.
        return players.get(players.size() - 1).getSourceResId();
    }

    /** Lets the main looper run until a new sound starts, and returns it. */
    int nextSound() {
        int count = players.size();
        // Moves the looper clock in 10 ms steps and gives up after about 5 s.
        for (int waited = 0; players.size() == count; waited += 10) {
            if (waited > 5000) throw new AssertionError("no sound started");
            idle(10);
        }
        return lastSound();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The activity that the launcher opens. */
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(launch);
    }

    /** What the start screen's button with that label starts. */
    static Intent fromStart(String label) throws ClassNotFoundException {
        Activity start = start();
        for (Button button : buttons(start)) {
            // Clicks every button with that label. Only the first activity started is returned,
            // and it is null when no label matched.
            if (button.getText().toString().equals(label)) button.performClick();
        }
        return shadowOf(start).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; an intent without one fails here.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<Button> buttons(Activity activity) {
        List<Button> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<Button> found) {
        // Depth first, so the list follows layout order. StartScreenTest depends on that order.
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
