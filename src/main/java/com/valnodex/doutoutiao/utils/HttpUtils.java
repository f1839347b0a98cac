/*
 * Callers build an ordered form with params and send it with post. post runs request on a pooled
 * thread, parses the body with the shared Gson and hands the result to a main-thread Handler. Any
 * exception along the way, including the one request throws for a non-200 status, ends as a null
 * bean and so as onFailed; callers never see the exception.
 */
package com.valnodex.doutoutiao.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.valnodex.doutoutiao.app.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Does every request of the model implementations: posts the form to Constants.URL + path off the
 * main thread, reads the JSON answer into the given bean with Gson and answers on the main thread.
 * A File value is sent as its bytes in base64.
 */
public class HttpUtils {

    /**
     * Both methods are called on the main thread, so implementations may touch views.
     */
    public interface Callback<T> {
        void onSucceed(T bean);

        void onFailed();
    }

    /**
     * A cached pool reuses an idle thread or starts a new one, so concurrent posts do not wait on
     * each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * Builds the form from name, value pairs.
     */
    public static Map<String, Object> params(Object... pairs) {
        // LinkedHashMap keeps the given order in the sent form. A repeated name keeps its first
        // position but takes the last value.
        Map<String, Object> params = new LinkedHashMap<>();
        // Pairs must alternate name and value. An odd count throws ArrayIndexOutOfBoundsException
        // at the last name, and a non-String name throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return params;
    }

    public static <T> void post(final String path, final Map<String, Object> params, final Class<T> type,
                                final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Stays null on any failure, which the main-thread step below turns into onFailed.
                T bean = null;
                try {
                    bean = GSON.fromJson(request(path, params), type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T result = bean;
                // Posting through the main-looper Handler makes the callbacks run on the main
                // thread.
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onFailed();
                        } else {
                            callback.onSucceed(result);
                        }
                    }
                });
            }
        });
    }

    private static String request(String path, Map<String, Object> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                // The whole file is read into memory and sent as base64 text in that field.
                value = Base64.getEncoder().encodeToString(Files.readAllBytes(((File) value).toPath()));
            }
            // Each name and value is URL-encoded as UTF-8 and the pairs are joined with '&'. For
            // example, name "a b" with value 1 gives a+b=1, and a null value is sent as the text
            // null.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.URL + path).openConnection();
        // The connect waits at most 5 s and each read at most 10 s. A timeout throws and so ends
        // in onFailed.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // Any status but 200 is thrown, so error bodies are never parsed.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception(path + ": HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        // The body is collected fully and decoded as UTF-8 before Gson sees it.
        return body.toString("UTF-8");
    }
}
