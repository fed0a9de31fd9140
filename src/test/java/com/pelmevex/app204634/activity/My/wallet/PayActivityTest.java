/*
 * Robolectric tests of PayActivity with a MockWebServer started and shut down around each test;
 * each test registers on MyApplication's bus to catch PayResultEvent. The first test checks that
 * the payment info request uses the pay_info extra as order_id and that the amount is shown, and
 * that a back press reports result code 2 with the tag and order id. The second test selects
 * WeChat Pay, pays, and expects result 9000, a PaySuccessDialog, and the activity finishing once
 * the dialog is dismissed. Waits poll the main looper against a 5 second wall-clock deadline
 * because the answers can arrive after any single idle.
 */
package com.pelmevex.app204634.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.wedgit.dialog.PaySuccessDialog;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The pay screen reads the order it is given, tells its caller when the user leaves unpaid, and shows the success dialog when paid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the last PayResultEvent; it stays null until one is posted, and the second test polls
     * on that.
     */
    private PayResultEvent received;

    public void onEvent(PayResultEvent event) {
        received = event;
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.getBus().unregister(this);
        server.shutdown();
    }

    @Test
    public void showsOrderAndReportsCancelOnBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"title\":\"VIP\",\"money\":\"30.00\",\"balance\":\"5.00\"}}"));
        // pay_info is an int, 7, which must appear as order_id=7 in the info request; tag and
        // functionName are expected back in the result event.
        Intent intent = new Intent().putExtra("pay_info", 7).putExtra("tag", "t1").putExtra("functionName", "cb");
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("payment/info-for-pay") && request.getPath().contains("order_id=7"));
        // Polls until the amount text reads "￥30.00", built from the "30.00" in the reply, or
        // until 5 seconds have passed; the assertion after the loop reports a timeout.
        long end = System.currentTimeMillis() + 5000;
        TextView money = controller.get().findViewById(R.id.tv_pay_money);
        while (!"￥30.00".contentEquals(money.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("￥30.00", money.getText().toString());

        // The back press must post the cancel event before it returns, since the event is checked
        // with no looper idle in between.
        controller.get().onBackPressed();
        // Result code 2 means the user left without paying; the tag and order id are echoed from
        // the intent extras.
        assertEquals(2, received.getResultCode());
        assertEquals("t1", received.getTag());
        assertEquals(7, received.getOrderId());
    }

    @Test
    public void paidOrderShowsSuccessDialogThenCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"title\":\"VIP\",\"money\":\"30.00\",\"balance\":\"5.00\"}}"));
        // The second reply, with is_pay 1, answers the pay request sent from btn_pay.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{\"is_pay\":1}}"));
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("pay_info", 8)).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // payInfo stays null until the info reply has been applied, and paying before that point
        // would have no order to pay for.
        while (activity.payInfo == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // rl_pay_wx is tapped before btn_pay, so the pay request is expected to carry pay_type=2.
        activity.findViewById(R.id.rl_pay_wx).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        end = System.currentTimeMillis() + 5000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first takeRequest consumes the info request, so the one after it is the pay request
        // whose body is checked.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("pay_type=2"));
        // A paid order is reported with result code 9000.
        assertEquals(9000, received.getResultCode());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PaySuccessDialog && dialog.isShowing());
        // Dismissing the success dialog, followed by an idle, must finish the activity.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
