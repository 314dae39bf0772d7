// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat client. The stand-in talks to the app's own server (string resource {@code server_url}):
 * login is {@code POST chat/login} (form fields user, password); once logged in, a background
 * thread polls {@code GET chat/poll?user=..} about once a second and hands each text message it
 * gets to the registered {@link com.hyphenate.EMMessageListener}s.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    /** Error codes as the SDK numbers them. */
    private static final int ERROR_GENERAL = 1;
    private static final int ERROR_NETWORK = 2;
    private static final int ERROR_USER_ALREADY_LOGIN = 200;
    private static final int ERROR_USER_AUTHENTICATION_FAILED = 202;
    private static final long POLL_INTERVAL_MS = 1000;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private Context context;
    private boolean debugMode;
    private volatile String currentUser;
    private volatile Thread poller;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Starts the client for this application afresh: no session, no listeners. */
    public void init(Context context, EMOptions options) {
        // The options are ignored here, unlike the SDK, which takes its app key and settings from
        // them.
        logout(false);
        chatManager.removeAllMessageListeners();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Logs in on a background thread; the callback runs there too. */
    public void login(final String userName, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                doLogin(userName, password, callback);
            }
        }, "EMClient-login").start();
    }

    private synchronized void doLogin(String userName, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(ERROR_GENERAL, "EMClient.init was not called");
            return;
        }
        if (currentUser != null) {
            callback.onError(ERROR_USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        JSONObject answer;
        try {
            Request request = new Request.Builder().url(serverUrl() + "chat/login")
                    .post(new FormBody.Builder().add("user", userName).add("password", password).build())
                    .build();
            try (Response response = http.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    callback.onError(ERROR_NETWORK, "HTTP " + response.code());
                    return;
                }
                answer = new JSONObject(response.body().string());
            }
        } catch (Exception e) {
            callback.onError(ERROR_NETWORK, String.valueOf(e.getMessage()));
            return;
        }
        if (!answer.optBoolean("ok")) {
            callback.onError(ERROR_USER_AUTHENTICATION_FAILED, answer.optString("error", "login refused"));
            return;
        }
        currentUser = userName;
        // listeners are registered from onSuccess: receive only after it, so nothing is fetched unheard
        callback.onSuccess();
        startPolling(userName);
    }

    /** Stops receiving; returns 0 (no error). */
    public synchronized int logout(boolean unbindToken) {
        // unbindToken is ignored and 0 is always returned; in the SDK, true also unbinds the
        // device's push token and a failed logout returns an error code.
        currentUser = null;
        Thread t = poller;
        poller = null;
        if (t != null) {
            t.interrupt();
        }
        return 0;
    }

    private String serverUrl() {
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        return context.getString(id);
    }

    private void startPolling(final String user) {
        final HttpUrl url = HttpUrl.get(serverUrl() + "chat/poll").newBuilder()
                .addQueryParameter("user", user).build();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (poller == Thread.currentThread() && user.equals(currentUser)) {
                    try {
                        pollOnce(url);
                    } catch (IOException | org.json.JSONException e) {
                        if (debugMode) {
                            Log.d(TAG, "poll failed: " + e);
                        }
                    }
                    try {
                        Thread.sleep(POLL_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "EMClient-receive");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void pollOnce(HttpUrl url) throws IOException, org.json.JSONException {
        JSONArray messages;
        try (Response response = http.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
            messages = new JSONArray(response.body().string());
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            // Every polled message becomes a text body taken from its "text" field; the SDK's
            // messages can also carry image, voice, file and other bodies.
            chatManager.deliver(new EMMessage(new EMTextMessageBody(m.optString("text"))));
        }
    }
}
