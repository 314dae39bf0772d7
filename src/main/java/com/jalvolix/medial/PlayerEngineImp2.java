/*
 * Plays audio URIs one at a time through a single MediaPlayer subclass and reports progress,
 * duration and state changes to one listener. play builds a player for a new URI and prepares it
 * asynchronously. While the player is preparing, play only sets playAfterPrepare, and the prepared
 * callback then calls play again to start it. next, prev and skipTo move the Playlist selection
 * and replay; a finished track advances only in mode 0 and only if it is not the last one. Two
 * Handlers drive a repeating position report and a one-shot duration report, and bursts of error
 * -1 are counted to decide when to stop.
 */
package com.jalvolix.medial;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.jalvolix.utils.StringUtils;

import java.io.IOException;

public class PlayerEngineImp2 implements PlayerEngine {

    private static final String TAG = PlayerEngineImp2.class.getSimpleName();
    /**
     * Error -1 aborts playback on the third failure that falls within FAIL_TIME_FRAME ms of the
     * first failure of a burst; see onError.
     */
    private static final int ACCEPTABLE_FAIL_NUMBER = 2;
    private static final long FAIL_TIME_FRAME = 1000;
    /**
     * Built eagerly when the class loads, and its Handlers bind to that thread's Looper, so the
     * loading thread must have one, such as the main thread.
     */
    private static final PlayerEngineImp2 instance = new PlayerEngineImp2();
    private InternalMediaPlayer mCurrentMediaPlayer;
    private PlayerEngineListener mPlayerEngineListener;
    /**
     * A value of 0 auto-advances to the next track on completion; any other value stops after each
     * track.
     */
    private int mCurrentModel = 0;

    public Playlist mPlaylist = null;
    /**
     * Last URI passed to play; the prepared callback replays this value rather than the URI the
     * player was built with.
     */
    private String mMusic = null;
    private Playlist prevPlaylist = null;
    /**
     * Reposts itself on every run with no delay while a listener is set, so only clearing the
     * listener ends the loop; a null player only skips the report.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mPlayerEngineListener != null) {
                if (mCurrentMediaPlayer != null) {
                    mPlayerEngineListener.onTrackProgress(getCurrentPosition());
                }
                mHandler.post(this);
            }
        }
    };
    /**
     * One-shot task that play posts once per start; it sends the duration, which is 0 when no
     * player exists or getDuration throws.
     */
    private Runnable mDurationTimeTask = new Runnable() {
        public void run() {
            if (mPlayerEngineListener != null) {
                if (mCurrentMediaPlayer != null) {
                    mPlayerEngineListener.onDuration(getDuration());
                }
            }
        }
    };
    /**
     * Start of the current failure burst; it is reset only when a failure arrives more than
     * FAIL_TIME_FRAME after it.
     */
    private long mLastFailTime = 0;
    private long mTimesFailed = 0;
    /**
     * Both Handlers use the Looper of the thread that creates the instance, so the tasks and their
     * listener calls run on that thread.
     */
    private Handler mHandler = new Handler();
    private Handler mDurationHandler = new Handler();

    public PlayerEngineImp2() {
        mPlaylist = new Playlist();
    }

    public static PlayerEngineImp2 getInstance() {
        return instance;
    }

    public void next() {
        if (mPlaylist != null) {
            mPlaylist.selectNext();
            play(mPlaylist.getMusic());
        }
    }

    public void pause() {
        if (mCurrentMediaPlayer != null) {
            // Pausing while still preparing only cancels the pending start, so onPrepared won't
            // call play; no onTrackPause is sent in that case.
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

    /**
     * Returns 0 when there is no player or when the call throws.
     */
    public int getDuration() {
        int durat = 0;
        if (mCurrentMediaPlayer != null) {
            try {
                durat = mCurrentMediaPlayer.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return durat;
    }

    public int getCurrentPosition() {
        int position = 0;
        try {
            if (mCurrentMediaPlayer != null) {
                position = mCurrentMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Appends to the playlist without playing; call skipTo or play to start.
     */
    public void setPlayList(String uri) {
        mPlaylist.addPlaylistEntry(uri);
    }

    public void clearPlayList() {
        // Resets the selection to the first slot even though the list is emptied; the current
        // player keeps running.
        mPlaylist.selected = 0;
        if (mPlaylist.playlist != null) {
            mPlaylist.playlist.clear();
        }
    }

    public void play(String uri) {
        try {
            // An empty or null URI is ignored entirely, and the current player is left untouched.
            if (!StringUtils.isEmpty(uri)) {
                this.mMusic = uri;
                if (mCurrentMediaPlayer == null) {
                    mCurrentMediaPlayer = build(uri);
                }
                // A freshly built player has no playlistEntry yet, so this test only rebuilds an
                // existing player whose URI differs; the same URI keeps the player, so a paused
                // track resumes.
                if (!StringUtils.isEmpty(mCurrentMediaPlayer.playlistEntry) && !mCurrentMediaPlayer.playlistEntry.equals(uri)) {
                    cleanUp();
                    mCurrentMediaPlayer = build(uri);
                } else {
                    Log.d("playerror", "mCurrentMediaPlayer.playlistEntry is null");
                }
                // build returns null when setup fails, so a rebuilt player may be missing at this
                // point.
                if (mCurrentMediaPlayer != null) {
                    mCurrentMediaPlayer.playlistEntry = uri;
                    // On the first play of a new URI, build has set preparing, so the else branch
                    // runs; onPrepared then clears preparing and calls play again, which reaches
                    // start. A URI that is already playing falls through, and nothing happens.
                    if (!mCurrentMediaPlayer.preparing) {
                        if (!mCurrentMediaPlayer.isPlaying()) {
                            mHandler.removeCallbacks(mUpdateTimeTask);
                            // Removing before reposting restarts the progress loop with a
                            // one-second delay, so repeated starts don't stack into several loops.
                            mHandler.postDelayed(mUpdateTimeTask, 1000);
                            mDurationHandler.removeCallbacks(mDurationTimeTask);
                            mDurationHandler.post(mDurationTimeTask);
                            // A selection of -1 is treated as the first entry once something
                            // actually starts.
                            if (mPlaylist.selected == -1) {
                                mPlaylist.selected = 0;
                            }

                            mCurrentMediaPlayer.start();

                            if (mPlayerEngineListener != null) {
                                mPlayerEngineListener.onTrackStart();
                            }
                        }
                    } else {
                        mCurrentMediaPlayer.playAfterPrepare = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void prev() {
        if (mPlaylist != null) {
            mPlaylist.selectPrev();
            play(mPlaylist.getMusic());
        }
    }

    public void skipTo(int number) {
        mPlaylist.select(number);
        play(mPlaylist.getMusic());
    }

    public void stop() {
        cleanUp();
        if (mPlayerEngineListener != null) {
            mPlayerEngineListener.onTrackStop();
        }
    }

    public void cleanUp() {
        if (mCurrentMediaPlayer != null) {
            try {
                mCurrentMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // release runs even if stop throws, and the field is nulled so that the next play
                // builds a new player.
                mCurrentMediaPlayer.release();
                mCurrentMediaPlayer = null;
            }
        }
    }

    /**
     * Returns a player that is already preparing asynchronously, or null after releasing it when
     * the path is empty or setup throws; an empty path also stops the current playback first.
     */
    private InternalMediaPlayer build(final String playlistEntry) {

        InternalMediaPlayer player = new InternalMediaPlayer();
        String mp3Path = playlistEntry;
        if (!StringUtils.isEmpty(mp3Path)) {

            Log.i(TAG, "mp3 path:" + mp3Path);
            try {
                player.setDataSource(mp3Path);
                player.setScreenOnWhilePlaying(true);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        // Advances only from indexes 0 to size-2: with 3 entries, index 1 moves on
                        // to index 2, while index 2 (the last) or -1 stops.
                        if (mPlaylist.getSelectedIndex() >= 0 && mPlaylist.getSelectedIndex() < mPlaylist.playlist.size() - 1) {

                            // model 0 plays the list through
                            if (mCurrentModel == 0) {
                                // Releases the finished player first so that play builds a fresh
                                // one for the next entry.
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

                // Effectively final copy for the callback, since player itself is reassigned to
                // null in the catch blocks below.
                final InternalMediaPlayer player2 = player;
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    public void onPrepared(MediaPlayer mp) {
                        player2.preparing = false;
                        if (player2.playAfterPrepare) {
                            player2.playAfterPrepare = false;
                            play(mMusic);
                        }
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.w(TAG, "PlayerEngineImpl fail, what (" + what + ") extra (" + extra + ")");

                        // Returning false makes MediaPlayer call the completion listener
                        // afterwards, so errors that don't stop playback here can still advance or
                        // stop it through onCompletion.
                        switch (what) {
                            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                                // the player can't recover from this error, so playback is stopped
                                if (mPlayerEngineListener != null) {
                                    mPlayerEngineListener.onTrackStreamError();
                                }
                                stop();
                                return true;
                            case -1:
                                // With FAIL_TIME_FRAME at 1000, failures at 0, 400 and 900 ms
                                // count 1, 2 and 3, and the third aborts; failures at 0, 600 and
                                // 1200 ms reset at 1200, because 1200 - 0 > 1000.
                                long now = System.currentTimeMillis();
                                if ((now - mLastFailTime) > FAIL_TIME_FRAME) {
                                    // reset fail times since previous fail is out of the time frame,
                                    // and this fail is the first one
                                    mTimesFailed = 1;
                                    mLastFailTime = now;
                                    Log.w(TAG, "PlayerEngineImpl " + mTimesFailed + " fail within FAIL_TIME_FRAME");
                                } else {
                                    // accumulate valid fail numbers within specific time frame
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
                                break;
                        }
                        return false;
                    }
                });
                // Set before prepareAsync so that play and isPlaying treat the player as not ready
                // until onPrepared clears the flag.
                player.preparing = true;
                player.prepareAsync();
                if (mPlayerEngineListener != null) {
                    // Sent as soon as preparation begins, before the track can play.
                    mPlayerEngineListener.onTrackChanged();
                }
            } catch (IllegalArgumentException e) {
                player.release();
                player = null;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                player.release();
                player = null;
                e.printStackTrace();
            } catch (IOException e) {
                player.release();
                player = null;
                e.printStackTrace();
            }
        } else {
            // Stops and releases the current player and notifies onTrackStop before discarding the
            // unused new one.
            this.stop();
            player.release();
            player = null;
        }

        return player;
    }

    public boolean isPlaying() {
        // Reports false while the player is preparing, without calling into it.
        return mCurrentMediaPlayer != null && !mCurrentMediaPlayer.preparing && mCurrentMediaPlayer.isPlaying() ? true : false;
    }

    public void setListener(PlayerEngineListener l) {
        if (mPlayerEngineListener != null) {
            mPlayerEngineListener = null;
        }
        mPlayerEngineListener = l;
    }

    /**
     * Adds the URI the player was built for and two flags that play, pause and onPrepared use to
     * defer the start until preparation finishes.
     */
    private class InternalMediaPlayer extends MediaPlayer {
        public String playlistEntry;
        public boolean preparing = false;
        public boolean playAfterPrepare = false;
    }

    /**
     * Requires a current player, or this throws NullPointerException; the offset is added to the
     * current position, so 5000 + 10000 seeks to 15000 ms.
     */
    public void forward(int duration) {
        mCurrentMediaPlayer.seekTo(mCurrentMediaPlayer.getCurrentPosition() + duration);
    }

    /**
     * Same precondition: only valid while a player exists.
     */
    public void seekTo(int ms) {
        mCurrentMediaPlayer.seekTo(ms);
    }

    /**
     * Subtracts from the current position, so 15000 - 10000 seeks to 5000 ms; a current player is
     * required here too.
     */
    public void rewind(int duration) {
        mCurrentMediaPlayer.seekTo(mCurrentMediaPlayer.getCurrentPosition() - duration);
    }

    @Override
    public void prevList() {
        if (prevPlaylist != null) {
        }
    }

    public int getmCurrentModel() {
        return mCurrentModel;
    }

    /**
     * The completion listener reads this each time a track ends, so a change takes effect at the
     * next track end.
     */
    public void setmCurrentModel(int mCurrentModel) {
        this.mCurrentModel = mCurrentModel;
    }

}
