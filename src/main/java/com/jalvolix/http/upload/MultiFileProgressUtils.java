package com.jalvolix.http.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 多文件上传的总进度
 * <p>
 * Each file's body reports its own running byte count; this class adds them up into one
 * progress over the total length of all files. A file is taken as written once its count reaches
 * its own length, or when a count lower than the previous one comes; the next report then starts
 * the next file.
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
    /**
     * Length of each file, in the order setTotalLength added them.
     */
    private final List<Long> mFileLengths = new ArrayList<>();
    /**
     * Index in mFileLengths of the file being written.
     */
    private int mFileIndex;

    public MultiFileProgressUtils(ProgressListener listener) {
        this.mListener = listener;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public void setTotalLength(long totalLength) {
        mFileLengths.add(totalLength - mTotalLength);
        this.mTotalLength = totalLength;
    }

    public synchronized void onProgress(long cumulateWriteBytes) {
        while ((mFileIndex < mFileLengths.size() && mCurrentLength >= mFileLengths.get(mFileIndex))
                || cumulateWriteBytes < mCurrentLength) {
            mFinishedLength += mCurrentLength;
            mCurrentLength = 0;
            mFileIndex++;
        }
        long writeBytes = cumulateWriteBytes - mCurrentLength;
        mCurrentLength = cumulateWriteBytes;
        long uploaded = mFinishedLength + mCurrentLength;
        if (mListener != null) {
            mListener.onProgress(uploaded, writeBytes, mTotalLength, uploaded >= mTotalLength);
        }
    }
}
