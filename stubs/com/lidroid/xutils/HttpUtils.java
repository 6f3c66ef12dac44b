// Stand-in for xUtils' HttpUtils: sends each request over HttpURLConnection on a
// worker thread and calls the callback back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, unlike xUtils, whose send returns an HttpHandler that can cancel the
     * request.
     */
    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<T> callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = execute(method, url, params);
                    mainHandler.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>((T) body));
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.toString()), e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private static String execute(HttpMethod method, String url, RequestParams params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod(method.name());
        try {
            // Only POST sends params or an entity here; xUtils also sends a body for PUT.
            if (method == HttpMethod.POST) {
                byte[] body;
                HttpEntity entity = params == null ? null : params.getEntity();
                if (entity != null) {
                    body = readAll(entity.getContent());
                    if (entity.getContentType() != null)
                        conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                } else {
                    StringBuilder form = new StringBuilder();
                    if (params != null) {
                        for (String[] field : params.getFields()) {
                            if (form.length() > 0) form.append('&');
                            form.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
                                    .append(field[1] == null ? "" : URLEncoder.encode(field[1], "UTF-8"));
                        }
                    }
                    body = form.toString().getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                }
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            // A non-2xx status reaches onFailure as IOException text, while xUtils gives an
            // HttpException carrying the status code.
            if (code < 200 || code >= 300)
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
