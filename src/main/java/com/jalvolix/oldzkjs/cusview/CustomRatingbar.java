/*
 * Builds five star ImageViews in the constructor and turns touches into a whole-star score. The
 * first star whose right edge lies past the touch x gives the score, and setRating clamps the
 * value to 0..5 and repaints every star. The listener fires only when a touch changes the score,
 * never for setRating calls made from code. onTouchEvent consumes every event.
 */
package com.jalvolix.oldzkjs.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvolix.R;

/**
 * 五星评分条：前 rating 颗星为红色，其余灰色。点某颗星得到它的序号分（1-5）；
 * setClickOnly(false) 时手指滑过也会改分。
 */
public class CustomRatingbar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private int mRating;
    private boolean mClickOnly = true;
    private OnRatingBarChangeListener mOnRatingBarChangeListener;

    public CustomRatingbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 5dp of padding on each side of every star, converted to pixels; at density 2 that is 10
        // px.
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(padding, padding, padding, padding);
            addView(star);
        }
        setRating(0);
    }

    /**
     * @param rating 0 到 5，超出范围的值被截到范围内
     */
    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mRating ? R.mipmap.ic_star_red_big : R.mipmap.ic_star_gray_big);
        }
    }

    /**
     * @param clickOnly true 只有点击改分，false 点击和滑动都改分
     */
    public void setClickOnly(boolean clickOnly) {
        mClickOnly = clickOnly;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mOnRatingBarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // ACTION_UP always scores, so a tap works in click-only mode; DOWN and MOVE score only
        // when sliding is allowed.
        if (action == MotionEvent.ACTION_UP || (!mClickOnly
                && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE))) {
            // The star under the finger counts, so a touch on the third star gives 3.
            int rating = STAR_COUNT;
            // Stars are checked left to right. A touch left of the first star's right edge, even
            // at a negative x, gives 1; a finger past the fifth star keeps the default 5.
            for (int i = 0; i < STAR_COUNT; i++) {
                if (event.getX() < getChildAt(i).getRight()) {
                    rating = i + 1;
                    break;
                }
            }
            // An unchanged score is skipped, so moving within one star neither repaints nor calls
            // the listener again.
            if (rating != mRating) {
                setRating(rating);
                if (mOnRatingBarChangeListener != null) {
                    mOnRatingBarChangeListener.onRatingChanged(mRating);
                }
            }
        }
        // Returning true even for ignored actions keeps the gesture on this view, so its later
        // MOVE and UP events arrive here.
        return true;
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(int rating);
    }
}
