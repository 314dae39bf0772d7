// Stand-in for the Baidu speech SDK (com.baidu.speech, bdasr), written from this app's callers.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recognizer ("asr"). Commands: asr.start (JSON params; "infile" = "#pkg.Class.method()", a
 * static method returning the audio InputStream, 16 kHz 16-bit mono PCM), asr.stop (end of input:
 * finish with the audio read so far), asr.cancel (abandon: no more events).
 * Events, in the SDK's order: asr.ready, asr.begin, asr.end, asr.partial (result_type
 * final_result), asr.finish ({"error":0,...} or an error), asr.exit.
 * This stand-in has no recognition model: it reads the audio and reports a final result with an
 * empty text. Without readable audio it reports asr.finish with error 3 (audio); a start while one
 * runs is refused with error 8 / sub_error -1 (busy). Error numbers follow the SDK's major codes.
 */
class AsrEventManager implements EventManager {
    private static final int ERROR_AUDIO = 3;
    private static final int ERROR_BUSY = 8;

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Id of the running recognition, 0 when idle; it ends when its asr.finish is delivered. */
    private volatile int session;
    /** A cancelled recognition's events are dropped. */
    private volatile int cancelled;
    private int lastSession;
    private volatile boolean stopRequested;

    @Override
    public void registerListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                if (session != 0) {
                    post(-1, "asr.finish", finishJson(ERROR_BUSY, -1, "recognizer busy")); // not tied to the running one
                    return;
                }
                final int id = ++lastSession;
                session = id;
                stopRequested = false;
                final String infile = infileOf(params);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        recognize(id, infile);
                    }
                }, "asr").start();
                break;
            case "asr.stop":
                stopRequested = true;
                break;
            case "asr.cancel":
                cancelled = session;
                session = 0;
                break;
            default:
                // other commands (offline engine load/unload...) have nothing to act on here
                break;
        }
    }

    private static String infileOf(String params) {
        if (params == null) {
            return null;
        }
        try {
            return new JSONObject(params).optString("infile", null);
        } catch (JSONException e) {
            return null;
        }
    }

    private void recognize(int id, String infile) {
        post(id, "asr.ready", "{}");
        long bytes = 0;
        try (InputStream in = openInfile(infile)) {
            byte[] buffer = new byte[3200]; // 100 ms of 16 kHz 16-bit audio
            int n;
            while (!stopRequested && cancelled != id && (n = in.read(buffer)) != -1) {
                bytes += n;
            }
        } catch (Exception e) {
            post(id, "asr.finish", finishJson(ERROR_AUDIO, ERROR_AUDIO * 1000 + 1, "audio not readable: " + e));
            post(id, "asr.exit", "{}");
            return;
        }
        post(id, "asr.begin", "{}");
        post(id, "asr.end", "{}");
        try {
            // no recognition model: the final result has no text
            JSONObject result = new JSONObject()
                    .put("result_type", "final_result")
                    .put("results_recognition", new JSONArray().put(""))
                    .put("best_result", "")
                    .put("audio_ms", bytes / 32)
                    .put("error", 0);
            post(id, "asr.partial", result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(id, "asr.finish", finishJson(0, 0, "Speech Recognize success."));
        post(id, "asr.exit", "{}");
    }

    /** Calls the static method named by "#pkg.Class.method()", as the SDK does. */
    private static InputStream openInfile(String infile) throws Exception {
        if (infile == null || !infile.startsWith("#")) {
            throw new IllegalArgumentException("no \"infile\" method given (the stand-in has no microphone)");
        }
        String call = infile.substring(1);
        if (call.endsWith("()")) {
            call = call.substring(0, call.length() - 2);
        }
        int dot = call.lastIndexOf('.');
        Method method = Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1));
        InputStream in = (InputStream) method.invoke(null);
        if (in == null) {
            throw new IllegalStateException(infile + " returned null");
        }
        return in;
    }

    private static String finishJson(int error, int subError, String desc) {
        try {
            return new JSONObject().put("error", error).put("sub_error", subError).put("desc", desc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(final int id, final String name, final String params) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled == id) {
                    return;
                }
                if ("asr.finish".equals(name)) {
                    synchronized (AsrEventManager.this) {
                        if (session == id) {
                            session = 0;
                        }
                    }
                }
                for (EventListener listener : listeners) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            }
        });
    }
}
