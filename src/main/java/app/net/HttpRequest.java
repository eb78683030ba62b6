/*
 * Performs one HTTPS GET request. The parameters are URL-encoded and appended to the base URL, the
 * headers collected by addHeader are set, and the response code and the UTF-8 body are returned as
 * an HttpResult. Headers must be added before execute is called. The stream and the connection are
 * released in a finally block even when reading fails.
 */
package app.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.log.DebugLog;

public class HttpRequest {

    private final String baseUrl;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpRequest(String baseUrl, Map<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Expects a non-empty map; the first entry is written without a leading '&'. Keys are not
     * encoded, and a null value gives "key=" with nothing after it. For example, {q: "a b"} gives
     * "q=a+b".
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        Map.Entry<String, String> item = iterator.next();
        result.append(item.getKey()).append("=");
        if (item.getValue() != null) {
            result.append(URLEncoder.encode(item.getValue(), "UTF-8"));
        }
        while (iterator.hasNext()) {
            item = iterator.next();
            result.append("&").append(item.getKey()).append("=");
            if (item.getValue() != null) {
                result.append(URLEncoder.encode(item.getValue(), "UTF-8"));
            }
        }
        return result.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // build query param string
        String query = buildQuery(params);
        if (query.isEmpty()) return url;
        // append the query to the URL and return
        if (url.contains("?")) {
            if (url.endsWith("&")) url += query;
            else url += "&" + query;
        } else
            url += "?" + query;
        return url;
    }

    private String readBody(InputStream in) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int numRead;
        // Reads in 8192-character chunks until read returns -1 at the end of the stream.
        char[] buffer = new char[8192];
        StringBuilder buf = new StringBuilder();
        while ((numRead = reader.read(buffer)) != -1) {
            buf.append(buffer, 0, numRead);
        }
        return buf.toString();
    }

    public HttpResult execute() throws IOException {
        int responseCode;
        String responseBody = null;
        InputStream responseStream = null;
        HttpsURLConnection connection = null;

        try {
            String url = appendQuery(baseUrl, params);
            DebugLog.getInstance().info("GET Request URL: " + url);
            // The cast accepts only https URLs; a plain http URL opens a connection of another
            // type, and the cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();

            // Both timeouts are 10 seconds; reaching either one throws SocketTimeoutException out
            // of execute.
            connection.setReadTimeout(10000 /* milliseconds */);
            connection.setConnectTimeout(10000 /* milliseconds */);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : headers.entrySet())
                connection.addRequestProperty(header.getKey(), header.getValue());
            connection.connect();

            responseCode = connection.getResponseCode();

            // For response codes of 400 and above, getInputStream throws IOException, so such
            // responses leave execute as an exception rather than a result.
            responseStream = connection.getInputStream();
            if (responseStream != null) {
                responseBody = readBody(responseStream);
            }
        } finally {
            if (responseStream != null) {
                responseStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResult(responseCode, responseBody);
    }

    /**
     * Returns this so that calls can be chained before execute; adding the same name again
     * replaces the earlier value.
     */
    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
