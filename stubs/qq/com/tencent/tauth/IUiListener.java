// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth), written from this app's callers.
package com.tencent.tauth;

/** Result of a QQ call (share...). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
