/*
 * Page transformer that scales the side pages down to 95 percent, growing linearly to full size as
 * a page reaches the centre.
 */
package com.jalvolix.oldzkjs.cusview.ultraviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.95f;

    public UltraScaleTransformer() {
    }

    public void transformPage(View page, float position) {
        page.getWidth();
        // Position -0.5 gives 0.95 + 0.5 * 0.05 = 0.975, and plus or minus 1 gives 0.95.
        float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1.0f - MIN_SCALE);
        // Pages past position 1 keep their last scale, while pages left of -1 go on shrinking, to
        // 0.9 at -2.
        if (position < 0.0F) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position == 0.0F){
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);

        } else if (position <= 1.0F) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
