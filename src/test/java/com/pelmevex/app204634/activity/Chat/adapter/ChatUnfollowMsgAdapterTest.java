/*
 * Checks that addOneItem on the unfollowed-message adapter reports each added conversation as one
 * inserted row at the end of the list, and never as a changed row. The observer writes each event
 * into one string, so the order and kind of events are compared in a single assertion.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatUnfollowMsgAdapterTest {

    @Test
    public void appendedConversationIsAnnouncedAsAnInsertedRow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatUnfollowMsgAdapter adapter = new ChatUnfollowMsgAdapter(activity, activity);
        final StringBuilder events = new StringBuilder();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.append("inserted ").append(positionStart).append(' ');
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                events.append("changed ").append(positionStart).append(' ');
            }
        });
        // getConversation with true creates the conversation for that id if none exists.
        adapter.addOneItem(EMClient.getInstance().chatManager().getConversation("5", EMConversation.EMConversationType.Chat, true));
        adapter.addOneItem(EMClient.getInstance().chatManager().getConversation("6", EMConversation.EMConversationType.Chat, true));
        // The first add is an insert at 0 and the second an insert at 1. Any changed event would
        // show up in the string.
        assertEquals("inserted 0 inserted 1 ", events.toString());
    }
}
