// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth), written from this app's callers.
package com.tencent.tauth;

/** Why a QQ call failed (the app reads no detail of it). */
public class UiError {
}
