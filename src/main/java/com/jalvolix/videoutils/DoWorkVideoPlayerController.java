package com.jalvolix.videoutils;

import android.content.Context;

/**
 * 做题页面（练习、章节内容）里的视频控制器，界面和操作与 VideoPlayerController 相同。
 */
public class DoWorkVideoPlayerController extends VideoPlayerController {

    /**
     * @param orientation 全屏时的屏幕方向，"LANDSCAPE" 横屏，"PORTRAIT" 竖屏
     */
    public DoWorkVideoPlayerController(Context context, String orientation) {
        super(context, orientation);
    }
}
