/*
 * Renders one feed module at a time through the pai delegate adapter and checks what it shows or
 * opens. The show helper builds a RecyclerView with a VirtualLayoutManager and gives the adapter
 * one item of the given type, with its JSON parsed into the item's data. After layout it returns
 * the view with the requested id once it has checked that the view has a size. Tap tests click
 * that view and read the class of the activity it started. Refresh tests call setData on the same
 * adapter with a new item of the same type and check the rebound row.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity;
import com.pelmevex.app204634.activity.baiduinfoflowmodule.BaiduInfoFlowActivity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.fragment.circle.OtherZhibuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Modules of a feed as the feed adapter builds them from the server's items: the search bar, the
 * news header, the local-circle header and a pai post (type 121), each tapped where the user taps;
 * a top search refreshed into its other style and icon entrances with no count per row.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowModulesTest {

    /**
     * A single activity per test instance, shared by show and tapped so that started activities
     * are recorded on it.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View show(int type, String data, int id) {
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // The adapter receives the same view pool and layout manager that the list uses.
        PaiDelegateAdapter adapter = new PaiDelegateAdapter(activity, list.getRecycledViewPool(), layoutManager, activity.getSupportFragmentManager());
        list.setAdapter(adapter);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        // fastjson parses the string into the item's data; malformed JSON would throw here.
        item.setData(JSONObject.parseObject(data));
        adapter.addData(Collections.singletonList(item));
        activity.setContentView(list);
        // Idling lets the list measure, lay out and bind the module before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View view = list.findViewById(id);
        // A zero width or height fails the test, which catches a module that inflates but
        // collapses. A missing id fails instead with a NullPointerException on view.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    private String tapped(View view) {
        view.performClick();
        // Reads the next intent Robolectric recorded; if the click started nothing, the chained
        // calls throw NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSearchBarOpensTheSearch() {
        // Search-bar data with no items; tapping the root frame is expected to open
        // ForumSearchActivity.
        View bar = show(2204, "{\"items\":[],\"tips\":\"搜索本地\",\"search_mode\":1}", R.id.fl_root);
        assertEquals(ForumSearchActivity.class.getName(), tapped(bar));
    }

    @Test
    public void theNewsHeaderOpensMoreNews() {
        // The header's tap target has id top, and tapping it is expected to open
        // BaiduInfoFlowActivity.
        View header = show(2202, "{\"show_title\":1,\"title\":\"资讯\",\"desc_status\":1,\"desc_content\":\"更多资讯\",\"items\":[]}", R.id.top);
        assertEquals(BaiduInfoFlowActivity.class.getName(), tapped(header));
    }

    @Test
    public void theCircleHeaderOpensTheOtherBranches() {
        // A single member entry fills the circle header; the other_zhibu view is expected to open
        // OtherZhibuActivity.
        View entry = show(607, "{\"name\":\"本地圈\",\"introduce\":\"介绍\",\"members\":[{\"name\":\"成员\",\"num\":\"3\"}]}", R.id.other_zhibu);
        assertEquals(OtherZhibuActivity.class.getName(), tapped(entry));
    }

    @Test
    public void aRefreshedTaskModuleDropsTheOldThirdTask() {
        String task = "{\"title\":\"签到\",\"image\":\"\",\"direct\":\"\"}";
        // The first bind uses three identical tasks, so a third title view is filled and laid out.
        show(216, "{\"title\":\"任务\",\"items\":[" + task + "," + task + "," + task + "]}", R.id.tv_title3);
        // show returns only the found view, so the list is recovered from the activity's content
        // frame.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The replacement item has one task, and setData swaps it in for the three-task item on
        // the same adapter.
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(216);
        item.setData(JSONObject.parseObject("{\"title\":\"任务\",\"items\":[" + task + "]}"));
        ((PaiDelegateAdapter) list.getAdapter()).setData(Collections.singletonList(item));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty third title shows that the rebind cleared the text left on the reused view by
        // the first bind.
        assertEquals("", ((TextView) list.findViewById(R.id.tv_title3)).getText().toString());
    }

    @Test
    public void aRefreshedTopSearchInTheStripStyleShowsTheStrip() {
        String items = "\"items\":[{\"content\":\"集市\"},{\"content\":\"天气\"}]";
        // Bound first with style 1, then rebound below with style 2 and the same two items.
        show(2203, "{\"style\":1,\"desc_status\":0," + items + "}", R.id.rlv_top_search);
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(2203);
        item.setData(JSONObject.parseObject("{\"style\":2,\"desc_status\":0," + items + "}"));
        ((PaiDelegateAdapter) list.getAdapter()).setData(Collections.singletonList(item));
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh to style 2, the test expects atv_content to be visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.atv_content).getVisibility());
    }

    @Test
    public void iconsWithNoCountPerRowShowOnePerRow() {
        // item_per_row is 0 with one item. The module must still lay out with a size and show the
        // item's title.
        View name = show(201, "{\"item_per_row\":0,\"row_num\":2,\"items\":[{\"title\":\"签到\"}]}", R.id.tv_name);
        assertEquals("签到", ((TextView) name).getText().toString());
    }

    @Test
    public void aPaiPostShowsItsAuthor() {
        // Type 121 with an empty attaches array; the nickname is expected in tv_name.
        View name = show(121, "{\"id\":8,\"user_id\":2,\"nickname\":\"ann\",\"content\":\"看海\",\"attaches\":[]}", R.id.tv_name);
        assertEquals("ann", ((TextView) name).getText().toString());
    }
}
