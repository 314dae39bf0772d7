/*
 * Drives the video overlay: a cover image, a centre start button, a loading spinner, an error
 * text, and a bottom bar with play/pause, position, seek bar, duration and full screen. Each
 * player state shows or hides these views and starts or stops the progress timer. updateProgress
 * fills in the position, duration and bar from the player. The full-screen button switches full
 * screen; every other registered click toggles playback. The player moves its container, and this
 * controller with it, between itself and the activity content, so the button label is refreshed on
 * each attach.
 */
package com.jalvolix.videoutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;

/**
 * 视频控制器：封面图、中间的播放按钮、加载圈、出错提示，底部是播放/暂停、进度、时长和全屏。
 */
public class VideoPlayerController extends BaseCusNiceVideoPlayerController
        implements View.OnClickListener {

    /**
     * True when the orientation given is "LANDSCAPE": full screen then turns the screen.
     */
    private boolean mLandscape;

    private ImageView mImage;
    private ImageView mCenterStart;
    private View mLoading;
    private TextView mError;
    private ImageView mRestartPause;
    private TextView mPosition;
    private SeekBar mSeek;
    private TextView mDuration;
    private TextView mFullScreen;

    /**
     * @param orientation 全屏时的屏幕方向，"LANDSCAPE" 横屏，"PORTRAIT" 竖屏
     */
    public VideoPlayerController(Context context, String orientation) {
        super(context);
        // Any other value, including null, leaves the orientation unchanged in full screen.
        // Calling equalsIgnoreCase on the literal avoids a null check.
        mLandscape = "LANDSCAPE".equalsIgnoreCase(orientation);
        LayoutInflater.from(context).inflate(R.layout.layout_video_player_controller, this, true);
        mImage = findViewById(R.id.iv_video_image);
        mCenterStart = findViewById(R.id.iv_video_center_start);
        mLoading = findViewById(R.id.pb_video_loading);
        mError = findViewById(R.id.tv_video_error);
        mRestartPause = findViewById(R.id.iv_video_restart_pause);
        mPosition = findViewById(R.id.tv_video_position);
        mSeek = findViewById(R.id.sb_video_progress);
        mDuration = findViewById(R.id.tv_video_duration);
        mFullScreen = findViewById(R.id.tv_video_full_screen);

        mCenterStart.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        // A tap on the error text goes through the same toggle as the play buttons.
        mError.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * 设置封面图，播放开始后隐藏
     */
    public void setImage(int resId) {
        // The cover hides on PLAYING and comes back on completion and on reset.
        mImage.setImageResource(resId);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(GONE);
                mError.setVisibility(GONE);
                // The error text is hidden in case this is a retry after a failure.
                mLoading.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                // The cover hides only once playback really starts, so it stays up while the
                // source loads.
                mImage.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_pause);
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_play);
                cancelUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                // Buffering leaves the timer running and only adds the spinner. The icon still
                // shows whether a tap will pause or resume.
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_play);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                // The timer is stopped first. One last update then shows the final position and
                // duration, not the value from the last timer tick.
                cancelUpdateProgressTimer();
                updateProgress();
                mImage.setVisibility(VISIBLE);
                mCenterStart.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_play);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                cancelUpdateProgressTimer();
                // The spinner and centre button hide, so only the error text remains to tap.
                mLoading.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mError.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    protected void reset() {
        cancelUpdateProgressTimer();
        mImage.setVisibility(VISIBLE);
        mCenterStart.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mError.setVisibility(GONE);
        mRestartPause.setImageResource(android.R.drawable.ic_media_play);
        mSeek.setProgress(0);
        // Both texts read "00:00" because formatTime maps zero to that.
        mPosition.setText(NiceUtil.formatTime(0));
        mDuration.setText(NiceUtil.formatTime(0));
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        mPosition.setText(NiceUtil.formatTime(position));
        mDuration.setText(NiceUtil.formatTime(duration));
        // The progress is a percentage from 0 to 100; for example, 45,000 ms of 60,000 ms gives
        // 75. A zero duration, which the player reports before it is prepared, gives 0.
        mSeek.setProgress(duration <= 0 ? 0 : (int) (100f * position / duration));
    }

    /**
     * The controller moves with the picture into and out of full screen, so the button text is
     * brought up to date each time it is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is skipped when no player has been set yet.
        if (mNiceVideoPlayer != null) {
            mFullScreen.setText(mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
        }
    }

    @Override
    public void onClick(View v) {
        // mLandscape decides whether entering full screen also turns the screen. Exiting restores
        // the orientation the player saved on entry.
        if (v == mFullScreen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen(mLandscape);
            }
        } else {
            togglePlay();
        }
    }
}
