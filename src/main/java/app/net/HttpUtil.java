/*
 * Talks to the SDK's server over HttpURLConnection. open gives every connection the same connect
 * and read timeout; post sends UTF-8 JSON text and reads the whole answer; postWithRetry wraps
 * post with URL building, JSON mapping and retries. testConnect only probes whether an address
 * returns any HTTP status. Each attempt opens and disconnects its own connection, so no connection
 * state is shared between calls.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.org.bjca.signet.ErrorCodes;
import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetConstants;
import cn.org.bjca.signet.SignetException;

/**
 * The SDK's requests to its server (SERVICE_URL).
 */
public class HttpUtil {

    /**
     * Whether the address answers at all.
     */
    public static boolean testConnect(String url) {
        try {
            HttpURLConnection connection = open(url);
            int code = connection.getResponseCode();
            connection.disconnect();
            // getResponseCode gives -1 when the reply is not valid HTTP, so any real status, 404
            // or 500 included, counts as reachable.
            return code > 0;
        } catch (IOException e) {
            // This also covers a malformed address, since MalformedURLException is an IOException.
            return false;
        }
    }

    /**
     * Posts the body (JSON text, or an object sent as JSON) to SERVICE_URL + action and reads the
     * answer as type; a failed connection is tried again up to RETRY_COUNT times.
     */
    public static <T> T postWithRetry(String action, Object body, Class<T> type) {
        // A String body is sent as it is; anything else goes through Gson first.
        String text = body instanceof String ? (String) body : JsonMapper.toJson(body);
        String url = SignetConfig.lookupConfigValue(SignetConfig.KEY_SERVICE_URL) + action;
        IOException failure = null;
        // Only IOException is retried, while a JsonSyntaxException from an unreadable answer
        // leaves at once. With a count of 3 and three failed posts, the message of the last
        // failure becomes the SignetException.
        for (int i = 0; i < SignetConstants.RETRY_COUNT; i++) {
            try {
                return JsonMapper.fromJson(post(url, text), type);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw new SignetException(ErrorCodes.ERROR_OTHER, failure.getMessage());
    }

    private static String post(String url, String text) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.close();
            // getInputStream throws IOException for an error status, so a 4xx or 5xx answer counts
            // as a failed try in postWithRetry.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return new String(answer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs on failure too, so each retry starts from a fresh connection.
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(SignetConstants.TIMEOUT_MILLIS);
        connection.setReadTimeout(SignetConstants.TIMEOUT_MILLIS);
        return connection;
    }
}
