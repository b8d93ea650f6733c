/*
 * Backs a purchase page with four plan options whose counts the user raises or lowers. Each
 * increment or decrement recomputes the sum of all plans' prices (in hundredths) and rewrites the
 * pay button label, showing the formatted total when it is non-zero. Tapping pay with a zero total
 * only shows a toast. Otherwise an order is requested through OrderService, and on success the
 * payment screen opens with the returned order id.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import app.order.OrderApi;
import app.order.OrderResult;
import app.order.OrderService;
import base.data.Resource;
import base.ui.AppInitializer;
import base.ui.page.BasePage;

import com.bs.cvoice.main.PayActivity;

import java.util.Locale;

public class PayViewModel extends BasePage {
    private final ObservableField<String> payButtonText = new ObservableField<>("立即开通");
    /**
     * Unit prices are in hundredths, so 1580 appears as 15.80 in the pay button label. Each option
     * holds this page as its listener.
     */
    private final QuantityOption plan30Days = new QuantityOption(1580, "¥ 15.8", "30天", this);
    private final QuantityOption plan15Days = new QuantityOption(1000, "¥ 10.0", "15天", this);
    private final QuantityOption plan40Days = new QuantityOption(1680, "¥ 16.8", "40天", this);
    private final QuantityOption plan1Day = new QuantityOption(1, "¥ 1", "1天", this);


    /**
     * Sums count × unit price across all four plans; for example, one 30-day plan and two 1-day
     * plans give 1580 + 2 = 1582.
     */
    private long getTotalPrice() {
        return plan30Days.getTotalPrice()
                + plan15Days.getTotalPrice()
                + plan40Days.getTotalPrice()
                + plan1Day.getTotalPrice();
    }

    public QuantityOption getPlan30Days() {
        return plan30Days;
    }

    public QuantityOption getPlan15Days() {
        return plan15Days;
    }

    public QuantityOption getPlan40Days() {
        return plan40Days;
    }

    public QuantityOption getPlan1Day() {
        return plan1Day;
    }

    public ObservableField<String> getPayButtonText() {
        return payButtonText;
    }

    public void onPlanDecrement(View view, QuantityOption option) {
        option.decrement(view);
        long totalPrice = getTotalPrice();
        // A zero total restores the plain label. Otherwise the total is divided by 100 and printed
        // with two decimals, so 1582 shows as 15.82.
        if (totalPrice == 0) {
            payButtonText.set("立即开通");
        } else {
            payButtonText.set(String.format(Locale.CHINA, "立即开通(￥%.2f)", (totalPrice / 100f)));
        }
    }

    public void onPlanIncrement(View view, QuantityOption option) {
        option.increment(view);
        // Uses the same label logic as onPlanDecrement, run after the count goes up.
        long totalPrice = getTotalPrice();
        if (totalPrice == 0) {
            payButtonText.set("立即开通");
        } else {
            payButtonText.set(String.format(Locale.CHINA, "立即开通(￥%.2f)", (totalPrice / 100f)));
        }
    }

    public void onPlanChanged(View view, QuantityOption option) {
        // do nothing
    }

    public void onPayClicked(View view) {
        // Every unit price is positive, so a zero total means no plan has a count above zero, and
        // no order is requested.
        if (getTotalPrice() == 0) {
            AppInitializer.showToast("未选中购买订单");
        } else {
            generateOrderAndPay();
        }
    }


    /**
     * Two requests go out with the same total. The first only logs its response; the second's
     * result hides the loading indicator and either opens PayActivity with the order id or shows a
     * failure toast.
     */
    public void generateOrderAndPay() {
        showLoading("生成订单中");
        OrderService.create(OrderApi.class)
                .withAmount(getTotalPrice())
                .request()
                .observe(this, new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> response) {
                        Log.e("xgf", "onChanged: " + response.getData());
                    }
                });
        OrderService.create(OrderApi.class)
                .withTotal(getTotalPrice())
                .request()
                .observe(this, new Observer<Resource<OrderResult>>() {
                    @Override
                    public void onChanged(Resource<OrderResult> result) {
                        Log.e("xgf", "---onChanged: " + result);
                        hideLoading();
                        // On failure the loading indicator is already hidden and the user stays on
                        // this page.
                        if (result.isSuccess()) {
                            PayActivity.start(getHostActivity(), result.getData().orderId, "04");
                        } else {
                            AppInitializer.showToast("订单生成失败");
                        }
                    }
                });
    }

    /**
     * Single-request variant: sends the total as the price and, on success, opens PayActivity with
     * a different code string than generateOrderAndPay uses.
     */
    public void generateOrderAndPayDirect() {
        showLoading("生成订单中");
        OrderService.create(OrderApi.class)
                .withPrice(getTotalPrice())
                .request()
                .observe(this, new Observer<Resource<OrderResult>>() {
                    @Override
                    public void onChanged(Resource<OrderResult> result) {
                        hideLoading();
                        if (result.isSuccess()) {
                            PayActivity.start(getHostActivity(), result.getData().orderId, "01");
                        } else {
                            AppInitializer.showToast("订单生成失败");
                        }
                    }
                });
    }
}
