/*
 * Binds CusShareManagerAdapter rows on a bare Application and taps each row's icon. A
 * page-supplied item that has a callback shows its name and sends message 999 to the given
 * Handler; a report item for a post whose first LocalShareEntity argument is not numeric ends in a
 * failure toast. The Handler and the static signed-in user are the two pieces of outside state the
 * adapter touches.
 */
package com.pelmevex.app204634.wedgit.share.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.CusShareEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

// A web page's own share items (WebAppInterface.setShareDialog) show their "name" and, having a JS
// "callback", answer the page instead of running a built-in share action.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CusShareManagerAdapterTest {

    @Test
    public void pageItemShowsItsNameAndTapsGoBackToThePage() {
        List<CusShareEntity> items = new ArrayList<>();
        // fastjson gives back JSONObjects, and each one is converted to a CusShareEntity.
        for (Object o : JSON.parseArray("[{\"type\":\"poster\",\"name\":\"生成海报\",\"url\":\"http://127.0.0.1/p.png\",\"callback\":\"onPoster\"}]")) {
            items.add(((com.alibaba.fastjson.JSONObject) o).toJavaObject(CusShareEntity.class));
        }
        final List<Integer> sent = new ArrayList<>();
        // Every send and post call on a Handler ends up in sendMessageAtTime, so overriding it
        // records each message code without dispatching anything.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(android.os.Message msg, long uptimeMillis) {
                sent.add(msg.what);
                return true;
            }
        };
        CusShareManagerAdapter adapter = new CusShareManagerAdapter(RuntimeEnvironment.getApplication(), handler, items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("生成海报", ((TextView) holder.itemView.findViewById(R.id.text_title)).getText().toString());
        holder.itemView.findViewById(R.id.icon_share_cus).performClick();
        assertTrue(sent.contains(999));
    }

    // A signed-in user reports a post whose id is not a number: a toast says it failed, no crash.
    @Test
    public void reportOfPostWithNonNumericIdShowsTheFailureToast() {
        List<CusShareEntity> items = new ArrayList<>();
        items.add(JSON.parseObject("{\"type\":\"report\",\"name\":\"举报\"}", CusShareEntity.class));
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        // UserDataUtils holds a static signed-in user, and the finally block clears it so later
        // tests never start signed in.
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            CusShareManagerAdapter adapter = new CusShareManagerAdapter(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), items);
            // The first argument, "t-12", is the non-numeric post reference that the report cannot
            // use.
            adapter.setLocalShareData(new LocalShareEntity("t-12", "http://127.0.0.1/t", 0, 0, 0, 0, null, 0, 5, false, false, null));
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, 0);
            holder.itemView.findViewById(R.id.icon_share_cus).performClick();
            assertEquals("举报举报帖子失败，请重新刷新该贴子...", ShadowToast.getTextOfLatestToast());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }
}
