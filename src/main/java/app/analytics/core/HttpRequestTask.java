/*
 * Runs one HTTP exchange on an HttpURLConnection set up from the public fields. It writes an
 * optional request body and reads the response through the NetworkTask of the host, then reports
 * the outcome to that task's SendCallback. execute opens and configures the connection. It writes
 * a body only for method value 3, records the status and headers, reads a body only for values 2
 * or 3, and always disconnects in its finally block. handleResult is called afterwards and
 * enqueues status, success or failure tasks on the sender. The host must be a NetworkTaskCallback,
 * since both methods cast it.
 */
package app.analytics.core;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;
import util.IntEnumUtil;

public class HttpRequestTask extends AbstractFrame {
    /**
     * Built with this instance in the constructor, and notified through onResponseReceived once
     * the status code has been read.
     */
    public ResponseTracker responseTracker;
    public boolean disconnected;
    public String url;
    public RequestHost host;
    public int responseCode = -1;
    public long contentLength = -1;

    public HttpURLConnection connection;
    public int connectTimeout = 10000;
    public int readTimeout = 15000;
    public boolean followRedirects = true;
    /**
     * Checked between the steps of execute, so a cancelled task stops before connecting, before
     * writing a body or before reading one.
     */
    public boolean cancelled;
    /**
     * Passed to HttpMethods.name for the verb and tested against 2 and 3, which decide whether a
     * body is written and read.
     */
    public int method;

    /**
     * A multi-map lets one header name carry several values, and addRequestProperty below adds
     * each pair without replacing earlier ones.
     */
    public final StringMultiMap<String, String> requestHeaders = new StringMultiMap<>();
    public final StringMultiMap<String, String> responseHeaders = new StringMultiMap<>();
    public final Object lock = new Object();
    public boolean secure = false;

    public HttpRequestTask() {
        responseTracker = new ResponseTracker(this);
    }

    public final void execute() throws Exception {
        if (cancelled) {
            return;
        }
        // Prefix a URL without a scheme with http://
        String str = url;
        url = !TextUtils.isEmpty(str) && Uri.parse(str).getScheme() == null ? "http://".concat(String.valueOf(str)) : str;

        // This is outside the try, so a malformed URL throws out of execute before any connection
        // exists.
        URL url = new URL(this.url);
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(HttpMethods.name(method));
            connection.setInstanceFollowRedirects(followRedirects);
            // Output is enabled only for method value 3, the only case that writes a body below.
            connection.setDoOutput(IntEnumUtil.matches(3, method));
            connection.setDoInput(true);
            TrafficStats.setThreadStatsTag(1234);
            for (Map.Entry<String, String> entry : requestHeaders.entries()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            // Requests whose body is not read below send an empty Accept-Encoding.
            if (!IntEnumUtil.matches(2, method) && !IntEnumUtil.matches(3, method)) {
                connection.setRequestProperty("Accept-Encoding", "");
            }
            if (cancelled) {
                return;
            }
            // For secure HTTPS requests the connection is opened first, and SslUtil then
            // configures the live HttpsURLConnection.
            if (secure && connection instanceof HttpsURLConnection) {
                connection.connect();
                SslUtil.configureSsl((HttpsURLConnection) connection);
            }
            if (IntEnumUtil.matches(3, method)) {
                OutputStream os = null;
                BufferedOutputStream bos = null;
                try {
                    os = connection.getOutputStream();
                    bos = new BufferedOutputStream(os);
                    // A body is written only when the host's task has both requestBody and
                    // bodyWriter; a host of another RequestHost type fails the cast.
                    if (host != null && !isCancelled()) {
                        NetworkTask task = ((NetworkTaskCallback) host).task;
                        byte[] data = task.requestBody;
                        if (data != null) {
                            BodyWriter frameParser = task.bodyWriter;
                            if (frameParser != null) {
                                frameParser.write(bos, data);
                            }
                        }
                    }
                } finally {
                    // The buffered stream is closed before the underlying one, and this happens
                    // even when the write throws.
                    IoUtil.close(bos);
                    IoUtil.close(os);
                }
            }
            // This blocks until the status line arrives, bounded by readTimeout.
            responseCode = connection.getResponseCode();
            responseTracker.onResponseReceived();
            // Each header's value list is flattened, so a name with two values gives two entries.
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                for (String value : entry.getValue()) {
                    responseHeaders.add(entry.getKey(), value);
                }
            }
            // For methods other than 2 and 3, the request ends after the status and headers.
            if (!IntEnumUtil.matches(2, method) && !IntEnumUtil.matches(3, method)) {
                return;
            }
            if (cancelled) {
                return;
            }
            InputStream stream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                // Only a 200 reads the normal stream. Any other code, for example 404 or 500,
                // reads the error stream instead.
                stream = (responseCode == HttpURLConnection.HTTP_OK) ?
                        connection.getInputStream() :
                        connection.getErrorStream();
                bufferedInputStream = new BufferedInputStream(stream);
                if (host != null && !isCancelled()) {
                    NetworkTask task = ((NetworkTaskCallback) host).task;
                    ResponseReader listener = task.responseReader;
                    if (listener != null) {
                        // The parsed result stays on the task for handleResult, which casts it to
                        // String.
                        task.responseObject = listener.read(bufferedInputStream);
                    }
                }
            } finally {
                IoUtil.close(bufferedInputStream);
                IoUtil.close(stream);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        } finally {
            disconnect();
        }
    }

    /**
     * The disconnected flag makes repeat calls do nothing, so the finally above and other callers
     * can both invoke this.
     */
    public final void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Uses the task's responseCode and responseObject, not the fields of this class.
     */
    public final void handleResult() {
        if (host == null) {
            return;
        }
        if (isCancelled()) {
            return;
        }
        NetworkTask task = ((NetworkTaskCallback) host).task;
        if (task.sendCallback != null && !task.isCancelled()) {
            SendCallback callback = task.sendCallback;
            String response = (String) task.responseObject;
            int code = task.responseCode;
            // Any code other than 200 gets a StatusTask. A 204 therefore gets a StatusTask plus a
            // SuccessTask, a 500 gets a StatusTask plus a FailureTask, and a 200 gets only a
            // SuccessTask.
            if (code != HttpURLConnection.HTTP_OK) {
                callback.sender.enqueue(new SendCallback.StatusTask(callback, code, response));
            }
            // Codes 200 through 299, and also 400, count as delivered.
            if (code >= 200 && code < 300 || code == HttpURLConnection.HTTP_BAD_REQUEST) {
                Logger.log(Log.WARN, callback.sender.tag, "Analytics report sent to " + callback.destination);
                AnalyticsSender.processResponse(response);
                if (response != null) {
                    "HTTP response: ".concat(response);
                }
                AnalyticsSender sender = callback.sender;
                String reportId = callback.reportId;
                String payload = callback.payload;
                sender.enqueue(new AnalyticsSender.SuccessTask(sender, code, reportId, payload));
                // onReportSent runs only on this delivered path.
                callback.sender.onReportSent();
            } else {
                Logger.log(Log.WARN, callback.sender.tag, "Analytics report sent with error " + callback.destination);
                AnalyticsSender sender = callback.sender;
                String reportId = callback.reportId;
                sender.enqueue(new AnalyticsSender.FailureTask(sender, reportId));
            }
        }
    }

    public interface RequestHost {}

    /**
     * Reads the flag while holding lock.
     */
    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }
}
