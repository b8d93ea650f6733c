/*
 * Sends one order request per call. request() starts a daemon thread that runs post() and delivers
 * the Resource through LiveData.postValue, so observers get it on the main thread. post() builds
 * the JSON body, checks the status and the order id, and hands the parsed OrderResult to the
 * subclass's convert() for the final value. I/O and JSON parse failures become error Resources
 * instead of exceptions.
 */
package app.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import base.data.Resource;

/**
 * One order request: POSTs {"amount": cents} as JSON on a background thread and posts the
 * parsed answer (or the failure) to the returned LiveData.
 */
public abstract class OrderRequest<T> {
    private static final Gson GSON = new Gson();
    private final String url;
    private final long cents;

    protected OrderRequest(String url, long cents) {
        this.url = url;
        this.cents = cents;
    }

    /**
     * Called only with a non-null result whose orderId is set.
     */
    protected abstract T convert(OrderResult order);

    public LiveData<Resource<T>> request() {
        final MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        // Each call sends a new POST; a daemon thread does not hold up process exit.
        Thread thread = new Thread(() -> result.postValue(post()), "order-request");
        thread.setDaemon(true);
        thread.start();
        return result;
    }

    private Resource<T> post() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            JsonObject body = new JsonObject();
            // Example: 1999 cents is sent as {"amount":1999}.
            body.addProperty("amount", cents);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status but 200, other 2xx codes included, is an error such as "HTTP 500", and
            // the body is not read.
            if (code != HttpURLConnection.HTTP_OK) {
                return Resource.error("HTTP " + code);
            }
            OrderResult order;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson returns null for an empty body, which the next check turns into an error.
                order = GSON.fromJson(in, OrderResult.class);
            }
            if (order == null || order.orderId == null) {
                return Resource.error("no order id in the answer");
            }
            return Resource.success(convert(order));
        } catch (IOException | JsonParseException e) {
            // String.valueOf turns a missing message into the text "null".
            return Resource.error(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
