package com.jalvolix.videoutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvolix.base.BaseCusNiceVideoPlayerController;

import java.util.Map;

/**
 * 播放器：系统 MediaPlayer 播放网络地址或本地文件，视频画面画在 TextureView 上。
 * The source is opened only on start(), and every state change is passed to the controller set
 * with setController. Audio needs no surface, so a player that is not on screen still plays.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Player type asked for by callers (111, or 222 for the plain system player). Both kinds play
     * through android.media.MediaPlayer, so setPlayerType changes nothing.
     */
    public static final int TYPE_IJK = 111;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /**
     * MediaPlayer reports -38 when it is asked something in a state that does not allow it; that
     * is not a playback failure.
     */
    private static final int MEDIA_ERROR_INVALID_OPERATION = -38;

    private int mCurrentState = STATE_IDLE;
    /**
     * Holds the video surface and the controller, so both move together into and out of full
     * screen.
     */
    private FrameLayout mContainer;
    private VideoTextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private BaseCusNiceVideoPlayerController mController;
    private String mUrl;
    private Map<String, String> mHeaders;
    private boolean mIsFullScreen;
    private int mOrientationBeforeFullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
    }

    /**
     * @param url     网络地址或本地文件路径
     * @param headers 网络请求头，可为 null
     */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * Replaces any earlier controller. The new one is reset and fills the player.
     */
    public void setController(BaseCusNiceVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets a drawable resource as the background.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Opens the source and plays it once prepared. Only an idle player starts; the player playing
     * before it is released.
     */
    public void start() {
        if (mCurrentState != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        openMediaPlayer();
    }

    /**
     * Resumes a paused player, plays a completed one again from the start, and reopens the source
     * after an error. An idle player starts.
     */
    public void restart() {
        switch (mCurrentState) {
            case STATE_PAUSED:
            case STATE_COMPLETED:
                mMediaPlayer.start();
                mContainer.setKeepScreenOn(true);
                setState(STATE_PLAYING);
                break;
            case STATE_BUFFERING_PAUSED:
                mMediaPlayer.start();
                mContainer.setKeepScreenOn(true);
                setState(STATE_BUFFERING_PLAYING);
                break;
            case STATE_ERROR:
                releaseMediaPlayer();
                NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
                openMediaPlayer();
                break;
            case STATE_IDLE:
                start();
                break;
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mContainer.setKeepScreenOn(false);
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            mContainer.setKeepScreenOn(false);
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    /**
     * Frees the MediaPlayer and the video surface and goes back to idle, which resets the
     * controller. The source set with setUp is kept, so start() plays it again.
     */
    public void release() {
        if (mIsFullScreen) {
            exitFullScreen();
        }
        releaseMediaPlayer();
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mContainer.setKeepScreenOn(false);
        setState(STATE_IDLE);
        NiceVideoPlayerManager.instance().clearCurrent(this);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && hasPrepared()) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    /**
     * @return 总时长（毫秒），未准备好时为 0
     */
    public long getDuration() {
        return mMediaPlayer != null && hasPrepared() ? mMediaPlayer.getDuration() : 0;
    }

    /**
     * @return 当前播放位置（毫秒），未准备好时为 0
     */
    public long getCurrentPosition() {
        return mMediaPlayer != null && hasPrepared() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Moves the picture and the controller over the whole activity and hides the status bar.
     * With landscape true the screen turns to landscape until exitFullScreen.
     */
    public void enterFullScreen(boolean landscape) {
        Activity activity = scanForActivity(getContext());
        if (mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (landscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The flag is set before the move, so the controller sees full screen when it is attached
        // again.
        mIsFullScreen = true;
        removeView(mContainer);
        mContainer.setBackgroundColor(Color.BLACK);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void exitFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        mIsFullScreen = false;
        content.removeView(mContainer);
        mContainer.setBackgroundColor(Color.TRANSPARENT);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void openMediaPlayer() {
        if (mTextureView == null) {
            mTextureView = new VideoTextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mContainer.setKeepScreenOn(true);
        setState(STATE_PREPARING);
        try {
            if (TextUtils.isEmpty(mUrl)) {
                throw new IllegalArgumentException("no source set");
            }
            // A path without a scheme is a local file; anything else goes through Uri so the
            // headers reach http sources.
            if (Uri.parse(mUrl).getScheme() == null) {
                mMediaPlayer.setDataSource(mUrl);
            } else {
                mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            }
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mContainer.setKeepScreenOn(false);
            setState(STATE_ERROR);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private boolean hasPrepared() {
        return mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING && mCurrentState != STATE_ERROR;
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayerStateChanged(state);
        }
    }

    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        }
    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mContainer.setKeepScreenOn(false);
            setState(STATE_COMPLETED);
        }
    };

    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (what != MEDIA_ERROR_INVALID_OPERATION) {
                mContainer.setKeepScreenOn(false);
                setState(STATE_ERROR);
            }
            // Handled here, so MediaPlayer does not also call onCompletion.
            return true;
        }
    };

    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_BUFFERING_PAUSED);
                } else if (mCurrentState == STATE_PLAYING) {
                    setState(STATE_BUFFERING_PLAYING);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    setState(STATE_PLAYING);
                } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_PAUSED);
                }
            }
            return true;
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mTextureView != null) {
                mTextureView.setVideoSize(width, height);
            }
        }
    };

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * The surface goes away when the view leaves the window (also while moving into or out of
     * full screen); a new one is handed to the player when it comes back.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Keeps the video's aspect ratio inside the space it is given. It takes no space until the
     * video size is known, so an audio source leaves the player at its controller's size.
     */
    private static class VideoTextureView extends TextureView {

        private int mVideoWidth;
        private int mVideoHeight;

        VideoTextureView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            if (width != mVideoWidth || height != mVideoHeight) {
                mVideoWidth = width;
                mVideoHeight = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mVideoWidth <= 0 || mVideoHeight <= 0) {
                setMeasuredDimension(0, 0);
                return;
            }
            int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
            int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
            // For example, a 1280x720 video in a 1080x800 space becomes 1080x607.
            if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                height = (int) ((long) width * mVideoHeight / mVideoWidth);
            } else {
                width = (int) ((long) height * mVideoWidth / mVideoHeight);
            }
            setMeasuredDimension(width, height);
        }
    }
}
