package app.order;

/**
 * Order requests for an amount in cents. withAmount answers the bare order id.
 */
public interface OrderApi {
    OrderRequest<String> withAmount(long cents);

    OrderRequest<OrderResult> withTotal(long cents);

    OrderRequest<OrderResult> withPrice(long cents);
}
