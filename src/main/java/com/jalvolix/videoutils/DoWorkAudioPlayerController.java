/*
 * Audio controller for the exercise screens; it adds nothing to AudioPlayerController.
 */
package com.jalvolix.videoutils;

import android.content.Context;

/**
 * 做题页面（练习、章节内容）里的音频控制器，界面和操作与 AudioPlayerController 相同。
 */
public class DoWorkAudioPlayerController extends AudioPlayerController {

    public DoWorkAudioPlayerController(Context context) {
        super(context);
    }
}
