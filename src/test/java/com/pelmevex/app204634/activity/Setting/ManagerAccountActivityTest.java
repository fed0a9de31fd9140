package com.pelmevex.app204634.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An account logged out from the account list can be tapped to log back in. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    @Test
    public void loggedOutAccountCanBeTappedAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            server.enqueue(new MockResponse().setBody("{\"ret\":0}"));
            UserDataEntity user = new UserDataEntity();
            user.setUser_id(7);
            user.setUsername("seven");
            user.setBearerToken("token");
            UserDataUtils.getInstance().setUserDataEntity(user);
            ManagerAccountActivity activity = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add_account).performClick();
            long end = System.currentTimeMillis() + 5000;
            while (!activity.adapter.isLoggedOut() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_choose_account).performClick();
            Intent again = shadowOf(activity).getNextStartedActivity();
            assertNotNull(again);
            assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        } finally {
            UserDataUtils.getInstance().deleterUserData();
            DbUtil.getUserLoginEntityHelper().deleteAll();
            server.shutdown();
        }
    }
}
