/*
 * Shows audio playback as a speaker icon, a seek bar and a "position/duration" text, and turns
 * each player state into changes to these views. Playing states start the progress timer and the
 * speaker animation, while pause, completion and error stop both. updateProgress rebuilds the text
 * and the bar from the player's position and duration each time it runs. A click on the icon or on
 * the controller itself toggles playback.
 */
package com.jalvolix.videoutils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.base.BaseCusNiceVideoPlayerController;

/**
 * 音频控制器：喇叭图标（播放时动画）、进度条和“当前/总时长”。点图标或控制器任意处播放或暂停。
 */
public class AudioPlayerController extends BaseCusNiceVideoPlayerController
        implements View.OnClickListener {

    private ImageView mPlay;
    private SeekBar mSeek;
    private TextView mTime;

    public AudioPlayerController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player_controller, this, true);
        mPlay = findViewById(R.id.iv_audio_play);
        mSeek = findViewById(R.id.sb_audio_progress);
        mTime = findViewById(R.id.tv_audio_time);
        mPlay.setOnClickListener(this);
        // The controller is clickable itself, so a tap anywhere on it toggles playback just as the
        // icon does.
        setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                // The duration is not known yet, so the text shows a loading message instead of
                // times.
                mTime.setText("加载中...");
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                startUpdateProgressTimer();
                showPlaying(true);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                cancelUpdateProgressTimer();
                showPlaying(false);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cancelUpdateProgressTimer();
                showPlaying(false);
                // After completion the bar and text show zero against the full duration, because
                // restart() plays a completed clip again from the start.
                mSeek.setProgress(0);
                mTime.setText(NiceUtil.formatTime(0) + "/" + NiceUtil.formatTime(mNiceVideoPlayer.getDuration()));
                break;
            case NiceVideoPlayer.STATE_ERROR:
                cancelUpdateProgressTimer();
                showPlaying(false);
                mTime.setText("播放失败");
                break;
        }
    }

    @Override
    protected void reset() {
        cancelUpdateProgressTimer();
        showPlaying(false);
        mSeek.setProgress(0);
        // Only the position is shown after a reset, because there is no duration yet.
        mTime.setText(NiceUtil.formatTime(0));
    }

    @Override
    protected void updateProgress() {
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        mTime.setText(NiceUtil.formatTime(position) + "/" + NiceUtil.formatTime(duration));
        // The progress is a percentage from 0 to 100; for example, 30,000 ms of 120,000 ms gives
        // 25. The player returns a duration of 0 until it is prepared, and this gives 0 instead of
        // dividing by zero.
        mSeek.setProgress(duration <= 0 ? 0 : (int) (100f * position / duration));
    }

    /**
     * The speaker animates while playing and shows its still frame otherwise.
     */
    private void showPlaying(boolean playing) {
        Drawable current = mPlay.getDrawable();
        // The running animation is stopped before the image is replaced.
        if (current instanceof AnimationDrawable) {
            ((AnimationDrawable) current).stop();
        }
        if (playing) {
            mPlay.setImageResource(R.drawable.audio_play_anim2);
            Drawable drawable = mPlay.getDrawable();
            // start() is called only when the resource really inflated to an AnimationDrawable.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            mPlay.setImageResource(R.mipmap.ic_audio_border_0);
        }
    }

    @Override
    public void onClick(View v) {
        togglePlay();
    }
}
