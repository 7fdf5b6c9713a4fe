/*
 * Holds one download response: its status code, its declared content length and its body stream.
 * Whoever holds this object closes the stream through close().
 */
package download;

import java.io.IOException;
import java.io.InputStream;

public class DownloadResponse {
    public final int statusCode;
    public final int contentLength;
    public final InputStream stream;

    public DownloadResponse(int statusCode, int contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.contentLength = contentLength;
        this.stream = stream;
    }


    /**
     * A null stream makes this a no-op; otherwise any IOException from the stream propagates to
     * the caller.
     */
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    public InputStream getStream() {
        return stream;
    }

    public int getContentLength() {
        return contentLength;
    }


    public int getStatusCode() {
        return statusCode;
    }
}
