/*
 * Loads an animation resource from res/anim by passing the context and resource id straight to
 * AnimationUtils, which inflates the animation XML.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class OptAnimationLoader {

    /**
     * 加载 res/anim 下的动画
     */
    public static Animation loadAnimation(Context context, int animId) {
        return AnimationUtils.loadAnimation(context, animId);
    }
}
