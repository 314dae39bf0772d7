/*
 * Playback control contract: play a URI, move through a list, pause or stop, seek to a position or
 * by an offset, and set a listener.
 */
package com.jalvolix.medial;

public interface PlayerEngine {

    void play(String uri);
    void next();
    void prev();
    void pause();
    void stop();
    boolean isPlaying();
    void setListener(PlayerEngineListener listener);
    void forward(int duration);
    void seekTo(int ms);
    void rewind(int duration);
    void skipTo(int number);
    void prevList();
}
