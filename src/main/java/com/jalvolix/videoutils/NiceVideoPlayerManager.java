package com.jalvolix.videoutils;

/**
 * Keeps the one player that is playing now. Starting a player releases the one before it, so two
 * clips never sound at the same time.
 */
public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer mCurrentNiceVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * Called by a player that starts opening its source. An earlier player is released first.
     */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mCurrentNiceVideoPlayer != player) {
            releaseNiceVideoPlayer();
            mCurrentNiceVideoPlayer = player;
        }
    }

    /**
     * Called by a player that has released itself, so it is no longer held here.
     */
    void clearCurrent(NiceVideoPlayer player) {
        if (mCurrentNiceVideoPlayer == player) {
            mCurrentNiceVideoPlayer = null;
        }
    }

    /**
     * Pauses the current player if it is playing or buffering while playing.
     */
    public void pauseNiceVideoPlayer() {
        if (mCurrentNiceVideoPlayer != null
                && (mCurrentNiceVideoPlayer.isPlaying() || mCurrentNiceVideoPlayer.isBufferingPlaying())) {
            mCurrentNiceVideoPlayer.pause();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mCurrentNiceVideoPlayer != null) {
            NiceVideoPlayer player = mCurrentNiceVideoPlayer;
            mCurrentNiceVideoPlayer = null;
            player.release();
        }
    }

    /**
     * 全屏时按返回键先退出全屏，返回 true 表示已处理
     */
    public boolean onBackPressd() {
        if (mCurrentNiceVideoPlayer != null && mCurrentNiceVideoPlayer.isFullScreen()) {
            mCurrentNiceVideoPlayer.exitFullScreen();
            return true;
        }
        return false;
    }
}
