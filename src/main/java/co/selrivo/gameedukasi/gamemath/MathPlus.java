/*
 * Runs an addition drill on small numbers. After a delay it shows two operands with a pulse
 * animation and speaks "a + b =" through chained sound clips, then waits for one of ten answer
 * buttons. The pressed number is compared with the sum, and a popup marks it right or wrong. A
 * right answer brings a new question one second after the popup starts to hide; a wrong one leaves
 * the same question up. The operand and sound-id fields are shared state: generateQuestion writes
 * them, and showQuestion and checkAnswer read them. A banner and an interstitial ad are loaded on
 * create, and the interstitial is shown on back press.
 */
package co.selrivo.gameedukasi.gamemath;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import app.edukasi.helpers.AdIds;
import app.edukasi.helpers.AppHelper;
import app.edukasi.helpers.AnimationHelper;
import app.edukasi.helpers.ViewUtils;

import sound.SoundPlayer;

public class MathPlus extends Activity {
	MediaPlayer mediaPlayer;
	/**
	 * Operands of the question on screen and the raw resource ids of the clips that speak them;
	 * operatorSound and equalsSound are set once in onCreate, the rest on every new question.
	 */
	int firstOperand, secondOperand, firstDigitSound, operatorSound, secondDigitSound, equalsSound;
	private AdView adView;
	/**
	 * Stays null until the load callback in loadAds supplies an ad, and is set back to null if
	 * loading fails.
	 */
	private InterstitialAd interstitialAd;
	private TextView firstDigitView;
	private TextView secondDigitView;
	private TextView operatorView;
	private SoundPlayer soundPlayer;
	
	// Animate the views
	private void pulseView(View view) {
		// Three phases run one after another: grow from 0 to full size, swell to three times size,
		// then return to 1. The last pair gives only an end value, so it animates from whatever
		// scale the view holds, which is 3 after the second phase.
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
		ObjectAnimator animatorXIncrease = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f);
		ObjectAnimator animatorYIncrease = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f);
		ObjectAnimator animatorXDecrease = ObjectAnimator.ofFloat(view, "scaleX", 1f);
		ObjectAnimator animatorYDecrease = ObjectAnimator.ofFloat(view, "scaleY", 1f);

		AnimatorSet normalSet = new AnimatorSet();
		AnimatorSet increaseSet = new AnimatorSet();
		AnimatorSet decreaseSet = new AnimatorSet();
		AnimatorSet finalSet = new AnimatorSet();

		normalSet.playTogether(animatorX, animatorY);
		increaseSet.playTogether(animatorXIncrease, animatorYIncrease);
		decreaseSet.playTogether(animatorXDecrease, animatorYDecrease);

		finalSet.playSequentially(normalSet, increaseSet, decreaseSet);
		finalSet.start();
	}
	
	// Check the user's answer
	private void checkAnswer(int answer, int soundRes) {
		// Compares against the live operand fields, so it relies on a question already having been
		// generated. Each branch shows the popup, then plays the pressed number and then the
		// verdict clip, each started from the Runnable handed to the previous play call. Only the
		// right-answer branch schedules a new question, one second after hiding begins; a wrong
		// answer keeps the same operands so the child can try again.
		if (answer == firstOperand + secondOperand) {
			showResultPopup(true);
			soundPlayer.play(1, soundRes, true, new Runnable() {
				@Override
				public void run() {
					soundPlayer.play(1, R.raw.op_id_right, true, new Runnable() {
						@Override
						public void run() {
							hidePopup();
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									generateQuestion(2);
								}
							}, 1000);
						}
					});
				}
			});
		} else {
			showResultPopup(false);
			soundPlayer.play(1, soundRes, true, new Runnable() {
				@Override
				public void run() {
					soundPlayer.play(1, R.raw.op_id_wrong, true, new Runnable() {
						@Override
						public void run() {
							hidePopup();
						}
					});
				}
			});
		}
	}

	/**
	 * The adaptive banner API takes its width in dp, so the pixel width is divided by density; for
	 * 1080 px at density 2.75 that gives 392.7, which the cast truncates to 392.
	 */
	private AdSize createAdSize() {
		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		float widthPixels = metrics.widthPixels;
		float density = metrics.density;
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	// Generate a question
	private void generateQuestion(int state) {
		// Clears any result popup left from the last round before drawing a new pair.
		resetPopups();

		firstOperand = ViewUtils.randomInRange(1, 8, new Random());
		secondOperand = ViewUtils.randomInRange(0, 10, new Random());

		// Ensure the sum does not exceed 10
		while (firstOperand + secondOperand > 10) {
			firstOperand = ViewUtils.randomInRange(0, 8, new Random());
			secondOperand = ViewUtils.randomInRange(1, 10, new Random());
		}

		// Fall back to a fixed question when the second operand is above 5
		if (secondOperand + secondOperand > 10) {
			// Example: 4 and 6 pass the loop with a sum of 10, but 6 + 6 is 12, so the question
			// becomes 3 + 2.
			firstOperand = 3;
			secondOperand = 2;
		}

		// Set sounds based on the operand values
		switch (firstOperand) {
			// Only the values 0 to 10 map to a clip; with no default, any other value would leave
			// the previous round's sound id in place.
			case 0: firstDigitSound = R.raw.number_id_zero; break;
			case 1: firstDigitSound = R.raw.number_id_one; break;
			case 2: firstDigitSound = R.raw.number_id_two; break;
			case 3: firstDigitSound = R.raw.number_id_three; break;
			case 4: firstDigitSound = R.raw.number_id_four; break;
			case 5: firstDigitSound = R.raw.number_id_five; break;
			case 6: firstDigitSound = R.raw.number_id_six; break;
			case 7: firstDigitSound = R.raw.number_id_seven; break;
			case 8: firstDigitSound = R.raw.number_id_eight; break;
			case 9: firstDigitSound = R.raw.number_id_nine; break;
			case 10: firstDigitSound = R.raw.number_id_ten; break;

		}

		switch (secondOperand) {
			case 0: secondDigitSound = R.raw.number_id_zero; break;
			case 1: secondDigitSound = R.raw.number_id_one; break;
			case 2: secondDigitSound = R.raw.number_id_two; break;
			case 3: secondDigitSound = R.raw.number_id_three; break;
			case 4: secondDigitSound = R.raw.number_id_four; break;
			case 5: secondDigitSound = R.raw.number_id_five; break;
			case 6: secondDigitSound = R.raw.number_id_six; break;
			case 7: secondDigitSound = R.raw.number_id_seven; break;
			case 8: secondDigitSound = R.raw.number_id_eight; break;
			case 9: secondDigitSound = R.raw.number_id_nine; break;
			case 10: secondDigitSound = R.raw.number_id_ten; break;
		}

		// Called last because showQuestion reads both sound ids set just above.
		showQuestion();
	}

	// Update the question display
	private void showQuestion() {
		// The three pulses start together with the spoken sequence, so the numbers animate while
		// they are being read out.
		pulseView(firstDigitView);
		firstDigitView.setText(String.valueOf(firstOperand));

		pulseView(operatorView);

		pulseView(secondDigitView);
		secondDigitView.setText(String.valueOf(secondOperand));
		
		playSoundSequence(firstDigitSound, operatorSound, secondDigitSound, equalsSound);
	}

	/**
	 * Plays the four clips strictly in order by starting each one from the Runnable given to the
	 * previous play call; the last call passes false and no Runnable, so nothing follows it.
	 */
	private void playSoundSequence(int sound1, int sound2, int sound3, int sound4) {
		soundPlayer.play(1, sound1, true, new Runnable() {
			@Override
			public void run() {
				soundPlayer.play(1, sound2, true, new Runnable() {
					@Override
					public void run() {
						soundPlayer.play(1, sound3, true, new Runnable() {
							@Override
							public void run() {
								soundPlayer.play(1, sound4, false, null);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Answer handler for the ten number buttons: the view id picks both the answer value and the
	 * clip that voices it. Popups are reset before the switch, so even an unknown id, which
	 * returns early, still clears a visible popup.
	 */
	public void Clicked(View clickedView) {
		resetPopups();
		AnimationHelper.animateClick(clickedView);

		int answer;
		int soundRes;

		switch (clickedView.getId()) {
			case R.id.button1: answer = 1; soundRes = R.raw.number_id_one; break;
			case R.id.button2: answer = 2; soundRes = R.raw.number_id_two; break;
			case R.id.button3: answer = 3; soundRes = R.raw.number_id_three; break;
			case R.id.button4: answer = 4; soundRes = R.raw.number_id_four; break;
			case R.id.button5: answer = 5; soundRes = R.raw.number_id_five; break;
			case R.id.button6: answer = 6; soundRes = R.raw.number_id_six; break;
			case R.id.button7: answer = 7; soundRes = R.raw.number_id_seven; break;
			case R.id.button8: answer = 8; soundRes = R.raw.number_id_eight; break;
			case R.id.button9: answer = 9; soundRes = R.raw.number_id_nine; break;
			case R.id.button10: answer = 10; soundRes = R.raw.number_id_ten; break;
			default: return;
		}

		checkAnswer(answer, soundRes);
	}

	/**
	 * Needs the content view already set, since it looks up adsLayout. The banner is added to the
	 * layout before loading starts. The interstitial is stored in the field only after its
	 * callback reports success.
	 */
	public void loadAds() {
		LinearLayout adsLayout = findViewById(R.id.adsLayout);
		adView = new AdView(getApplicationContext());
		adView.setAdSize(createAdSize());
		adView.setAdUnitId(AdIds.BANNER_ID);
		adsLayout.addView(adView);
		adView.loadAd(AppHelper.buildAdRequest());

		InterstitialAd.load(getApplicationContext(), AdIds.INTERSTITIAL_ID, AppHelper.buildAdRequest(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				MathPlus.this.interstitialAd = interstitialAd;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// No parameter shadows the field here, so this clears the activity's
				// interstitialAd.
				interstitialAd = null;
			}
		});
	}

	// Hide the result popup with animation
	public void hidePopup() {
		// The mask is hidden 300 ms after the slide-out begins, on a Handler tied to the calling
		// thread's looper.
		AnimationHelper.slideOut(findViewById(R.id.single_pop_layout), 500, "up");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.mask_pop_layout).setVisibility(View.INVISIBLE);
			}
		}, 300);
	}

	// Reset popup buttons and hide their masks
	public void resetPopups() {
		// Runs at the start of every question and every button press, so a new round never starts
		// with the previous verdict visible.
		ViewUtils.hideViews(findViewById(R.id.btn_correct), findViewById(R.id.btn_wrong));
		ViewUtils.makeViewsInvisible(findViewById(R.id.mask_pop_layout), findViewById(R.id.single_pop_layout));
	}

	// Show the result popup based on whether the answer is correct or wrong
	public void showResultPopup(Boolean isCorrect) {
		// isCorrect is unboxed, so a null argument throws NullPointerException. True reveals
		// btn_correct and false reveals btn_wrong, and the mask is made visible before the panel
		// slides in.
		findViewById(R.id.mask_pop_layout).setVisibility(View.VISIBLE);
		findViewById(isCorrect ? R.id.btn_correct : R.id.btn_wrong).setVisibility(View.VISIBLE);
		AnimationHelper.slideIn(findViewById(R.id.single_pop_layout), 500, "down");
	}

	
	/**
	 * finish runs whether or not an ad was shown, so back always closes this screen; an ad that
	 * has not loaded yet is simply skipped.
	 */
	@Override
	public void onBackPressed() {
		if (interstitialAd != null) {
			interstitialAd.show(this);
			
		}
		finish();
		
	}
	
	/**
	 * Window features must be requested before setContentView, and the layout must exist before
	 * loadAds and the findViewById calls. The first question is posted 3 seconds ahead on the main
	 * looper, so soundPlayer, created at the end of this method, exists before generateQuestion
	 * first plays a sound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove the title bar and go full screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.p_m_plus);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Show ads
		loadAds();
		
		// Fixed clips for the operator and equals sign, spoken on every showQuestion call.
		operatorSound = R.raw.op_id_plus;
		equalsSound = R.raw.op_id_equalto;
		
	    // References to the TextViews
		firstDigitView = findViewById(R.id.digit1);
		secondDigitView = findViewById(R.id.digit2);
		operatorView = findViewById(R.id.plus);

	    // Generate the first question after a 3-second delay
	    new Handler().postDelayed(new Runnable() {
	        @Override
	        public void run() {
	            generateQuestion(1);
	        }
	    }, 3000); // 3000ms = 3 seconds

        soundPlayer = new SoundPlayer(getApplicationContext(), mediaPlayer);
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		} else if (mediaPlayer != null) {
            mediaPlayer = null;
        }
		// soundPlayer is created in onCreate and is released here before the superclass teardown.
		soundPlayer.release();
		super.onDestroy();
	}
	/**
	 * This override and the three after it only pass through to Activity.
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
