/*
 * Robolectric test of GiftIncomeActivity with a MockWebServer started and shut down around each
 * test and Retrofit pointed at its "v5_0/" path. It checks the gold detail link's label, taps it
 * and reads the intent the activity started from its shadow. That intent must name
 * CashDetailActivity and carry CASH_TYPE_GOLD under CASH_TYPE.
 */
package com.pelmevex.app204634.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift income screen's gold detail link shows its label and opens the gold cash details. */
@RunWith(RobolectricTestRunner.class)
public class GiftIncomeActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/").toString() + "v5_0/").build());
        MainLooperCalls.install();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void goldDetailLinkOpensGoldCashDetails() throws Exception {
        // The one queued reply answers the request the screen sends on start; the assertions below
        // do not read anything from it.
        server.enqueue(new MockResponse().setBody("{\"ret\":1,\"text\":\"\"}"));
        GiftIncomeActivity activity = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView detail = activity.findViewById(R.id.tv_gold_cash_detail);
        assertEquals("提现明细", detail.getText().toString());
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms (wall clock) of another test's tap
        detail.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enable of clicks, which later tests share
        // getNextStartedActivity returns null if the tap started nothing, and the next line then
        // throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashDetailActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing CASH_TYPE extra fail the check instead of matching by
        // chance.
        assertEquals(GiftIncomeActivity.CASH_TYPE_GOLD, next.getIntExtra(GiftIncomeActivity.CASH_TYPE, -1));
    }
}
