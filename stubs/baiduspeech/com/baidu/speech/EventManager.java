// Stand-in for the Baidu speech SDK (com.baidu.speech, bdasr), written from this app's callers.
package com.baidu.speech;

/** An engine: commands go in through {@link #send}, events come out to the listeners. */
public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
