/*
 * Drives a record-then-recognise flow and fans its state out to registered listeners. A lazily
 * created shared instance hooks the PCM recorder's state callbacks and a speech EventManager's
 * recognition callbacks, and both paths map their events onto one ASRHelperState enum through
 * dispenseMessage, which stores the current state and notifies listeners in the order they were
 * added. Callers obtain the instance, add listeners, record with startRecode and stopRecode, then
 * feed a saved audio file to startRecognition. release stops or cancels whatever the last state
 * shows is running, drops the engine and recorder, and clears the shared instance so the next
 * getInstance builds a fresh one. Separately, getMark sends a scoring request and forwards its
 * result to one caller-supplied observer.
 */
package com.jalvolix.utils.recode.pcmrecode;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.VoiceMeasurementEntity;
import com.jalvolix.http.services.HomeWorkService;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brivolio.library.recognization.RecogEventAdapter;
import net.brivolio.library.recognization.inputstream.InFileStream;

import org.json.JSONObject;

public class ASRHelper {

    private static final String TAG = "ASRHelper";

    /**
     * The context is used only when the instance is first built; later calls return the existing
     * instance whatever context they pass, until release() clears it.
     */
    public static synchronized ASRHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ASRHelper(context);
        }
        return mInstance;
    }

    /**
     * The static wasInit flag only produces a log warning if an unreleased instance existed;
     * construction still goes ahead. The listener list and state are set before the recorder and
     * engine are hooked up because their callbacks report through dispenseMessage.
     */
    private ASRHelper(Context context) {
        if (wasInit) {
            Log.e(TAG, "还未调用release()，请勿新建一个新类");
        }
        wasInit = true;
        listeners = new ArrayList<>();
        mState = ASRHelperState.STATE_NONE;
        initRecode();
        initASR(context);
    }

    public void setRecogId(String helperId){
        this.mHelperId = helperId;
    }

    public String getRecogId() {
        return mHelperId;
    }

    /**
     * The list allows duplicates, so a listener added twice is notified twice per state change.
     */
    public void addASRHelperStatusListener(ASRHelperStatusListener listener) {
        listeners.add(listener);
    }

    public void removeASRHelperStatusListener(ASRHelperStatusListener listener) {
        listeners.remove(listener);
    }

    public void cleanASRHelperStatusListener() {
        listeners.clear();
    }

    public static boolean hasInstance() {
        return mInstance != null;
    }

    public void release() {

        // Listeners are cleared first, so the state changes caused by stopping or cancelling below
        // are still stored in mState but reach no listener.
        cleanASRHelperStatusListener();

        // The action depends on the last dispatched state: while recording, or in STATE_NONE, the
        // recorder is stopped; during any recognition state the engine is cancelled; after a stop,
        // an error or a busy report nothing is running and nothing is done.
        switch (mState) {
            case STATE_NONE:
            case STATE_RECODING:
                if (pcmRecode != null) {
                    pcmRecode.stopRecord();
                }
                break;
            case STATE_RECOGNITION_READY:
            case STATE_RECOGNITION_BEGIN:
            case STATE_RECOGNITION_PARTIAL_RESULT:
            case STATE_RECOGNITION_FINAL_RESULT:
            case STATE_RECOGNITION_END:
            case STATE_RECOGNITION_FINISH:
                cancelRecognition();
                break;
            case STATE_STOP_RECODE:
            case STATE_RECODE_ERROR:
            case STATE_RECOGNITION_ERROR:
            case STATE_RECOGNITION_BUSY:
                break;
        }

        if (mInstance != null) {
            mInstance = null;
        }
        if (asr != null) {
            if (isOfflineEngineLoaded) { //卸载离线资源
                asr.send("asr.kws.unload", null, null, 0, 0);
                isOfflineEngineLoaded = false;
            }
            // Unregistering before dropping the reference stops later engine callbacks from
            // reaching this instance.
            asr.unregisterListener(eventListener);
            asr = null;
        }
        if (pcmRecode != null) {
            pcmRecode = null;
        }

        // Resetting wasInit lets the next instance be built without the warning, and clearing the
        // observer means a scoring request still in flight no longer forwards its result.
        wasInit = false;
        mGetMarkObservable = null;
        mGettingMark = false;
    }

    //开始录音步骤一：获取实例
    private void initRecode() {
        // The recorder is obtained from its own shared instance, and its state listener is
        // replaced by this helper's.
        pcmRecode = PcmRecode.getInstance();
        //录音相关状态的监听
        pcmRecode.setOnStateListener(new PcmRecode.OnState() {

            @Override
            public void onStateChanged(PcmRecode.RecodeState state) {
                handleRecodeState(state);
            }

        });
    }

    //步骤二：设置录音相关参数并开始录音
    public void startRecode(boolean getPcmData, String pcmSavePath, String asrSavePath) {
        // After release() the recorder reference is null and the call does nothing; the flag and
        // paths go to the recorder unchanged.
        if (pcmRecode != null) {
            pcmRecode.startRecord(getPcmData, pcmSavePath, asrSavePath);
        }
    }

    //步骤三：停止录音
    public void stopRecode() {
        if (pcmRecode != null) {
            pcmRecode.stopRecord();
        }
    }

    //录音状态的处理
    private void handleRecodeState(PcmRecode.RecodeState state) {
        // Recorder states are translated into helper states; any other recorder state is ignored
        // and leaves mState unchanged.
        switch (state) {
            case IDLE://初始状态
                dispenseMessage(ASRHelperState.STATE_NONE, null);
                break;
            case ERROR://录制错误
                dispenseMessage(ASRHelperState.STATE_RECODE_ERROR, null);
                break;
            case RECORDING://正在录制
                dispenseMessage(ASRHelperState.STATE_RECODING, null);
                break;
            case STOP_RECORD://已结束录制
                dispenseMessage(ASRHelperState.STATE_STOP_RECODE, null);
                break;
            default:
                break;
        }
    }

    //==============================================================================================

    private void initASR(Context context) {
        // 注册识别事件的监听
        eventListener = new RecogEventAdapter(new InFileASRStateListener() {
            @Override
            public void sendMessage(Message msg) {
                handleRecognitionMsg(msg);
            }
        });
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(eventListener);
    }

    //开始文件识别
    public void startRecognition(Context context, File file) {

        // The parameters go to the engine as one JSON object: volume callbacks off, an endpoint
        // timeout of 0 for long speech, the pid value as given, and an infile entry naming the
        // static factory that supplies 16 kHz input.
        Map<String, Object> params = new HashMap<>();
        //不回调音量
        params.put("accept-audio-volume",false);
        params.put("vad.endpoint-timeout", 0); // 长语音
        params.put("pid", 1737);

        //自定义输入音频流，16K采样率
        params.put("infile", "#net.brivolio.library.recognization.inputstream.InFileStream.create16kStream()");

        try {
            FileInputStream inputStream = new FileInputStream(file);
            // The input stream is static and shared, so it is reset and pointed at this file
            // before asr.start; the engine then reads the file through the factory named in
            // params.
            InFileStream.reset();
            InFileStream.setInputStream(inputStream);

            String json = new JSONObject(params).toString();
            asr.send("asr.start", json, null, 0, 0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dispenseMessage(ASRHelperState.STATE_RECOGNITION_ERROR, null);
        }

        Log.i(TAG, "startRecognition: ");
    }

    //停止文件识别
    public void stopRecognition(){
        Log.i(TAG, "stopRecognition: ");
        // Sends asr.stop with empty JSON params to the same engine instance that was started.
        asr.send("asr.stop", "{}", null, 0, 0);
    }

    //取消文件识别
    public void cancelRecognition(){
        Log.i(TAG, "cancelRecognition: ");
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    //语音识别的状态监听
    private void handleRecognitionMsg(Message msg) {
        Log.i(TAG, "handleRecognitionMsg: " + msg.what);
        // Status codes are mapped to helper states. READY, BEGIN, PARTIAL_RESULT, FINAL_RESULT,
        // FINISH and ERROR pass the Message on, so listeners can read the text in msg.obj. NONE,
        // END, EXIT and BUSY pass null, and EXIT returns the helper to STATE_NONE. Unknown codes
        // are ignored.
        switch (msg.what) {
            case InFileASRStateListener.InFileASRStatus.STATUS_NONE:
                dispenseMessage(ASRHelperState.STATE_NONE, null);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_READY:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_READY, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_BEGIN:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_BEGIN, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_END:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_END, null);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_PARTIAL_RESULT:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_PARTIAL_RESULT, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_FINAL_RESULT:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_FINAL_RESULT, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_FINISH:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_FINISH, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_ERROR:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_ERROR, msg);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_EXIT:
                dispenseMessage(ASRHelperState.STATE_NONE, null);
                break;
            case InFileASRStateListener.InFileASRStatus.STATUS_BUSY:
                dispenseMessage(ASRHelperState.STATE_RECOGNITION_BUSY,null);
                break;
        }
    }

    /**
     * Only READY through END count as recognising; FINISH, ERROR, BUSY, NONE and every recording
     * state return false.
     */
    public boolean isRecognition() {
        switch (mState) {
            case STATE_RECOGNITION_READY:
            case STATE_RECOGNITION_BEGIN:
            case STATE_RECOGNITION_PARTIAL_RESULT:
            case STATE_RECOGNITION_FINAL_RESULT:
            case STATE_RECOGNITION_END:
                return true;
        }
        return false;
    }

    //评分操作
    public void getMark(int contentId, String fileUrl,String video,Observer<BaseEntity<VoiceMeasurementEntity>> marksObserver) {
        // The flag is set before the request starts. The stored observer replaces any earlier one,
        // so callbacks from an older request still in flight go to the newest observer.
        mGettingMark = true;
        mGetMarkObservable = marksObserver;
        if(mHomeWorkService == null){
            // The service is looked up from the application component only on the first call and
            // then reused.
            mHomeWorkService = ZKYJApplication.mApp.getAppComponent().getHomeWorkService();
        }
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // they are forwarded to the stored observer.
        mHomeWorkService.voiceMeasurement(UserInfoUtils.getToken(),
                contentId,
                fileUrl,video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<VoiceMeasurementEntity>>() {

                    @Override
                    public void onCatchNext(BaseEntity<VoiceMeasurementEntity> measurementEntityBaseEntity) {
                        if (mGetMarkObservable != null) {
                            mGetMarkObservable.onNext(measurementEntityBaseEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared on error or completion, not when a result arrives,
                        // so isGettingMark stays true between onNext and onComplete.
                        mGettingMark = false;
                        if (mGetMarkObservable != null) {
                            mGetMarkObservable.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mGetMarkObservable != null) {
                            mGetMarkObservable.onComplete();
                        }
                        mGettingMark = false;
                    }
                });
    }

    public boolean isGettingMark() {
        return mGettingMark;
    }

    /**
     * mState is updated even when there are no listeners, so getHelperState and isRecognition
     * reflect the last event either way. Listeners run synchronously on whichever thread raised
     * the recorder or engine callback.
     */
    private void dispenseMessage(ASRHelperState helperState, Message message) {
        mState = helperState;
        if (ArrayListUtils.isListEmpty(listeners)) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStatusChange(helperState, message);
        }
    }

    public ASRHelperState getHelperState() {
        return mState;
    }

    public boolean isRecoding(){
        return mState == ASRHelperState.STATE_RECODING;
    }

    private PcmRecode pcmRecode;
    /**
     * The static reference holds the shared instance; release() sets it back to null.
     */
    private static ASRHelper mInstance;

    private EventListener eventListener;
    private EventManager asr;
    private List<ASRHelperStatusListener> listeners;
    private ASRHelperState mState;

    private String mHelperId;

    //是否已加载离线资源
    private boolean isOfflineEngineLoaded;

    //false 已释放
    private static boolean wasInit = false;

    /**
     * True from getMark until the request completes or fails.
     */
    private boolean mGettingMark = false;

    private HomeWorkService mHomeWorkService;

    private Observer<BaseEntity<VoiceMeasurementEntity>> mGetMarkObservable;

    /**
     * msg is null for states that carry no engine data; otherwise msg.obj holds the text from
     * InFileASRStateListener.
     */
    public interface ASRHelperStatusListener {
        void onStatusChange(ASRHelperState status, Message msg);
    }

    /**
     * One enum covers both sources: the recording states come from the recorder and the
     * RECOGNITION states from the speech engine.
     */
    public enum ASRHelperState {
        STATE_NONE,
        STATE_RECODING,
        STATE_STOP_RECODE,
        STATE_RECODE_ERROR,
        STATE_RECOGNITION_READY,
        STATE_RECOGNITION_BEGIN,
        STATE_RECOGNITION_PARTIAL_RESULT,
        STATE_RECOGNITION_FINAL_RESULT,
        STATE_RECOGNITION_END,
        STATE_RECOGNITION_FINISH,
        STATE_RECOGNITION_ERROR,
        STATE_RECOGNITION_BUSY
    }

}
