/*
 * Runs a free-play sound board: each tapped view's id, as a string, is looked up in the media map
 * loaded from the intent, and the matching raw sound is played. readIntentAndSetup chooses the
 * layout and media map from the intent extras and configures GameController; trigger and playSound
 * then share one MediaPlayer field that is torn down before each new sound. Banner and
 * interstitial ads load at creation, and the interstitial may show on a system back press.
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

import app.edukasi.helpers.AnimationHelper;
import app.edukasi.helpers.AdIds;
import app.edukasi.helpers.AppHelper;
import app.edukasi.helpers.GameController;
import app.edukasi.helpers.MediaValuesLoader;
import app.edukasi.helpers.ViewFactory;

public class PiayGk extends FullScreenActivity {

    private GameController gameController;
    private String gameType;
    /**
     * Keys are view ids as strings and values are raw sound resource ids; stays null when viewKey
     * is empty.
     */
    private ContentValues mediaValues;
    private MediaPlayer player;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private boolean contentReady = false;
    /**
     * Toggled between 1 and 2 by changetype and passed to GameController.
     */
    private int typeMode = 1;
    private long lastAdTime;
    private long adIntervalSeconds;

    {
        // Ad timing starts when the activity object is built, counted in whole seconds.
        adIntervalSeconds = 12;
        lastAdTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Banner width in dp is the pixel width divided by density, truncated; 1080 px at density 2.75
     * gives 392.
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
     * Requires the viewKey, mediaKey and gameType extras; with an empty viewKey neither the layout
     * nor mediaValues is set. GameController must be created after setContentView since it is
     * handed the content root.
     */
    private void readIntentAndSetup() {

        Intent intent = getIntent();
        gameType = intent.getStringExtra("gameType");
        String view_key = intent.getStringExtra("viewKey");
        String media_key = intent.getStringExtra("mediaKey");

        if (!view_key.isEmpty()) {
            ViewFactory viewFactory = new ViewFactory();
            MediaValuesLoader mediaLoader = new MediaValuesLoader();
            mediaValues = mediaLoader.load(media_key);

            setContentView(viewFactory.layoutFor(view_key));
            contentReady = true;
        }

        player = new MediaPlayer();
        gameController = new GameController(this, findViewById(android.R.id.content));

        if (gameType.equalsIgnoreCase("alpha")) {
            gameController.setupAlpha();
        } else {
            gameController.setup(gameType);
        }
    }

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
     * interstitialAd stays null until a load succeeds, which onBackPressed checks.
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
     * Layout-bound back action: finishes at once, without the interstitial check that
     * onBackPressed makes.
     */
    public void action_back(View v) {
        finish();
    }

    public void changetype(View v) {
        AnimationHelper.animateClick(v);

        if (typeMode == 1) typeMode = 2;
        else typeMode = 1;

        if (gameType.equalsIgnoreCase("alpha")) gameController.setAlphaType(typeMode);
        else gameController.setType(typeMode);
    }

    /**
     * Stops and frees any current sound before starting the new one, so taps cut each other off
     * rather than overlap. Any exception, such as start on the null that MediaPlayer.create
     * returns when it fails, is swallowed so a tap never ends the screen.
     */
    public void playSound(int soundID) {
        try {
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

            player = MediaPlayer.create(getApplicationContext(), soundID);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Frees the player once its sound has finished.
                    mediaPlayer.release();
                }
            });
        } catch (Exception ignore) {
            // Nothing to do
        }
    }

    @Override
    public void onBackPressed() {
        // An ad shows only if more than 12 seconds have passed since creation and one has loaded;
        // the screen closes either way.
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
        // readIntentAndSetup must run first, as setupBanner looks up adsLayout in the layout it
        // sets.
        readIntentAndSetup();
        loadInterstitial();
        setupBanner();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors playSound: the banner is destroyed and the current player stopped and
        // released.
        adView.destroy();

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
     * Every tappable view must have an entry in mediaValues: a missing key gives null from
     * getAsInteger, and unboxing it throws before playSound is reached.
     */
    public void trigger(View view) {
        AnimationHelper.animateClick(view);

        int mediaID = mediaValues.getAsInteger(String.valueOf(view.getId()));
        playSound(mediaID);
    }

}
