// Stand-in for the payment service (billing): every payment answers unpaid. Only a test's own
// call to setPaidForTests(true) makes it answer paid.
package app.pay;

public final class PaymentService {
    private static volatile boolean paidForTests;

    private PaymentService() {
    }

    /** Asks to pay an order; true when it is paid. */
    public static boolean pay(String orderId, String payType) {
        return paidForTests;
    }

    /** For tests only. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }
}
