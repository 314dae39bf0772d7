/*
 * Turns speech-engine callbacks into Android Messages whose what field holds an InFileASRStatus
 * code and whose obj field holds a text payload. Each overridden callback logs, builds the Message
 * through the private helper, and hands it to the abstract sendMessage, which ASRHelper implements
 * by routing to its own status mapping. Callbacks left to the base class produce no Message.
 * STATUS_NONE is declared but is not sent by this class.
 */
package com.jalvolix.utils.recode.pcmrecode;

import android.os.Message;
import android.util.Log;

import net.brivolio.library.recognization.RecogResult;

public abstract class InFileASRStateListener extends BaseASRStatusListener {

    private final String TAG = "InFileASRStateListener";

    @Override
    public void onAsrReady() {
        super.onAsrReady();
        Log.i(TAG, "onAsrReady: ");
        // For lifecycle events the payload is a fixed Chinese label rather than recognised text.
        sendMessage("引擎准备", InFileASRStatus.STATUS_READY);
    }

    @Override
    public void onAsrBegin() {
        super.onAsrBegin();
        Log.i(TAG, "onAsrBegin: ");
        sendMessage("正在识别", InFileASRStatus.STATUS_BEGIN);
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        super.onAsrPartialResult(results, recogResult);
        Log.i(TAG, "onAsrPartialResult: " + recogResult.getOrigalJson());
        // Only the first candidate string is forwarded, and the array must hold at least one
        // entry.
        sendMessage(results[0], InFileASRStatus.STATUS_PARTIAL_RESULT);
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();

        Log.i(TAG, "onAsrEnd: ");
        sendMessage("识别结束", InFileASRStatus.STATUS_END);
    }

    @Override
    public void onAsrFinalResult(String[] mResults, RecogResult recogResult) {
        super.onAsrFinalResult(mResults, recogResult);
        Log.i(TAG, "onAsrFinalResult: " + recogResult.getOrigalJson());
        sendMessage(mResults[0], InFileASRStatus.STATUS_FINAL_RESULT);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String errorMessage, String descMessage, RecogResult recogResult) {
        super.onAsrFinishError(errorCode, subErrorCode, errorMessage, descMessage, recogResult);

        Log.i(TAG, "onAsrFinishError:  errorCode: " + errorCode + " subErrorCode: "
                + subErrorCode + " errorMessage: " + errorMessage + " descMessage: " + descMessage);

        // The exact pair errorCode 8 with subErrorCode -1 is reported as STATUS_BUSY, and every
        // other pair as STATUS_ERROR; both carry the raw JSON of the result.
        if (errorCode == 8 && subErrorCode == -1) {
            sendMessage(recogResult.getOrigalJson(), InFileASRStatus.STATUS_BUSY);
        } else {
            sendMessage(recogResult.getOrigalJson(), InFileASRStatus.STATUS_ERROR);
        }
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        super.onAsrFinish(recogResult);
        Log.i(TAG, "onAsrFinish: ");
        // Finish and exit carry an empty string; listeners get their text from the FINAL_RESULT
        // message instead.
        sendMessage("", InFileASRStatus.STATUS_FINISH);
    }

    @Override
    public void onAsrExit() {
        super.onAsrExit();
        Log.i(TAG, "onAsrExit: ");
        sendMessage("", InFileASRStatus.STATUS_EXIT);
    }

    private void sendMessage(String content, int status) {
        // Message.obtain reuses a pooled Message instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = status;
        msg.obj = content;
        sendMessage(msg);
    }

    /**
     * Implementations receive every Message on the thread that raised the engine callback.
     */
    public abstract void sendMessage(Message msg);

    /**
     * ASRHelper switches on these codes, so any new code also needs a case there, or it is
     * ignored.
     */
    public interface InFileASRStatus {
        int STATUS_NONE = 0;
        int STATUS_READY = 1;
        int STATUS_BEGIN = 2;
        int STATUS_END = 3;
        int STATUS_PARTIAL_RESULT = 4;
        int STATUS_FINAL_RESULT = 5;
        int STATUS_FINISH = 6;
        int STATUS_ERROR = 7;
        int STATUS_EXIT = 8;
        int STATUS_BUSY = 9;
    }

}
