/*
 * Robolectric test of MyShippingAddressActivity with a MockWebServer it owns and shuts down in
 * finally. One queued reply holds two addresses for the address/list request made at start. The
 * test checks that the request path ends in address/list and that the list adapter reports both
 * entries. It then checks that, after rl_manage is tapped, the same RecyclerView's adapter still
 * reports both.
 */
package com.pelmevex.app204634.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The shipping-address page lists what address/list returns; "manage" shows the same rows for editing. */
@RunWith(RobolectricTestRunner.class)
public class MyShippingAddressActivityTest {

    @Test
    public void listsAddressesAndManageShowsThem() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            // Two addresses: the first has is_default 1, the second leaves it out. Both must be
            // listed, giving the count of 2.
            server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":[{\"aid\":1,\"is_default\":1,\"name\":\"a\",\"mobile\":\"1\",\"province\":\"p\",\"city\":\"c\",\"area\":\"r\",\"detail\":\"d\"},"
                    + "{\"aid\":2,\"name\":\"b\",\"mobile\":\"2\",\"province\":\"p\",\"city\":\"c\",\"area\":\"r\",\"detail\":\"e\"}]}"));
            MyShippingAddressActivity activity = Robolectric.buildActivity(MyShippingAddressActivity.class).setup().get();
            // Idling applies the reply before the path and the item count are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().endsWith("address/list"));
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(2, list.getAdapter().getItemCount());
            activity.findViewById(R.id.rl_manage).performClick();
            // No idle follows the click, and the count is read from the list found before it, so
            // the manage view must keep both rows as soon as the click returns.
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            server.shutdown();
        }
    }
}
