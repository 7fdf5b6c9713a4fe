/*
 * Opens an HTTP connection to the task's current url with 15-second connect and read timeouts, and
 * returns the status code, content length and body in a DownloadResponse. The body is wrapped
 * together with its connection, so closing that stream also disconnects; callers should close it
 * even when they never read it.
 */
package download.network;

import com.kwai.magic.platform.android.download.DownloadTask;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadResponse;

/**
 * Opens the task's current CDN url and returns its status, length and body stream.
 */
public class DownloadScheduler {

    public DownloadResponse download(DownloadTask task) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(task.getCurrentUrl()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // getResponseCode() sends the request and blocks until the status line arrives, throwing
        // IOException on timeout or connection failure before any stream is wrapped.
        int statusCode = connection.getResponseCode();
        // getErrorStream() may return null when the server sends no body; the wrapper then reads
        // as an empty stream.
        InputStream body = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // getContentLength() is -1 when the response has no known length.
        return new DownloadResponse(statusCode, connection.getContentLength(),
                new ConnectionInputStream(body, connection));
    }

    /**
     * The body stream, which keeps its connection for header lookups and closes it with itself.
     */
    public static class ConnectionInputStream extends FilterInputStream {
        private final HttpURLConnection connection;

        public ConnectionInputStream(InputStream in, HttpURLConnection connection) {
            super(in);
            this.connection = connection;
        }

        public HttpURLConnection getConnection() {
            return connection;
        }

        @Override
        public void close() throws IOException {
            try {
                if (in != null) {
                    super.close();
                }
            } finally {
                connection.disconnect();
            }
        }

        @Override
        public int read() throws IOException {
            return in == null ? -1 : super.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return in == null ? -1 : super.read(b, off, len);
        }
    }
}
