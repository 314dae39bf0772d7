/*
 * Builds the button entirely in code: a white centred label and a hidden spinner stacked in a
 * FrameLayout, over a GradientDrawable background that changebackground recolours. The view
 * listens to its own clicks and forwards them to OnButtonListener. startanim swaps the label for
 * the spinner and turns clicking off, and stopanim reverses both, so the two calls are meant to be
 * paired around a submission.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvolix.R;

/**
 * 圆角提交按钮：点击回调 buttonClick；提交中 startanim 显示加载圈并暂停点击，stopanim 恢复。
 * changebackground 在蓝色（可提交）和灰色之间切换底色，只改外观。
 */
public class CusButtonView extends FrameLayout implements View.OnClickListener {

    private TextView mTextView;
    private ProgressBar mProgressBar;
    private GradientDrawable mBackground;
    private OnButtonListener mOnButtonListener;

    public CusButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density converts dp to px; for example, at density 3 the corner radius is 66 px, the
        // spinner 72 px and the minimum height 132 px.
        float density = getResources().getDisplayMetrics().density;
        mBackground = new GradientDrawable();
        // A 22 dp radius is half the 44 dp minimum height, so at that height both ends are full
        // semicircles.
        mBackground.setCornerRadius(22 * density);
        setBackground(mBackground);
        // Grey until a caller reports that the form can be sent.
        changebackground(false);

        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = (int) (24 * density);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(size, size, Gravity.CENTER));

        setMinimumHeight((int) (44 * density));
        setOnClickListener(this);
    }

    public void setTextViewData(String text) {
        mTextView.setText(text);
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        mOnButtonListener = onButtonListener;
    }

    /**
     * @param isCanClick true 蓝色，false 灰色
     */
    public void changebackground(boolean isCanClick) {
        mBackground.setColor(ContextCompat.getColor(getContext(),
                isCanClick ? R.color.color_main_blue : R.color.color_gray_AEAEAE));
    }

    /**
     * 显示加载圈，期间点击无效
     */
    public void startanim() {
        // INVISIBLE rather than GONE keeps the label in measurement, so a wrap_content button
        // keeps its size while the spinner shows.
        mTextView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        // With clickable off, touches no longer reach onClick, so buttonClick cannot fire again
        // until stopanim turns clicking back on.
        setClickable(false);
    }

    public void stopanim() {
        mProgressBar.setVisibility(GONE);
        mTextView.setVisibility(VISIBLE);
        setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing.
        if (mOnButtonListener != null) {
            mOnButtonListener.buttonClick();
        }
    }

    public interface OnButtonListener {
        void buttonClick();
    }
}
