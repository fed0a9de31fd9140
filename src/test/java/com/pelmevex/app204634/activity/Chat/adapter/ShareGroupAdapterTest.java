/*
 * Tests how the share adapter's group row reacts to a tap in each of its two modes. The bind
 * helper puts a single group into a fresh view holder. In multi-choose mode, taps add and remove
 * the group in the caller's selection list as a group chat entry. In single-choose mode, a tap
 * sends a message to the handler, which records a copy in messages.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareGroupAdapterTest {

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) takes a copy, because the looper recycles the original after
            // handleMessage returns and its fields would then be cleared.
            messages.add(Message.obtain(msg));
        }
    };

    /**
     * Builds a group with gid 5, IM id g_5 and the name Runners, makes it the only item, then
     * creates and binds the holder for position 0 in a detached FrameLayout.
     */
    private ShareGroupAdapter.GroupViewHolder bind(ShareGroupAdapter adapter) {
        MyGroupEntity.MyGroupList.MyGroupData group = new MyGroupEntity.MyGroupList.MyGroupData();
        group.setGid(5);
        group.setIm_group_id("g_5");
        group.setName("Runners");
        adapter.setData(Collections.singletonList(group));
        FrameLayout parent = new FrameLayout(adapter.context);
        ShareGroupAdapter.GroupViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void multiChooseTogglesTheGroupAsAGroupChat() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ChatRecentlyEntity> selected = new ArrayList<>();
        // true selects multi-choose. The list passed in is the one the adapter edits, so the test
        // reads the selection from it directly.
        ShareGroupAdapter adapter = new ShareGroupAdapter(activity, true, handler, selected, null, 0);
        ShareGroupAdapter.GroupViewHolder holder = bind(adapter);
        holder.itemView.performClick();
        assertEquals(1, selected.size());
        // The entry's uid is the IM group id, not the numeric gid, and chat type 1 is expected for
        // a group.
        assertEquals("g_5", selected.get(0).getUid());
        assertEquals(1, selected.get(0).getChatType());
        // A second tap on the same group removes it, leaving the list empty.
        holder.itemView.performClick();
        assertEquals(0, selected.size());
    }

    @Test
    public void singleChooseHandsTheGroupToTheScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareGroupAdapter adapter = new ShareGroupAdapter(activity, false, handler, new ArrayList<>(), null, 0);
        bind(adapter).itemView.performClick();
        // The handler posts to the main looper, so the looper is drained first. The last recorded
        // message must then have what 100 and carry an entry with the group's name.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(100, messages.get(messages.size() - 1).what);
        assertEquals("Runners", ((ChatRecentlyEntity) messages.get(messages.size() - 1).obj).getUserName());
    }
}
