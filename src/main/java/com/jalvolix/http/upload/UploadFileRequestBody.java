/*
 * Decorates another OkHttp RequestBody so an upload reports its progress. Content type and length
 * are passed straight through from the wrapped body. writeTo puts a counting sink between the
 * wrapped body and OkHttp's sink. Each chunk that passes through adds to a running total, and the
 * listener gets that total, the chunk size, the content length and a done flag.
 */
package com.jalvolix.http.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Description: 带上传进度的请求体
 * <p>
 * Wraps a RequestBody and reports every chunk written to the network to the ProgressListener.
 */
public class UploadFileRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressListener mProgressListener;

    public UploadFileRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.mRequestBody = requestBody;
        this.mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counting sink on every write, so a retried request counts from 0 again.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        // The buffered wrapper must be flushed afterwards, or bytes still held in its buffer never
        // reach the real sink and the last progress reports never fire.
        mRequestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {

        private long cumulateWriteBytes = 0L;
        private long contentLength = -1L;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are forwarded first, so a report comes only after the chunk reached the
            // delegate; if the delegate throws, nothing is counted.
            super.write(source, byteCount);
            // The length is asked once, on the first chunk, and cached, with -1 meaning not yet
            // asked. If the wrapped body itself answers -1 (unknown), it is asked again on every
            // chunk and the done flag stays false.
            if (contentLength == -1L) {
                contentLength = contentLength();
            }
            cumulateWriteBytes += byteCount;
            if (mProgressListener != null) {
                // done is true only when the total equals the length, for example on the third of
                // three 4096-byte chunks of a 12288-byte body.
                mProgressListener.onProgress(cumulateWriteBytes, byteCount, contentLength,
                        cumulateWriteBytes == contentLength);
            }
        }
    }
}
