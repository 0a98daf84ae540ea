package sound;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays one sound at a time; a sound can hand on to the next one when it has finished. */
public class SoundPlayer {

    private final Context context;
    private MediaPlayer player;

    public SoundPlayer(Context context, MediaPlayer player) {
        this.context = context;
        this.player = player;
    }

    /**
     * Plays soundRes, stopping what was played before.
     *
     * @param times      how many times the sound is played in a row
     * @param runAfter   whether onFinished runs once the sound has finished
     */
    public void play(final int times, int soundRes, final boolean runAfter, final Runnable onFinished) {
        release();
        player = MediaPlayer.create(context, soundRes);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            private int played = 1;

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (played++ < times) mediaPlayer.start();
                else if (runAfter) onFinished.run();
            }
        });
        player.start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
