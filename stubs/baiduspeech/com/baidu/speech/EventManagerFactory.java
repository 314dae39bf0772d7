// Stand-in for the Baidu speech SDK (com.baidu.speech, bdasr), written from this app's callers.
package com.baidu.speech;

import android.content.Context;

/** Creates an engine by name; the stand-in has the recognizer, "asr". */
public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        if ("asr".equals(name)) {
            return new AsrEventManager();
        }
        throw new IllegalArgumentException("no engine named " + name);
    }
}
