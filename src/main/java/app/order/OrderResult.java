package app.order;

/**
 * The order server's answer, read with Gson.
 */
public class OrderResult {
    public String orderId;
}
