package net.brivolio.library.control;

import android.content.Context;
import android.os.Message;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.ArrayList;
import java.util.List;

import net.brivolio.library.recognization.RecogEventAdapter;
import net.brivolio.library.recognization.RecogStatusListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦克风录音识别（"asr" 引擎），全进程共用一个。识别时录到的音频由引擎存为 start 给出的 pcm 文件。
 * <p>
 * Every added listener receives every status message (see RecogStatusListener for the codes);
 * listeners tell their own recognition apart by getRecogId(), set before start().
 */
public class MyRecognizer {

    private static MyRecognizer sInstance;

    private final EventManager asr;
    private final List<RecogStatusListener> listeners = new ArrayList<>();
    private String recogId = "";

    private MyRecognizer(Context context) {
        asr = EventManagerFactory.create(context.getApplicationContext(), "asr");
        asr.registerListener(new RecogEventAdapter(new RecogStatusListener() {
            @Override
            public void sendMessage(Message message) {
                // A listener may add another one while handling, so a copy of the list is used.
                for (RecogStatusListener listener : new ArrayList<>(listeners)) {
                    listener.sendMessage(Message.obtain(message));
                }
                message.recycle();
            }
        }));
    }

    public static synchronized MyRecognizer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MyRecognizer(context);
        }
        return sInstance;
    }

    public void addRecogStatusListener(RecogStatusListener listener) {
        listeners.add(listener);
    }

    public void removeRecogStatusListener(RecogStatusListener listener) {
        listeners.remove(listener);
    }

    public void setRecogId(String recogId) {
        this.recogId = recogId;
    }

    public String getRecogId() {
        return recogId;
    }

    /**
     * 开始识别（英语模型 pid 1737，长语音：不自动断句结束，直到 stop），录音保存到 pcmPath
     */
    public void start(String pcmPath) {
        JSONObject params = new JSONObject();
        try {
            params.put("pid", 1737);
            params.put("vad.endpoint-timeout", 0);
            params.put("accept-audio-volume", false);
            params.put("accept-audio-data", true);
            params.put("outfile", pcmPath);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        asr.send("asr.start", params.toString(), null, 0, 0);
    }

    /**
     * 停止录音，等待最终结果
     */
    public void stop() {
        asr.send("asr.stop", "{}", null, 0, 0);
    }

    /**
     * 取消识别，不再返回结果
     */
    public void cancel() {
        asr.send("asr.cancel", "{}", null, 0, 0);
    }
}
