package com.jalvolix.entity.newstyle.evenbus;

import android.text.TextUtils;

/**
 * EventBus message carrying a plain text key such as "home_refresh". Compare
 * MessageEvent2, which carries a chat message.
 */
public class MessageEvent {

    private String mMessage;

    public MessageEvent(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mMessage);
    }
}
