/*
 * Builds the two 200 ms animations that ErrorLayout plays: one fades a view in while growing it,
 * the other fades it out while shrinking it. Each call returns a new set.
 */
package com.jalvolix.cusview.errorlayout;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

public class FadeScaleViewAnim {

    public Animation showAnimation() {

        // true makes the children share the set's decelerate interpolator.
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation animAlpha = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 10% to full size around the view's centre, because both pivots are 0.5
        // relative to the view itself.
        ScaleAnimation animScale = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(animAlpha);
        set.addAnimation(animScale);
        return set;
    }

    public Animation hideAnimation() {

        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
        // Mirror of showAnimation: shrinks to 10% around the centre while fading to transparent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        return set;
    }
}
