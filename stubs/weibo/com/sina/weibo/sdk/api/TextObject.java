// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.api;

/** The text of a post. */
public class TextObject extends BaseMediaObject {
    public String text;
}
