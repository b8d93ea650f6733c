/*
 * Creates the OrderApi client; any other interface passed to create throws
 * IllegalArgumentException. The base URL is looked up on each create, so the system property
 * overrides the string resource. Every request of the client POSTs the same body to base plus
 * "order".
 */
package app.order;

import com.weiw.voicer.R;

import base.ui.AppInitializer;

/**
 * Makes the order client. The base URL is the system property voicer.order.url, else the
 * order_base_url string; requests go to base + "order".
 */
public final class OrderService {
    public static final String URL_PROPERTY = "voicer.order.url";

    private OrderService() {
    }

    public static <T> T create(Class<T> api) {
        if (api != OrderApi.class) {
            throw new IllegalArgumentException("no order service for " + api.getName());
        }
        return api.cast(new Client(baseUrl() + "order"));
    }

    static String baseUrl() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = AppInitializer.getApplication().getString(R.string.order_base_url);
        }
        // A slash is added when missing, so bases ending in "api" and "api/" both give
        // "api/order".
        return url.endsWith("/") ? url : url + "/";
    }

    private static final class Client implements OrderApi {
        private final String url;

        Client(String url) {
            this.url = url;
        }

        @Override
        public OrderRequest<String> withAmount(long cents) {
            return new OrderRequest<String>(url, cents) {
                @Override
                protected String convert(OrderResult order) {
                    // The answer is reduced to its order id.
                    return order.orderId;
                }
            };
        }

        @Override
        public OrderRequest<OrderResult> withTotal(long cents) {
            // Same request and result as withPrice.
            return withPrice(cents);
        }

        @Override
        public OrderRequest<OrderResult> withPrice(long cents) {
            return new OrderRequest<OrderResult>(url, cents) {
                @Override
                protected OrderResult convert(OrderResult order) {
                    return order;
                }
            };
        }
    }
}
