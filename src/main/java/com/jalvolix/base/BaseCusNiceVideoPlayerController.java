package com.jalvolix.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.jalvolix.videoutils.NiceVideoPlayer;

/**
 * 播放器控制器基类：NiceVideoPlayer.setController 把控制器放进播放器，之后播放器的每次状态变化都会
 * 通过 onPlayStateChanged 通知到这里。状态值：-1 出错，0 空闲，1 准备中，2 准备好，3 播放中，4 暂停，
 * 5 播放时缓冲，6 暂停时缓冲，7 播放完成。
 */
public abstract class BaseCusNiceVideoPlayerController extends FrameLayout
        implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set by NiceVideoPlayer.setController, so it is null until the controller is attached to a
     * player.
     */
    protected NiceVideoPlayer mNiceVideoPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Calls updateProgress now and then once a second on the main thread until cancelled.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, 1000);
        }
    };

    public BaseCusNiceVideoPlayerController(Context context) {
        super(context);
    }

    /**
     * Called by NiceVideoPlayer.setController. The controller is reset right away, so everything
     * reset() reads must already be set.
     */
    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
        reset();
    }

    /**
     * Entry point for the player. Going back to idle (the player was released) resets the
     * controller; every other state is passed to onPlayStateChanged.
     */
    public void onPlayerStateChanged(int playState) {
        if (playState == NiceVideoPlayer.STATE_IDLE) {
            reset();
        } else {
            onPlayStateChanged(playState);
        }
    }

    /**
     * 播放状态改变
     */
    protected abstract void onPlayStateChanged(int playState);

    /**
     * 控制器回到初始状态，默认只停止进度更新
     */
    protected void reset() {
        cancelUpdateProgressTimer();
    }

    /**
     * 更新播放进度，由进度计时器调用
     */
    protected void updateProgress() {
    }

    protected void startUpdateProgressTimer() {
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    protected void cancelUpdateProgressTimer() {
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /**
     * 播放/暂停：播放中（含缓冲）暂停，空闲时开始，其它状态（暂停、暂停时缓冲、播放完成、出错）调用 restart
     */
    protected void togglePlay() {
        if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
            mNiceVideoPlayer.pause();
        } else if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A progress bar (0-100) given this controller as listener seeks to the share of the duration
     * it was dragged to; before the media is prepared the player ignores it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mNiceVideoPlayer.seekTo(mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100);
    }

    /**
     * Sets a drawable resource as the background.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }
}
