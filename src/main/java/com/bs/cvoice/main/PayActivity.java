/*
 * Payment screen, opened through start with an order id and a pay type as extras. onCreate reads
 * the extras, binds the layout with this activity as its view model and sets the title; the
 * layout's buttons call onPayClick and onCancelClick. A successful payment posts true to
 * AppState.vip, shows a toast and closes the screen. A failed one only shows a toast and leaves
 * the screen open for another try.
 */
package com.bs.cvoice.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.editor.AppState;
import app.pay.PaymentService;
import app.ui.binding.DialogPayPlatformBinding;
import base.ui.AppInitializer;
import core.voice.app.editor.dialog.ToolbarActivity;

import com.weiw.voicer.R;

/**
 * Shows one order (dialog_pay_platform) and pays it through the payment service.
 */
public class PayActivity extends ToolbarActivity {
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_PAY_TYPE = "payType";

    private String orderId;
    private String payType;

    public static void start(Activity activity, String orderId, String payType) {
        activity.startActivity(new Intent(activity, PayActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_PAY_TYPE, payType));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        payType = intent.getStringExtra(EXTRA_PAY_TYPE);
        // The extras are read before the layout is bound; if the activity was opened without
        // start, they may be null and are passed on as they are.
        DialogPayPlatformBinding binding = (DialogPayPlatformBinding) bindLayout(R.layout.dialog_pay_platform);
        binding.setViewModel(this);
        setToolbarTitle(getString(R.string.pay_title));
    }

    public String getOrderText() {
        // Formats the order id into the pay_order_id string.
        return getString(R.string.pay_order_id, orderId);
    }

    public void onPayClick(View view) {
        // PaymentService.pay is called directly on the click's thread, and its boolean result
        // decides the branch.
        if (PaymentService.pay(orderId, payType)) {
            AppState.vip.postValue(true);
            AppInitializer.showToast(getString(R.string.pay_paid));
            finish();
        } else {
            AppInitializer.showToast(getString(R.string.pay_unpaid));
        }
    }

    public void onCancelClick(View view) {
        finish();
    }
}
