package com.jalvolix.http.upload;

/**
 * Description: 文件上传进度
 */

public interface ProgressListener {

    /**
     * @param cumulateWriteBytes 总上传了多少字节
     * @param writeBytes         每次上传的字节
     * @param contentLength      总共多少字节
     */
    void onProgress(long cumulateWriteBytes, long writeBytes, long contentLength, boolean done);
}
