/*
 * Runs a listen-and-pick quiz: it loads a map whose keys are answer view ids (as strings) and
 * whose values are question sound resources, plays a spoken prompt followed by the question sound,
 * then waits for the player to tap the matching view. readIntentAndSetup fills mediaValues and the
 * working pool remainingMedia, playQuestion draws and removes a random entry, and trigger compares
 * the tapped view's id with answerId, plays a right or wrong sound and chains back into
 * playQuestion. The answerEnabled flag gates taps so answers only count once the question audio
 * has finished. One MediaPlayer field is torn down and recreated for each sound, and banner and
 * interstitial ads load at creation.
 */
package co.selrivo.gameedukasi;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

import app.edukasi.helpers.AnimationHelper;
import app.edukasi.helpers.AdIds;
import app.edukasi.helpers.AppHelper;
import app.edukasi.helpers.GameController;
import app.edukasi.helpers.MediaValuesLoader;
import app.edukasi.helpers.ViewFactory;
import app.edukasi.helpers.ViewUtils;

public class PiayGa extends FullScreenActivity {

    private GameController gameController;
    private String gameType;
    /**
     * Full set of question entries from MediaValuesLoader, keyed by the answer view id as a string
     * with the question sound resource as value; left untouched so remainingMedia can be refilled
     * from it.
     */
    private ContentValues mediaValues;
    private MediaPlayer player;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private boolean contentReady = false;
    /**
     * Answer type toggled between 1 and 2 by changetype and forwarded to GameController.
     */
    private int typeMode = 1;
    /**
     * 1 only while an answer may be taken: set when the question sound completes, cleared at the
     * start of playQuestion and after each accepted tap.
     */
    private int answerEnabled = 0;
    /**
     * Raw resource id of the current question's sound; kept across a replay so a wrong answer
     * repeats the same question.
     */
    private int questionMediaId;
    private long lastAdTime;
    private long adIntervalSeconds;
    /**
     * View id of the correct answer, parsed from the drawn key and compared with the tapped view's
     * id in trigger.
     */
    private int answerId;
    /**
     * Questions not yet asked in the current round; entries are removed as they are drawn and the
     * pool is refilled from mediaValues.
     */
    private ContentValues remainingMedia;

    {
        // Instance initializer: the interstitial interval is measured in whole seconds from when
        // the activity object is built.
        adIntervalSeconds = 12;
        lastAdTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Converts the display width from pixels to density-independent units for the adaptive banner;
     * for example 1080 px at density 2.75 gives 392 (1080 / 2.75 = 392.7, truncated by the int
     * cast).
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns a value from start to end inclusive: range counts both ends and nextDouble is below
     * 1, so with start 0 and end 4 the range is 5, fraction is 0 to 4, and the result is 0 to 4.
     */
    private int randomInRange(int start, int end, Random random) {
        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }

        // get the range, casting to long to avoid overflow problems
        long range = (long) end - (long) start + 1;
        // Truncating the product floors it, so each of the range values has an equal share of the
        // [0, 1) interval.
        long fraction = (long) (range * random.nextDouble());

        return (int) (fraction + start);
    }

    /**
     * Requires the viewKey, mediaKey and gameType extras. With a non-empty viewKey it loads the
     * media map, inflates the layout and seeds the pool; with an empty one no layout is set and
     * remainingMedia stays empty. GameController is given the content root, so it must be built
     * after setContentView to see the inflated views.
     */
    private void readIntentAndSetup() {
        Intent intent = getIntent();
        gameType = intent.getStringExtra("gameType");

        String view_key = intent.getStringExtra("viewKey");
        String media_key = intent.getStringExtra("mediaKey");

        // Starts empty so playQuestion has a map to read even when no layout is chosen.
        remainingMedia = new ContentValues();

        if (!view_key.isEmpty()) {
            ViewFactory viewFactory = new ViewFactory();
            MediaValuesLoader mediaLoader = new MediaValuesLoader();
            mediaValues = mediaLoader.load(media_key);

            setContentView(viewFactory.layoutFor(view_key));
            contentReady = true;

            // Initiate first time question's media
            remainingMedia = new ContentValues(mediaValues);
        }

        player = new MediaPlayer();
        gameController = new GameController(this, findViewById(android.R.id.content));

        // The game type match ignores case; "alpha" takes its own setup path and any other value
        // is passed through to setup.
        if (gameType.equalsIgnoreCase("alpha")) {
            gameController.setupAlpha();
        } else {
            gameController.setup(gameType);
        }
    }

    /**
     * Must run after readIntentAndSetup, since adsLayout is looked up in the layout set there.
     */
    private void setupBanner() {
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        // Prepare banner
        adView = new AdView(getApplicationContext());
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(AdIds.BANNER_ID);
        adsLayout.addView(adView);
        adView.loadAd(AppHelper.buildAdRequest());
    }

    /**
     * Loads asynchronously; interstitialAd stays null until onAdLoaded, so onBackPressed may find
     * none and simply finish.
     */
    private void loadInterstitial() {
        InterstitialAd.load(getApplicationContext(), AdIds.INTERSTITIAL_ID,
                AppHelper.buildAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Flips typeMode 1 to 2 or 2 to 1 on each tap and routes it to the alpha or the general
     * setter, matching gameType.
     */
    public void changetype(View v) {
        AnimationHelper.animateClick(v);

        if (typeMode == 1) typeMode = 2;
        else typeMode = 1;

        if (gameType.equalsIgnoreCase("alpha")) gameController.setAlphaType(typeMode);
        else gameController.setType(typeMode);
    }

    /**
     * Run once after setup so no tap is accepted before the first question has played.
     */
    void resetCounters() {
        answerEnabled = 0;
        questionMediaId = 0;
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only when more than adIntervalSeconds have passed since the
        // activity object was built: opened at second 100, a back press at 110 gives 10 and
        // finishes without an ad, while one at 113 gives 13 and shows it if loaded.
        if ((System.currentTimeMillis() / 1000) - lastAdTime > adIntervalSeconds) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        // Order matters: readIntentAndSetup sets the layout that setupBanner and the popups need,
        // and resetCounters clears the answer gate before the delayed first question.
        readIntentAndSetup();
        resetCounters();
        loadInterstitial();
        setupBanner();

        // The first question starts 1200 ms after creation, posted to the main thread.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playQuestion(true);
            }
        }, 1200);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();

        // Same stop, release and null teardown used before each new sound; an
        // IllegalStateException from a player in an unexpected state is swallowed.
        if (player != null) {
            try {
                if (player.isPlaying()) player.stop();
                player.release();
                player.reset();
                player = null;
            } catch (IllegalStateException ignored) {
                // Nothing to do...
            }
        }

        System.gc();
        super.onDestroy();
    }

    /**
     * With nextQuestion true a new entry is drawn and removed from the pool; with false the
     * previous questionMediaId is replayed, which is how a wrong answer repeats its question.
     * Audio is chained: the ask_where prompt plays first, its completion starts the question
     * sound, and that completion enables answering.
     */
    public void playQuestion(boolean nextQuestion) {
        answerEnabled = 0;
        hidePopups();

        // Snapshot of the pool's keys so a random index can pick one. The pool must hold at least
        // one entry when drawing; with none, end is -1 and randomInRange throws.
        String[] keys = remainingMedia.keySet().toArray(new String[remainingMedia.keySet().size()]);

        if (nextQuestion) {
            Random random = new Random(System.nanoTime());
            int rand = randomInRange(0, remainingMedia.size() - 1, random);

            questionMediaId = remainingMedia.getAsInteger(keys[rand]);

            answerId = Integer.parseInt(keys[rand]);
            remainingMedia.remove(keys[rand]);

            // With five entries the pool drops to 4, 3, then 2 on the third draw and is restored
            // to 5, so the last two of a round are returned to the pool without being asked.
            if (remainingMedia.size() <= 2) {
                // Reloads whenever remaining question's media <= 2
                remainingMedia = new ContentValues(mediaValues);
            }
        }

        if (player != null) {
            try {
                if (player.isPlaying()) player.stop();
                player.release();
                player.reset();
                player = null;
            } catch (IllegalStateException ignored) {
                // Nothing to do...
            }
        }

        player = MediaPlayer.create(this, R.raw.ask_where);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();

                if (player != null) {
                    try {
                        if (player.isPlaying()) player.stop();
                        player.release();
                        player.reset();
                        player = null;
                    } catch (IllegalStateException ignored) {
                        // Nothing to do...
                    }
                }

                // Reads the field rather than a captured value, so it plays whatever
                // questionMediaId holds when the prompt finishes.
                player = MediaPlayer.create(PiayGa.this, questionMediaId);
                player.start();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                        answerEnabled = 1;
                    }
                });
            }
        });
    }

    /**
     * Ignored unless answerEnabled is 1. A correct tap plays the right sound and then draws a new
     * question; a wrong one plays the wrong sound and then replays the current question, because
     * result becomes playQuestion's argument.
     */
    public void trigger(View v) {
        if (answerEnabled == 1) {
            int sound;
            Boolean result;

            if (answerId == v.getId()) {
                sound = R.raw.op_id_right;
                result = true;
            } else {
                sound = R.raw.op_id_wrong;
                result = false;
            }

            if (player != null) {
                try {
                    if (player.isPlaying()) player.stop();
                    player.release();
                    player.reset();
                    player = null;
                } catch (IllegalStateException ignored) {
                    // Nothing to do...
                }
            }

            player = MediaPlayer.create(this, sound);
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    playQuestion(result);
                }
            });

            // The popup stays up while the feedback sound plays; playQuestion hides it again
            // through hidePopups.
            showResultPopup(result);

            // Disable Answer question
            answerEnabled = 0;
        }
    }

    public void hidePopups() {
        ViewUtils.makeViewsInvisible(findViewById(R.id.mask_pop_layout), findViewById(R.id.single_pop_layout));
        ViewUtils.hideViews(findViewById(R.id.btn_correct), findViewById(R.id.btn_wrong));
    }

    /**
     * Reveals the mask and the correct or wrong marker, then asks AnimationHelper to slide the
     * popup panel in with 300 and "down".
     */
    public void showResultPopup(Boolean isRight) {
        int resultId = (isRight) ? R.id.btn_correct : R.id.btn_wrong;

        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        findViewById(resultId).setVisibility(View.VISIBLE);
        AnimationHelper.slideIn(findViewById(R.id.single_pop_layout), 300, "down");
    }
}
