/*
 * Tests the VIP purchase flow against a local order server: plan counters and the total on the pay
 * button, creating an order and opening PayActivity, and how order failures surface. setUp points
 * the app at a fresh server through the "voicer.order.url" property and clears the VIP flag, and
 * tearDown stops it. Order requests finish off the main thread, so await polls and idles the main
 * looper until the expected UI result shows up.
 */
package com.bs.cvoice.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weiw.voicer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.editor.AppState;
import app.order.OrderApi;
import app.order.OrderResult;
import app.order.OrderService;
import app.order.server.OrderServer;
import base.data.Resource;

@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private OrderServer server;

    @Before
    public void setUp() throws Exception {
        AppState.privacyAgreed.postValue(true);
        AppState.vip.postValue(false);
        server = OrderServer.start(0);
        System.setProperty("voicer.order.url", server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The VIP page as MainActivity's toolbar opens it. */
    private static Activity openVip() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toolbar's first child holds the buttons; child 2 is the one that opens VipActivity,
        // which the assertion below checks.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.toolBar)).getChildAt(0);
        bar.getChildAt(2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), intent.getComponent().getClassName());
        Activity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return vip;
    }

    /**
     * Clicks the view the given number of times, then idles once, so every posted update is
     * applied before the caller reads the UI.
     */
    private static void click(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls the condition every 20 ms, idling the main looper so posted callbacks can run, and
     * fails after 500 tries (about 10 seconds).
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void countsAndLabelFollowPlusMinusAndPayAtZeroToasts() {
        Activity vip = openVip();
        assertEquals("立即开通", text(vip, R.id.payButton));
        click(vip, R.id.plan30DaysMinus, 1);
        // Minus at zero leaves the count at 0, so counts never go negative.
        assertEquals("0", text(vip, R.id.plan30DaysCount));
        click(vip, R.id.plan30DaysPlus, 1);
        click(vip, R.id.plan15DaysPlus, 3);
        click(vip, R.id.plan15DaysMinus, 1);
        assertEquals("1", text(vip, R.id.plan30DaysCount));
        assertEquals("2", text(vip, R.id.plan15DaysCount));
        // One 30-day plan plus two 15-day plans (three plus, one minus) give the total of 35.80
        // shown in the label.
        assertEquals("立即开通(￥35.80)", text(vip, R.id.payButton));
        click(vip, R.id.plan30DaysMinus, 2);
        // More minus clicks than the counts (2 against 1, 3 against 2) stop at 0, and the label
        // drops its price.
        click(vip, R.id.plan15DaysMinus, 3);
        assertEquals("0", text(vip, R.id.plan30DaysCount));
        assertEquals("0", text(vip, R.id.plan15DaysCount));
        assertEquals("立即开通", text(vip, R.id.payButton));
        click(vip, R.id.payButton, 1);
        assertEquals("未选中购买订单", ShadowToast.getTextOfLatestToast());
        // Paying with nothing selected only shows a toast; no order reaches the server.
        assertTrue(server.getOrders().isEmpty());
    }

    @Test
    public void payMakesOrderForTotalThenPayActivityAnswersUnpaid() throws Exception {
        Activity vip = openVip();
        click(vip, R.id.plan30DaysPlus, 1);
        click(vip, R.id.plan15DaysPlus, 2);
        click(vip, R.id.payButton, 1);
        await(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent intent = shadowOf(vip).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        String orderId = intent.getStringExtra(PayActivity.EXTRA_ORDER_ID);
        // The same 1 + 2 selection is stored as 3580, the 35.80 total in hundredths, under the
        // order id passed to PayActivity.
        assertEquals(Long.valueOf(3580), server.getOrders().get(orderId));
        assertEquals("04", intent.getStringExtra(PayActivity.EXTRA_PAY_TYPE));

        Activity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(text(pay, R.id.orderIdText).contains(orderId));
        click(pay, R.id.payButton, 1);
        // The server has not marked this order paid, so checking it shows the unpaid toast, keeps
        // VIP off and leaves the page open.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.vip.getValue());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void orderErrorsBecomeResourceErrorAndFailureToast() throws Exception {
        Resource<OrderResult>[] answer = new Resource[1];
        // A zero price is rejected by the server with status 400, and the request turns that into
        // a failed Resource whose message is "HTTP 400".
        OrderService.create(OrderApi.class).withPrice(0).request().observeForever(r -> answer[0] = r);
        await(() -> answer[0] != null);
        assertFalse(answer[0].isSuccess());
        assertEquals("HTTP 400", answer[0].getMessage());

        // With the server down, the order request from the page fails, so only the failure toast
        // appears and no pay screen starts.
        server.stop();
        Activity vip = openVip();
        click(vip, R.id.plan1DayPlus, 1);
        click(vip, R.id.payButton, 1);
        await(() -> "订单生成失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(vip).getNextStartedActivity());
    }
}
