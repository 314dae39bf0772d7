/*
 * Implements every IRecogListener callback with an empty body, so subclasses override only the
 * events they care about and the rest are silently dropped. The volume, audio, NLU, long-finish
 * and offline load callbacks stay empty in InFileASRStateListener, so the engine's reports on
 * those reach no one.
 */
package com.jalvolix.utils.recode.pcmrecode;

import net.brivolio.library.recognization.IRecogListener;
import net.brivolio.library.recognization.RecogResult;

public class BaseASRStatusListener implements IRecogListener {

    private String TAG = "BaseASRStatusListener";

    @Override
    public void onOfflineLoaded() {
    }

    @Override
    public void onOfflineUnLoaded() {
    }

    @Override
    public void onAsrReady() {

    }

    @Override
    public void onAsrBegin() {

    }

    @Override
    public void onAsrEnd() {
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {

    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {

    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {

    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String errorMessage, String descMessage, RecogResult recogResult) {

    }

    @Override
    public void onAsrLongFinish() {
    }

    /**
     * Left empty; ASRHelper also switches off volume callbacks in its start parameters.
     */
    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    /**
     * Raw audio chunks are ignored here; the data, offset and length are not kept.
     */
    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onAsrExit() {
    }
}
