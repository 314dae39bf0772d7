package com.jalvolix.http.upload;

/**
 * Description: 多文件上传的总进度
 * <p>
 * Each file's body reports its own running byte count; this class adds them up into one
 * progress over the total length of all files. A count lower than the previous one means the
 * previous file has been written and the next one started.
 */
public class MultiFileProgressUtils {

    private final ProgressListener mListener;
    private long mTotalLength;
    /**
     * Bytes of the files already finished.
     */
    private long mFinishedLength;
    /**
     * Running count of the file being written.
     */
    private long mCurrentLength;

    public MultiFileProgressUtils(ProgressListener listener) {
        this.mListener = listener;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public void setTotalLength(long totalLength) {
        this.mTotalLength = totalLength;
    }

    public synchronized void onProgress(long cumulateWriteBytes) {
        if (cumulateWriteBytes < mCurrentLength) {
            mFinishedLength += mCurrentLength;
        }
        long writeBytes = cumulateWriteBytes >= mCurrentLength ? cumulateWriteBytes - mCurrentLength : cumulateWriteBytes;
        mCurrentLength = cumulateWriteBytes;
        long uploaded = mFinishedLength + mCurrentLength;
        if (mListener != null) {
            mListener.onProgress(uploaded, writeBytes, mTotalLength, uploaded >= mTotalLength);
        }
    }
}
