// Stand-in for the order server (billing): an HTTP server on 127.0.0.1 that reads the posted
// JSON {"amount": cents} and answers {"orderId": "<fresh id>", "amount": cents}.
package app.order.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class OrderServer {
    private final HttpServer server;
    private final AtomicLong sequence = new AtomicLong();
    private final Map<String, Long> orders = Collections.synchronizedMap(new LinkedHashMap<>());

    private OrderServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static OrderServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        OrderServer orderServer = new OrderServer(http);
        http.createContext("/order", orderServer::handle);
        http.start();
        return orderServer;
    }

    /** The base URL to put in the voicer.order.url system property. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The orders made so far: order id to amount in cents. */
    public Map<String, Long> getOrders() {
        synchronized (orders) {
            return new LinkedHashMap<>(orders);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST only");
            }
            JsonElement body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            long amount = body.getAsJsonObject().get("amount").getAsLong();
            if (amount <= 0) {
                throw new IllegalArgumentException("amount must be positive");
            }
            String orderId = String.format("VO%d%04d", System.currentTimeMillis(), sequence.incrementAndGet());
            orders.put(orderId, amount);
            answer.addProperty("orderId", orderId);
            answer.addProperty("amount", amount);
        } catch (RuntimeException e) {
            // Not JSON, no amount, or a bad amount.
            status = 400;
            answer.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
