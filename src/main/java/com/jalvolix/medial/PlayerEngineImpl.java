/*
 * Plays audio files or streams from a Playlist through one Android MediaPlayer subclass at a time,
 * as an app-wide singleton. play() builds a player for a new path and prepares it asynchronously;
 * while it is preparing, play() only sets playAfterPrepare, and the prepared callback then calls
 * play() again to start it. next, prev and skipTo move the Playlist selection and then call play.
 * The completion and error callbacks built in build() advance, stop or give up on playback, and
 * every state change is reported to the single PlayerEngineListener. The constructor creates
 * Handlers, so the class must first be loaded on a thread that has a Looper.
 */
package com.jalvolix.medial;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import com.jalvolix.utils.StringUtils;

public class PlayerEngineImpl implements PlayerEngine {
    /**
     * With FAIL_TIME_FRAME, limits errors whose code is -1: the first sets the count to 1 and
     * starts a 1000 ms window; the second and third within that window make it 2 and 3, and 3 > 2
     * aborts playback. The window runs from the first failure, not the latest one.
     */
    private static final int ACCEPTABLE_FAIL_NUMBER = 2;
    private static final long FAIL_TIME_FRAME = 1000;
    /**
     * Public and changed directly by seekTo and clearPlayList as well as by the navigation
     * methods, so the selection can move without going through Playlist's own methods.
     */
    public Playlist mPlaylist;
    private static final String TAG = PlayerEngineImpl.class.getSimpleName();
    /**
     * Created eagerly when the class loads. The constructor is also public, so a separately
     * constructed engine has its own playlist and player.
     */
    private static final PlayerEngineImpl instance = new PlayerEngineImpl();
    /**
     * Only 0 makes a finished track advance to the next entry; any other value stops at the end of
     * the track.
     */
    private int mCurrentModel = 0;
    /**
     * Last path passed to play(); the prepared callback replays this path once the asynchronous
     * prepare finishes.
     */
    private String mMusic;
    private InternalMediaPlayer mCurrentMediaPlayer;//当前播放
    private PlayerEngineListener mPlayerEngineListener;//listener
    private Playlist prevPlaylist = null;
    /**
     * Once posted, it re-posts itself with no delay for as long as a listener is set, reporting
     * the position on each pass; setting the listener to null ends the loop.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayerEngineListener != null) {
                if (mCurrentMediaPlayer != null) {
                    mPlayerEngineListener.onTrackProgress(getCurrentPosition()); //更新进度

                }
                mHandler.post(this);
            }

        }
    };
    /**
     * Reports the duration once per post and does not reschedule itself.
     */
    private Runnable mDurationTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayerEngineListener != null) {
                if (mCurrentMediaPlayer != null) {
                    mPlayerEngineListener.onDuration(getDuration());
                }
            }
        }
    };
    /**
     * Time of the first failure in the current window; only reset when a failure comes more than
     * FAIL_TIME_FRAME after it.
     */
    private long mLastFailTime = 0;
    private long mTimesFailed = 0;
    private Handler mHandler;
    private Handler mDurationHandler;

    /**
     * 单例模式
     *
     * @return
     */
    public static PlayerEngineImpl getInstance() {
        return instance;
    }

    /**
     * Both Handlers bind to the Looper of the thread that constructs the engine, so posted tasks
     * run on that thread.
     */
    public PlayerEngineImpl() {
        mHandler = new Handler();
        mDurationHandler = new Handler();
        mPlaylist = new Playlist();
    }

    @Override
    public void pause() {
        if (mCurrentMediaPlayer != null) {
            if (mCurrentMediaPlayer.preparing) {
                mCurrentMediaPlayer.playAfterPrepare = false;
            } else {
                if (mCurrentMediaPlayer.isPlaying()) {
                    mCurrentMediaPlayer.pause();
                    if (mPlayerEngineListener != null) {
                        mPlayerEngineListener.onTrackPause();
                    }
                }
            }
        }
    }

    @Override
    public void skipTo(int index) {
        mPlaylist.select(index);
        play(mPlaylist.getMusic());
    }

    @Override
    public void stop() {
        // After cleanUp the player is released, so the next play() builds and prepares a new one.
        cleanUp(); //清除
        if (mPlayerEngineListener != null) {
            mPlayerEngineListener.onTrackStop();
        }
    }

    @Override
    public void play(String music) {
        if (!StringUtils.isEmpty(music)) {
            mMusic = music;
            if (mCurrentMediaPlayer == null) {
                mCurrentMediaPlayer = build(music); //创建
            }
            // A different path replaces the player: the old one is stopped and released before the
            // new one is built.
            if (mCurrentMediaPlayer != null && !StringUtils.isEmpty(mCurrentMediaPlayer.playlistEntry) && !mCurrentMediaPlayer.playlistEntry.equals(music)) {
                cleanUp();
                mCurrentMediaPlayer = build(music);
            }
            if (mCurrentMediaPlayer != null) {
                mCurrentMediaPlayer.playlistEntry = music;
                // A freshly built player is always still preparing, so the first call only sets
                // playAfterPrepare; the prepared callback calls play again, and that call reaches
                // start().
                if (!mCurrentMediaPlayer.preparing) {
                    if (!mCurrentMediaPlayer.isPlaying()) {
                        // An unselected playlist (-1) is treated as positioned on its first entry
                        // once something starts.
                        if (mPlaylist.selected == -1) {
                            mPlaylist.selected = 0;
                        }
                        mCurrentMediaPlayer.start();//开播
                        if (mPlayerEngineListener != null) {
                            mPlayerEngineListener.onTrackStart();
                        }
                    }
                } else {
                    mCurrentMediaPlayer.playAfterPrepare = true;
                }
            }
        }
    }

    @Override
    public void next() { //下一首
        if (mPlaylist != null) {
            mPlaylist.selectNext(); //选取下一首
            play(mPlaylist.getMusic());
        }
    }

    @Override
    public void prev() { //上一首
        if (mPlaylist != null) {
            mPlaylist.selectPrev();
            play(mPlaylist.getMusic());
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false while preparing without asking MediaPlayer, whose isPlaying is only
        // queried after preparation.
        if (mCurrentMediaPlayer != null && !mCurrentMediaPlayer.preparing) {
            return mCurrentMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void forward(int time) { //前进
        // Needs a current player. The target is not clamped: at 5000 ms, forward(10000) seeks to
        // 15000 whatever the track length.
        mCurrentMediaPlayer.seekTo(mCurrentMediaPlayer.getCurrentPosition() + time);
    }

    @Override
    public void seekTo(int position) {
        // The argument is a playlist index, not a time: it sets the selection directly, with no
        // range check here, and plays that entry.
        mPlaylist.selected = position;
        play(mPlaylist.getMusic());
    }

    @Override
    public void rewind(int time) {
        // Needs a current player. The target is not clamped: at 3000 ms, rewind(5000) passes -2000
        // to seekTo.
        mCurrentMediaPlayer.seekTo(mCurrentMediaPlayer.getCurrentPosition() - time);//后退
    }

    @Override
    public void prevList() {
        if (prevPlaylist != null) {
        }
    }

    /**
     * Returns 0 when there is no player or when MediaPlayer throws, for example if it is queried
     * in a state where the call is not allowed.
     */
    public int getDuration() {
        int durat=0;
        if (mCurrentMediaPlayer != null) {
            try {
                durat= mCurrentMediaPlayer.getDuration(); //获取长度
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return durat;
    }

    public int getCurrentPosition() {
        int currentPosition = 0;
        try {
            if (mCurrentMediaPlayer != null) {
                currentPosition = mCurrentMediaPlayer.getCurrentPosition(); //当前位置
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPosition;
    }

    /**
     * Appends a single path to the playlist; it does not replace the list.
     */
    public void setPlayList(String path) { //添加到播放列表
        mPlaylist.addPlaylistEntry(path);
    }


    /**
     * Resets the selection to 0, not -1, and leaves the current player running.
     */
    public void clearPlayList() {  //清除列表
        mPlaylist.selected = 0;
        if (mPlaylist.playlist != null) {
            mPlaylist.playlist.clear();
        }
    }

    /**
     * 清空MediaPlayer
     */
    public void cleanUp() { //clear all
        // stop() throws IllegalStateException on a player that was never prepared; release in
        // finally still frees it and clears the reference in every case.
        if (mCurrentMediaPlayer != null) {
            try {
                mCurrentMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mCurrentMediaPlayer.release();
                mCurrentMediaPlayer = null;
            }
        }
    }

    /**
     * Returns a player whose preparation is under way, or null. An empty path calls stop(), which
     * releases any current player and sends onTrackStop. A setup exception releases the new
     * player.
     */
    private InternalMediaPlayer build(String path) {
        final InternalMediaPlayer player = new InternalMediaPlayer();
        if (!StringUtils.isEmpty(path)) { //判断地址是否为空
            Log.i(TAG, "mp3 path:" + path);
            try {
                player.setDataSource(path);
                player.setScreenOnWhilePlaying(true);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Advances only when the selected entry is not the last one: with 3
                        // entries, index 1 < 2 moves to the next, and index 2 stops.
                        if (mPlaylist.getSelectedIndex() >= 0 && mPlaylist.getSelectedIndex()
                                < mPlaylist.playlist.size() - 1) {
                            if (mCurrentModel == 0) {
                                cleanUp();
                                next();
                            } else {
                                stop();
                            }
                        } else {
                            stop();
                        }
                    }
                });
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The flag is cleared before play() so that play takes its start branch
                        // instead of deferring again.
                        player.preparing = false;
                        if (player.playAfterPrepare) {
                            player.playAfterPrepare = false;
                            play(mMusic);
                        }
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.w(TAG, "PlayerEngineImpl fail, what (" + what + ") extra (" + extra + ")");
                        // Returning true marks the error as handled. Returning false lets
                        // MediaPlayer call the completion listener, which may advance to the next
                        // track.
                        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                            if (mPlayerEngineListener != null) {
                                mPlayerEngineListener.onTrackStreamError();
                            }
                            stop();
                            return true;
                        } else if (what == -1) {
                            long now = System.currentTimeMillis();
                            if (now - mLastFailTime > FAIL_TIME_FRAME) {
                                mTimesFailed = 1;
                                mLastFailTime = now;
                                Log.w(TAG, "PlayerEngineImpl " + mTimesFailed + " fail within FAIL_TIME_FRAME");
                            } else {
                                mTimesFailed++;
                                if (mTimesFailed > ACCEPTABLE_FAIL_NUMBER) {
                                    Log.w(TAG, "PlayerEngineImpl too many fails, aborting playback");
                                    if (mPlayerEngineListener != null) {
                                        mPlayerEngineListener.onTrackStreamError();
                                    }
                                    stop();
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });
                // Set before prepareAsync so that any play() call arriving during preparation
                // defers the start instead of calling start on an unprepared player.
                player.preparing = true;
                player.prepareAsync();
                if (mPlayerEngineListener != null) {
                    // Sent as soon as preparation begins, before the duration or position can be
                    // read.
                    mPlayerEngineListener.onTrackChanged();
                }
                return player;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            stop();
        }
        player.release();
        return null;
    }

    public int getmCurrentModel() {
        return mCurrentModel;
    }

    public void setmCurrentModel(int mCurrentModel) {
        this.mCurrentModel = mCurrentModel;
    }

    /**
     * Adds the state the engine tracks per player: whether prepare is pending, whether to start
     * when it ends, and which path it holds.
     */
    private class InternalMediaPlayer extends MediaPlayer {
        public boolean preparing = false;
        public boolean playAfterPrepare = false;
        public String playlistEntry;
    }

    @Override
    public void setListener(PlayerEngineListener playerEngineListener) {
        // Only one listener is kept; setting a new one replaces the old, and null stops the
        // progress loop.
        mPlayerEngineListener = playerEngineListener;
    }
}
