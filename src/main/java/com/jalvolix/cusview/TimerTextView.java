/*
 * A tappable label that runs a 60-second countdown, ticking once a second. A tap or startTimer
 * first notifies the optional OnTimerListener and then starts the single shared CountDownTimer.
 * Each tick disables clicks and shows the seconds left. Finishing restores the retry label and
 * clickability. Detaching from the window stops the timer.
 */
package com.jalvolix.cusview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.jalvolix.R;

/**
 * 计时文本
 */

public class TimerTextView extends AppCompatTextView implements View.OnClickListener{


    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        setGravity(Gravity.CENTER);
    }

    /**
     * Created along with the view, so every start reuses this one timer. onTick receives the
     * milliseconds left, and integer division turns 42700 into "42s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long l) {
            // Clicks are disabled on every tick, so taps during a countdown cannot start it again.
            setClickable(false);
            TimerTextView.this.setText(l / 1000 + "s");
            TimerTextView.this.setTextColor(TimerTextView.this.getContext().getResources().getColor(R.color.color_blue_53B5F8));
        }

        @Override
        public void onFinish() {
            TimerTextView.this.setText("重新获取");
            setClickable(true);
        }
    };

    @Override
    public void onClick(View view) {
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    public void startTimer(){
        if (mOnTimerListener != null){
            mOnTimerListener.stratTimer();
        }
        countDownTimer.start();
    }
    /**
     * Cancelling alone would leave the countdown text and disabled state in place, so onFinish is
     * called directly to reset them.
     */
    public void stopTimer(){
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    public interface OnTimerListener{
        void stratTimer();
    }

    public OnTimerListener mOnTimerListener;

    public void setOnTimerListener(OnTimerListener mOnTimerListener) {
        if (mOnTimerListener != null){
            this.mOnTimerListener = mOnTimerListener;
        }
    }
}
