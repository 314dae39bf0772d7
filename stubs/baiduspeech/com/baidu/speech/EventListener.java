// Stand-in for the Baidu speech SDK (com.baidu.speech, bdasr), written from this app's callers.
package com.baidu.speech;

/** Receives the engine's events ("asr.ready", "asr.partial", ...) on the main thread. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
