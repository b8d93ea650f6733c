/*
 * Represents one purchasable plan: a fixed unit price and display texts, plus an observable count
 * the UI binds to. decrement stops at zero, increment has no upper bound, and getTotalPrice
 * multiplies the current count by the unit price as a long.
 */
package app.editor;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class QuantityOption {
    private final String priceText;
    private final String durationText;
    private final long unitPrice;
    private final ObservableBoolean selected = new ObservableBoolean();
    private final ObservableInt count = new ObservableInt(0);
    private PayViewModel listener;

    public QuantityOption(long unitPrice, String priceText, String durationText, PayViewModel listener) {
        this.unitPrice = unitPrice;
        this.listener = listener;
        this.priceText = priceText;
        this.durationText = durationText;
    }

    public long getTotalPrice() {
        // For example, a count of 3 at unit price 1000 gives 3000, and a count of 0 gives 0.
        return count.get() * unitPrice;
    }

    public ObservableInt getCount() {
        return count;
    }

    public String getDurationText() {
        return durationText;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public ObservableBoolean getSelected() {
        return selected;
    }

    public String getPriceText() {
        return priceText;
    }

    public void decrement(View view) {
        // Returning early keeps the count from going below zero; at zero the count is not set, so
        // no change is fired.
        if (count.get() == 0) {
            return;
        }
        count.set(count.get() - 1);
    }

    public void increment(View view) {
        count.set(count.get() + 1);
    }
}
