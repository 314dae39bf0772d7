// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate;

/** Result of an asynchronous call such as login; called on a background thread. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
