/*
 * Callbacks the player engine uses to report start, pause, stop, track change, progress, duration
 * and errors.
 */
package com.jalvolix.medial;

public interface PlayerEngineListener {
    void onTrackStart();
    void onTrackPause();
    void onTrackStop();
    void onTrackChanged();
    void onTrackProgress(int playingMillis);
    void onTrackBuffering(int percent);
    void onDuration(int duration);
    void onTrackStreamError();
}
