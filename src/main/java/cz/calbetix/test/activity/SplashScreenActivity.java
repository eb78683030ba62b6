/*
 * Shows the logo fading in and out once, then opens the next screen and closes itself. onCreate
 * starts an AnimationSet of two fades on the logo, and the activity, as the set's listener,
 * navigates in onAnimationEnd: WelcomeActivity when no test type is saved, otherwise
 * TestMenuActivity.
 */
package cz.calbetix.test.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import app.binding.SplashScreenActivityBinding;
import app.helper.ThemeHelper;

import cz.calbetix.test.app.App;

@SuppressLint("CustomSplashScreen")
public final class SplashScreenActivity extends Activity implements Animation.AnimationListener {
    private final Class<? extends Activity> getNextActivityClass() {
       return App.Companion.getInstance().getSavedTestType() == null ? WelcomeActivity.class : TestMenuActivity.class;
    }

    private final AlphaAnimation createFadeAnimation(
            float fromAlpha,
            float toAlpha,
            int startOffset) {

        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(500);
        // Each fade lasts 500 ms and starts 250 ms after its given offset, so the fade-in runs
        // from 250 to 750 ms and the fade-out from 2250 to 2750 ms.
        animation.setStartOffset(startOffset + 250);
        return animation;
    }

    private void finishAndNavigate() {
        // Finishing removes the splash screen from the back stack, so going back from the next
        // screen does not return to it.
        finish();
        startActivity(new Intent(this, getNextActivityClass()));
    }

    private SplashScreenActivityBinding binding;

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Hiding the logo stops it from reappearing at full opacity once the animation ends.
        binding.logo.setVisibility(View.GONE);
        finishAndNavigate();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        ThemeHelper.instance.applyTheme(this);
        super.onCreate(savedInstanceState);
        binding = SplashScreenActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passing false lets each fade keep its own interpolator rather than sharing the set's.
        AnimationSet fadeAnimationSet = new AnimationSet(false);
        fadeAnimationSet.addAnimation(createFadeAnimation(0, 1, 0));
        fadeAnimationSet.addAnimation(createFadeAnimation(1, 0, 2000));
        fadeAnimationSet.setAnimationListener(this);
        binding.logo.startAnimation(fadeAnimationSet);
    }
}
