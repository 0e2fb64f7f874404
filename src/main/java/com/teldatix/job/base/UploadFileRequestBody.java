/*
 * Wraps a file as an application/octet-stream OkHttp RequestBody and reports upload progress.
 * writeTo routes the wrapped body's bytes through a CountingSink. The CountingSink adds each chunk
 * to a running total and passes that total and the full length to the FileUploadObserver.
 * contentType and contentLength delegate to the wrapped body.
 */
package com.teldatix.job.base;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * des:包装完成的RequestBody，带有进度回调，故名思意
 **/
public class UploadFileRequestBody<T> extends RequestBody {
    private RequestBody mRequestBody;

    private FileUploadObserver<T> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<T> fileUploadObserver) {
        this.mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        this.fileUploadObserver = fileUploadObserver;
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
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the Okio buffer through CountingSink into the real
        // sink; without it the last chunk would be neither sent nor counted.
        bufferedSink.flush();
    }


    /**
     * The byte count lives on each sink instance, and writeTo makes a new one per call, so a
     * repeated write starts again from zero.
     */
    protected final class CountingSink extends ForwardingSink {
        //当前写入字节数
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // Example: a 1000-byte file written as two 500-byte chunks reports (500, 1000) and
            // then (1000, 1000); contentLength() is queried again on every chunk.
            if (fileUploadObserver != null)
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
        }
    }
}
