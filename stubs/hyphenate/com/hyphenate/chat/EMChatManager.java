// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Message listeners of the logged-in user; {@link EMClient} hands them what it receives. */
public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void removeAllMessageListeners() {
        listeners.clear();
    }

    /** Loads the locally stored conversations into memory; the stand-in stores none. */
    public void loadAllConversations() {
    }

    /** One callback per message, on the caller's (the receiving) thread. */
    void deliver(EMMessage message) {
        List<EMMessage> batch = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            try {
                listener.onMessageReceived(batch);
            } catch (RuntimeException e) {
                Log.w("EMChatManager", "listener failed", e);
            }
        }
    }
}
