/*
 * Runs a subtraction drill for numbers up to ten: newQuestion picks a minuend and subtrahend whose
 * difference is at least 1 and maps each to a spoken number, and showQuestion pops the digits in
 * and reads out first number, minus, second number, equals. The player answers with buttons 1 to
 * 10 through Clicked, which hands the tapped value and its number sound to checkAnswer for a right
 * or wrong verdict. A correct answer leads to a new question after a short pause, while a wrong
 * one leaves the same question open for another try. All audio goes through one SoundPlayer, each
 * next step started from the previous call's Runnable, and banner and interstitial ads are set up
 * at creation.
 */
package co.selrivo.gameedukasi.gamemath;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.selrivo.gameedukasi.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

import app.edukasi.helpers.AnimationHelper;
import app.edukasi.helpers.AdIds;
import app.edukasi.helpers.AppHelper;
import app.edukasi.helpers.ViewUtils;

import sound.SoundPlayer;

public class MathMinus extends Activity {

    /**
     * Raw sound ids for the question being read: the digit ids are filled by newQuestion, the
     * operator and equals ids once in onCreate.
     */
    private int digit1SoundId;
    private int digit2SoundId;
    private int minusSoundId;
    private int equalSoundId;
    private TextView firstDigitView;
    private TextView secondDigitView;
    private TextView minusView;
    /**
     * Current operands; checkAnswer compares a tapped value with minuend - subtrahend.
     */
    private int minuend;
    private int subtrahend;
    /**
     * Single SoundPlayer every sound goes through; created in onCreate and released in onDestroy.
     */
    private SoundPlayer soundQueue;
    MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Three stages run in sequence: grow from nothing to normal size, overshoot to three times,
     * then return to 1. The last two animators give only an end value, so they start from wherever
     * the previous stage left the scale, here 3.
     */
    private void animatePop(View view) {

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(view, "scaleX", 0.0F, 1.0F);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(view, "scaleY", 0.0F, 1.0F);

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 3.0F);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 3.0F);

        ObjectAnimator scaleNormalizeX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F);
        ObjectAnimator scaleNormalizeY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F);

        AnimatorSet scaleIn = new AnimatorSet();
        AnimatorSet reBounceAnim = new AnimatorSet();
        AnimatorSet scaleNormal = new AnimatorSet();

        AnimatorSet animatorSet = new AnimatorSet();

        scaleIn.playTogether(scaleInX, scaleInY);
        reBounceAnim.playTogether(scaleUpX, scaleUpY);
        scaleNormal.playTogether(scaleNormalizeX, scaleNormalizeY);
        animatorSet.playSequentially(scaleIn, reBounceAnim, scaleNormal);
        animatorSet.start();
    }

    /**
     * sound is the tapped number's voice and plays first, so the answer is heard before the
     * verdict. Each next step is started from the previous play call's Runnable, giving the order
     * number, verdict, hide popup. Only a correct answer schedules newQuestion, 1000 ms after the
     * popup starts hiding; a wrong one keeps the operands so the same question can be retried.
     */
    private void checkAnswer(int answer, int sound) {
        if (answer == (minuend - subtrahend)) {
            showResultPopup(true);
            soundQueue.play(1, sound, true, new Runnable() {
                @Override
                public void run() {
                    soundQueue.play(1, R.raw.op_id_right, true, new Runnable() {
                        @Override
                        public void run() {
                            hideResultPopup();
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    newQuestion(2);
                                }
                            }, 1000);
                        }
                    });
                }
            });
        } else {
            showResultPopup(false);
            soundQueue.play(1, sound, true, new Runnable() {
                @Override
                public void run() {
                    soundQueue.play(1, R.raw.op_id_wrong, true, new Runnable() {
                        @Override
                        public void run() {
                            hideResultPopup();
                        }
                    });
                }
            });
        }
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
     * The first draw may give a difference below 1; the loop then redraws with the bounds 5, 10
     * and 0, 8 until the difference is at least 1. For example 3 and 7 give -4 and are replaced,
     * while a redraw of 8 and 2 gives 6 and is kept, so the answer is never zero or negative.
     */
    private void newQuestion(int state) {

        hidePopups();

        minuend = ViewUtils.randomInRange(1, 10, new Random());
        subtrahend = ViewUtils.randomInRange(1, 9, new Random());

        while (true) {

            if (minuend - subtrahend >= 1) break;

            minuend = ViewUtils.randomInRange(5, 10, new Random());
            subtrahend = ViewUtils.randomInRange(0, 8, new Random());
        }

        // Maps the minuend to its spoken number; a value outside 0 to 10 falls to default and
        // keeps the previous sound id.
        switch (minuend) {
            case 0:
                digit1SoundId = R.raw.number_id_zero;
                break;
            case 1:
                digit1SoundId = R.raw.number_id_one;
                break;
            case 2:
                digit1SoundId = R.raw.number_id_two;
                break;
            case 3:
                digit1SoundId = R.raw.number_id_three;
                break;
            case 4:
                digit1SoundId = R.raw.number_id_four;
                break;
            case 5:
                digit1SoundId = R.raw.number_id_five;
                break;
            case 6:
                digit1SoundId = R.raw.number_id_six;
                break;
            case 7:
                digit1SoundId = R.raw.number_id_seven;
                break;
            case 8:
                digit1SoundId = R.raw.number_id_eight;
                break;
            case 9:
                digit1SoundId = R.raw.number_id_nine;
                break;
            case 10:
                digit1SoundId = R.raw.number_id_ten;
                break;
            default:
                break;
        }

        // Same mapping for the subtrahend, which the redraw bounds can make 0.
        switch (subtrahend) {
            case 0:
                digit2SoundId = R.raw.number_id_zero;
                break;
            case 1:
                digit2SoundId = R.raw.number_id_one;
                break;
            case 2:
                digit2SoundId = R.raw.number_id_two;
                break;
            case 3:
                digit2SoundId = R.raw.number_id_three;
                break;
            case 4:
                digit2SoundId = R.raw.number_id_four;
                break;
            case 5:
                digit2SoundId = R.raw.number_id_five;
                break;
            case 6:
                digit2SoundId = R.raw.number_id_six;
                break;
            case 7:
                digit2SoundId = R.raw.number_id_seven;
                break;
            case 8:
                digit2SoundId = R.raw.number_id_eight;
                break;
            case 9:
                digit2SoundId = R.raw.number_id_nine;
                break;
            case 10:
                digit2SoundId = R.raw.number_id_ten;
                break;
            default:
                break;
        }

        showQuestion();
    }

    /**
     * Each number's text is set right after its pop starts, so the new values appear while growing
     * in.
     */
    private void showQuestion() {
        animatePop(firstDigitView);
        firstDigitView.setText(String.valueOf(minuend));
        animatePop(minusView);
        animatePop(secondDigitView);
        secondDigitView.setText(String.valueOf(subtrahend));
        playQuestionSounds(digit1SoundId, minusSoundId,
                digit2SoundId, equalSoundId);
    }

    /**
     * Reads the question as four sounds in order; each is requested from the previous call's
     * Runnable, and the last call passes false and no Runnable, ending the chain.
     */
    private void playQuestionSounds(final int digit1Id, final int minusId,
                                    final int digit2Id, final int equalId) {
        soundQueue.play(1, digit1Id, true, new Runnable() {
            @Override
            public void run() {
                soundQueue.play(1, minusId, true, new Runnable() {
                    @Override
                    public void run() {
                        soundQueue.play(1, digit2Id, true, new Runnable() {
                            @Override
                            public void run() {
                                soundQueue.play(1, equalId, false, null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Maps the ten answer buttons to their values and number sounds; any other view returns after
     * the click animation without checking. hidePopups runs first, so an earlier verdict panel is
     * cleared before the new one.
     */
    public void Clicked(View view) {
        hidePopups();
        int value;
        int sound;

        AnimationHelper.animateClick(view);

        switch (view.getId()) {
            case R.id.button1:
                value = 1;
                sound = R.raw.number_id_one;
                break;
            case R.id.button2:
                value = 2;
                sound = R.raw.number_id_two;
                break;
            case R.id.button3:
                value = 3;
                sound = R.raw.number_id_three;
                break;
            case R.id.button4:
                value = 4;
                sound = R.raw.number_id_four;
                break;
            case R.id.button5:
                value = 5;
                sound = R.raw.number_id_five;
                break;
            case R.id.button6:
                value = 6;
                sound = R.raw.number_id_six;
                break;
            case R.id.button7:
                value = 7;
                sound = R.raw.number_id_seven;
                break;
            case R.id.button8:
                value = 8;
                sound = R.raw.number_id_eight;
                break;
            case R.id.button9:
                value = 9;
                sound = R.raw.number_id_nine;
                break;
            case R.id.button10:
                value = 10;
                sound = R.raw.number_id_ten;
                break;
            default:
                return;
        }

        // Check answer
        checkAnswer(value, sound);
    }

    /**
     * Needs the p_m_minus layout in place for adsLayout; interstitialAd stays null until a load
     * succeeds.
     */
    public void setupAds() {
        LinearLayout adsLayout = findViewById(R.id.adsLayout);

        // Prepare banner
        adView = new AdView(getApplicationContext());
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(AdIds.BANNER_ID);
        adsLayout.addView(adView);
        adView.loadAd(AppHelper.buildAdRequest());

        // Prepare InterstitialAds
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

    public void hideResultPopup() {
        // 500 is passed to slideOut but the mask is hidden after 300 ms, so the mask goes before
        // the slide-out has finished.
        AnimationHelper.slideOut(findViewById(R.id.single_pop_layout), 500, "up");
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
            }
        }, 300);
    }

    /**
     * Resets both verdict markers and the popup layers so no stale result shows with a new
     * question.
     */
    public void hidePopups() {
        ViewUtils.hideViews(findViewById(R.id.btn_correct), findViewById(R.id.btn_wrong));
        ViewUtils.makeViewsInvisible(findViewById(R.id.mask_pop_layout), findViewById(R.id.single_pop_layout));
    }

    /**
     * Shows the mask and the correct or wrong marker, then asks AnimationHelper to slide the panel
     * in with 500 and "down".
     */
    public void showResultPopup(Boolean isRight) {
        int resultId = (isRight) ? R.id.btn_correct : R.id.btn_wrong;
        findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
        findViewById(resultId).setVisibility(View.VISIBLE);
        AnimationHelper.slideIn(findViewById(R.id.single_pop_layout), 500, "down");
    }

    @Override
    public void onBackPressed() {
        // Shows any loaded interstitial with no time check, then finishes.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android requires it before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.p_m_minus);
        // Volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        minusSoundId = R.raw.op_id_min;
        equalSoundId = R.raw.op_id_equalto;

        firstDigitView = findViewById(R.id.digit1);
        secondDigitView = findViewById(R.id.digit2);
        // The operator view is looked up by the plus id in this layout.
        minusView = findViewById(R.id.plus);

        // The first question runs 3000 ms later, after onCreate has returned, so soundQueue,
        // created below this post, exists by then.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newQuestion(1);
            }
        }, 3000);

        soundQueue = new SoundPlayer(getApplicationContext(), mediaPlayer);
        setupAds();
    }

    @Override
    public void onDestroy() {
        // Stops and frees mediaPlayer only if it is playing; otherwise just drops the reference
        // before soundQueue is released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();

            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer = null;
        }

        soundQueue.release();
        super.onDestroy();
    }

    /**
     * These lifecycle overrides add nothing beyond Activity's own behavior.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
