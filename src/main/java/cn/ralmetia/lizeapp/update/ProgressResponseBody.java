/*
 * Acts as the response body between OkHttp and the download code. Reads pass through a counting
 * source that adds up the bytes delivered so far. After every read, it posts the running count
 * with the body's content length on the RxBus. Only the source is wrapped; content type and length
 * come straight from the wrapped body. The buffered source is built once and reused, so the count
 * runs across all reads of this body.
 */
package cn.ralmetia.lizeapp.update;

import cn.ralmetia.lizeapp.utils.rx.RxBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a download response body and posts a DownloadProgress (total, bytes read so far) on the
 * RxBus as the body is read, which FileCallback turns into onProgress calls.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(Response originalResponse) {
        this.responseBody = originalResponse.body();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Built on the first call and kept, so every caller reads through the same counter;
            // building a new wrapper on each call would restart bytesRead at zero.
            bufferedSource = Okio.buffer(countingSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source countingSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // -1 marks the end of the body: the count stays as it is.
                bytesRead += read != -1 ? read : 0;
                // Posted on every read, including the final -1 read, so subscribers also get a
                // last event carrying the full count. contentLength() is the wrapped body's value,
                // which OkHttp gives as -1 when the length is unknown.
                RxBus.getInstance().post(new DownloadProgress(contentLength(), bytesRead));
                return read;
            }
        };
    }
}
