package net.brivolio.library.recognization;

import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.EventListener;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把识别引擎 "asr" 的事件翻译成 IRecogListener 的回调。
 * <p>
 * Events handled (name: params / data):
 * <ul>
 * <li>asr.loaded, asr.unloaded, asr.ready, asr.begin, asr.end, asr.long-speech.finish, asr.exit</li>
 * <li>asr.partial: params {"result_type":"partial_result"|"final_result"|"nlu_result",
 * "results_recognition":["best", ...], ...}; for nlu_result the text is in data</li>
 * <li>asr.finish: params {"error":0,"sub_error":0,"desc":"..."}; error != 0 is a failure</li>
 * <li>asr.volume: params {"volume-percent":n,"volume":n}</li>
 * <li>asr.audio: the audio bytes in data[offset, offset + length)</li>
 * </ul>
 * Callbacks always run on the main thread; an event raised on another thread is posted there.
 */
public class RecogEventAdapter implements EventListener {

    private final IRecogListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecogEventAdapter(IRecogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(final String name, final String params, byte[] data, int offset, int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(name, params, data, offset, length);
            return;
        }
        // The engine may reuse its buffer, so the bytes are copied before posting.
        final byte[] copy = data == null ? null : Arrays.copyOfRange(data, offset, offset + length);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(name, params, copy, 0, copy == null ? 0 : copy.length);
            }
        });
    }

    private void dispatch(String name, String params, byte[] data, int offset, int length) {
        if ("asr.loaded".equals(name)) {
            listener.onOfflineLoaded();
        } else if ("asr.unloaded".equals(name)) {
            listener.onOfflineUnLoaded();
        } else if ("asr.ready".equals(name)) {
            listener.onAsrReady();
        } else if ("asr.begin".equals(name)) {
            listener.onAsrBegin();
        } else if ("asr.end".equals(name)) {
            listener.onAsrEnd();
        } else if ("asr.partial".equals(name)) {
            RecogResult result = RecogResult.parseJson(params);
            if (result.isFinalResult()) {
                listener.onAsrFinalResult(result.getResultsRecognition(), result);
            } else if (result.isPartialResult()) {
                listener.onAsrPartialResult(result.getResultsRecognition(), result);
            } else if (result.isNluResult() && data != null) {
                listener.onAsrOnlineNluResult(new String(data, offset, length));
            }
        } else if ("asr.finish".equals(name)) {
            RecogResult result = RecogResult.parseJson(params);
            if (result.hasError()) {
                listener.onAsrFinishError(result.getError(), result.getSubError(), result.getDesc(),
                        result.getDesc(), result);
            } else {
                listener.onAsrFinish(result);
            }
        } else if ("asr.long-speech.finish".equals(name)) {
            listener.onAsrLongFinish();
        } else if ("asr.exit".equals(name)) {
            listener.onAsrExit();
        } else if ("asr.volume".equals(name)) {
            try {
                JSONObject json = new JSONObject(params);
                listener.onAsrVolume(json.optInt("volume-percent"), json.optInt("volume"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("asr.audio".equals(name)) {
            if (data != null && length > 0) {
                listener.onAsrAudio(data, offset, length);
            }
        }
    }
}
