/*
 * Callback for upload progress: bytes sent so far, total bytes, and completion.
 */
package com.jalvolix.http.upload;

/**
 * Description: 文件上传进度
 */

public interface UpLoadProgressListener {
    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
