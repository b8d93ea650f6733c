package app.editor;

import android.view.View;

import b.l.c0;
import b.l.w;

/**
 * One plan with a quantity counter. Prices are in cents, so a total is count × unitPrice, e.g. 2 ×
 * 1580 = 3160.
 */
public class QuantityOption {
    private final String priceText;
    private final String durationText;
    private final long unitPrice;
    private final w selected = new w();
    private final c0 count = new c0(0);
    private PayViewModel listener;

    public QuantityOption(long unitPrice, String priceText, String durationText, PayViewModel listener) {
        this.unitPrice = unitPrice;
        this.listener = listener;
        this.priceText = priceText;
        this.durationText = durationText;
    }

    public long getTotalPrice() {
        return count.v() * unitPrice;
    }

    public c0 getCount() {
        return count;
    }

    public String getDurationText() {
        return durationText;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public w getSelected() {
        return selected;
    }

    public String getPriceText() {
        return priceText;
    }

    /**
     * The count never goes below zero. Decrementing at zero does nothing.
     */
    public void decrement(View view) {
        if (count.v() == 0) {
            return;
        }
        count.w(count.v() - 1);
    }

    public void increment(View view) {
        count.w(count.v() + 1);
    }
}
