/*
 * Turns the IRecogListener callbacks that RecogEventAdapter raises into pooled android.os.Message
 * objects for the single abstract sendMessage, so a subclass sees recognition progress as a stream
 * of status codes. Callbacks that carry no status (offline load and unload, NLU, long-speech
 * finish, volume and audio) do nothing; the others all build their message in send.
 */
package net.brivolio.library.recognization;

import android.os.Message;

/**
 * 把识别回调转成 Message 交给 sendMessage。what 的取值：
 * <ul>
 * <li>2 {@link #STATUS_NONE}：识别会话退出，回到初始状态</li>
 * <li>3 {@link #STATUS_READY}：引擎就绪</li>
 * <li>4 {@link #STATUS_SPEAKING}：检测到说话开始</li>
 * <li>5 {@link #STATUS_RECOGNITION}：说话结束或有临时结果（obj 为临时结果）</li>
 * <li>6 {@link #STATUS_FINISHED}：arg2 为 1 时 obj 是最终结果；arg2 为 0 时只表示本次识别结束</li>
 * <li>1024 {@link #STATUS_ERROR}：识别出错，obj 为事件的原始 JSON</li>
 * </ul>
 */
public abstract class RecogStatusListener implements IRecogListener {

    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_ERROR = 1024;

    public abstract void sendMessage(Message message);

    @Override
    public void onOfflineLoaded() {
    }

    @Override
    public void onOfflineUnLoaded() {
    }

    @Override
    public void onAsrReady() {
        send(STATUS_READY, "", 0);
    }

    @Override
    public void onAsrBegin() {
        send(STATUS_SPEAKING, "", 0);
    }

    @Override
    public void onAsrEnd() {
        send(STATUS_RECOGNITION, "", 0);
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        // Only the best text, results[0], is sent; an empty array sends an empty string.
        send(STATUS_RECOGNITION, results.length > 0 ? results[0] : "", 0);
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        // arg2 set to 1 lets a receiver tell this apart from the end-of-session STATUS_FINISHED
        // below; for example final_result ["hello","hallo"] gives what 6, obj "hello", arg2 1.
        send(STATUS_FINISHED, results.length > 0 ? results[0] : "", 1);
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        send(STATUS_FINISHED, "", 0);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String errorMessage, String descMessage,
                                 RecogResult recogResult) {
        // obj is the whole asr.finish params text, or null if the event came with no params.
        send(STATUS_ERROR, recogResult.getOrigalJson(), 0);
    }

    @Override
    public void onAsrLongFinish() {
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onAsrExit() {
        send(STATUS_NONE, "", 0);
    }

    private void send(int what, String obj, int arg2) {
        // Message.obtain takes a cleared message from the pool, so arg1 stays 0; the message then
        // belongs to sendMessage, which in MyRecognizer copies it for each listener and recycles
        // it.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.arg2 = arg2;
        sendMessage(message);
    }
}
