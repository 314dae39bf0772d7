/*
 * Audio controller for a list row. It reports its player and row number to a callback as soon as
 * that player starts opening its source.
 */
package com.jalvolix.videoutils;

import android.content.Context;

/**
 * 列表行里的音频控制器。开始播放时把播放器和所在行号交给回调，列表重新绑定这一行时就能沿用
 * 正在播放的那个播放器。
 */
public class ListAudioPlayerController extends AudioPlayerController {

    private NiceVideoPlayerCallBack mNiceVideoPlayerCallBack;
    private int mPosition;

    public ListAudioPlayerController(Context context) {
        super(context);
    }

    /**
     * @param position 播放器所在的行
     */
    public void setNiceVideoPlayerCallBack(NiceVideoPlayerCallBack callBack, int position) {
        mNiceVideoPlayerCallBack = callBack;
        // The position is stored as given and reported unchanged, so a row that is bound to a new
        // position needs a new call.
        mPosition = position;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The parent updates the views first. start(), and restart() after an error, both pass
        // through PREPARING, so each new open is reported.
        super.onPlayStateChanged(playState);
        // Without a callback, the row plays like a plain audio controller.
        if (playState == NiceVideoPlayer.STATE_PREPARING && mNiceVideoPlayerCallBack != null) {
            mNiceVideoPlayerCallBack.callBackNiceVideoPlayer(mNiceVideoPlayer, mPosition);
        }
    }

    public interface NiceVideoPlayerCallBack {
        /**
         * Called when the player of row position starts opening its source.
         */
        void callBackNiceVideoPlayer(NiceVideoPlayer player, int position);
    }
}
