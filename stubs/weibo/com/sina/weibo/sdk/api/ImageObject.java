// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), written from this app's callers.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** A picture of a post (JPEG bytes). */
public class ImageObject extends BaseMediaObject {
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = jpeg(bitmap);
    }
}
