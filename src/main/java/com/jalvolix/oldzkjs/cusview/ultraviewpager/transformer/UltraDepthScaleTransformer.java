/*
 * Page transformer that shrinks pages and turns them in depth as they move away from the centre of
 * a ViewPager.
 */
package com.jalvolix.oldzkjs.cusview.ultraviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30.0f;

    @Override
    public void transformPage(View page, float position) {
        // scale falls linearly from 1 at position 0 to 0.5 at plus or minus 1, while rotation
        // grows from 0 to 30 degrees; position -0.5 gives scale 0.75 and rotation 15.
        float scale = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
        float rotation = MAX_ROTATION * Math.abs(position);

        final float width = page.getWidth();
        final float height = page.getHeight();
        // Pages left of centre are pushed right and pages right of centre pushed left, by 19
        // percent of their offset: width 1000 at position -0.5 gives 500 * 0.19 = 95 px.
        final float TRANS_X = -width * position;

        // The two branches differ only in the sign of the rotation. Pages beyond position 1 are
        // not touched and keep their last transform. Pages left of -1 still enter this branch,
        // with scale below 0.5.
        if (position <= 0.0f) {
            //当为第一个的时候，View里面的物件向右移,这里可以根据scale进行值的调整
            page.setTranslationX(TRANS_X*0.19f);
            page.setPivotY(0.5f * height);
            page.setPivotX(0.5f * width);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotation);
        } else if (position <= 1.0f) {
            //当为左右滑动的时候，左右View里面的物件向左移,这里可以根据scale进行值的调整
            page.setTranslationX(TRANS_X*0.19f);
            page.setPivotY(0.5f * height);
            page.setPivotX(0.5f * width);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotation);
        }
    }
}
