// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.api;

/** A web page link card of a post. */
public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
