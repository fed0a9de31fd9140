/*
 * Robolectric tests show each pai adapter in a real RecyclerView through show(), which lays rows
 * out on the main looper, and read row views by id through text(). The like test stands up a
 * MockWebServer that cuts off every connection and sets a user who has a token. It points
 * RetrofitUtils at that server and checks that the like count returns to its starting value. The
 * paging tests register an observer through inserted() before adding the three-entry PAGE, so only
 * that page's insert events are recorded as start and count pairs.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.MainLooperCalls;
import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.entity.PaiDynamicItem;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.PaiNewTopicEntity;
import com.pelmevex.app204634.entity.pai.PaiSearchTopicEntity;
import com.pelmevex.app204634.entity.pai.PaiTopicRankEntity;
import com.pelmevex.app204634.entity.pai.Pai_Tag_HotFragmentEntity;
import com.pelmevex.app204634.fragment.adapter.ShortVideoListAdapter;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The pai lists' rows as their screens show them: the short-video feed, the topic ranking and the
 * make-friend hot tab; a further page of topics is announced whole where it goes in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiRowsTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Sets the list as the activity's whole content and idles the main looper, so layout has run
     * and getChildAt returns bound rows. Any later data change needs another idle before rows are
     * read.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Each insert event adds two entries, its start and then its count. One whole-page insert at 1
     * therefore reads [1, 3], and a page announced item by item would give a longer list.
     */
    private static List<Integer> inserted(RecyclerView.Adapter<?> adapter) {
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        return inserted;
    }

    /**
     * The page has three entries, so each paging test expects a single insert of count 3.
     */
    private static final String PAGE = "[{\"id\":2,\"name\":\"b\"},{\"id\":3,\"name\":\"c\"},{\"id\":4,\"name\":\"d\"}]";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aShortVideoShowsItsCoverSizedFromTheAttachment() {
        ShortVideoListAdapter adapter = new ShortVideoListAdapter(activity);
        // The cover has to take its size from the attachment's width 300 and height 400, because
        // the height check runs right after layout without waiting on any image.
        adapter.addData(JSON.parseArray("[{\"id\":1,\"content\":\"海边\",\"author\":{\"username\":\"ann\",\"tags\":{}},"
                + "\"attaches\":[{\"url\":\"http://127.0.0.1/a.jpg\",\"width\":300,\"height\":400}]}]", ShortVideoEntity.class));
        View row = show(adapter).getChildAt(0);
        // The content is compared after trim, so whitespace the row adds around it does not
        // matter.
        assertEquals("海边", text(row, R.id.tv_content).trim());
        assertTrue(row.findViewById(R.id.riv_cover).getHeight() > 0);
    }

    @Test
    public void aLikeWhoseRequestFailsIsTakenBackFromTheShortVideoRow() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request is dropped at the start of the connection, so the like request can only
        // fail.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        server.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("bearer");
        // The like is sent as this user, who has id 7 and a bearer token. The finally block sets
        // the user back to null so later tests start without one.
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            // The base URL is the mock server's root plus "v5_0/"; the dispatcher answers every
            // path the same way.
            RetrofitUtils.getInstance().init(new RetrofitBuilder.Builder().baseUrl(server.url("/").toString() + "v5_0/").build());
            MainLooperCalls.install();
            ShortVideoListAdapter adapter = new ShortVideoListAdapter(activity);
            adapter.addData(JSON.parseArray("[{\"id\":1,\"content\":\"海边\",\"like_num\":5,\"is_liked\":0,\"author\":{\"username\":\"ann\",\"tags\":{}}}]",
                    ShortVideoEntity.class));
            RecyclerView list = show(adapter);
            // The sleep lets real time pass before the tap, which idling the shadow looper does
            // not do.
            Thread.sleep(600);
            list.getChildAt(0).findViewById(R.id.rl_like).performClick();
            // Five idles of one simulated second each run whatever the failed request posts back
            // to the main looper, including the row's undo of the like.
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // Rebinding makes the row show the like count the adapter's data now holds, not only
            // what the click handler wrote into the view.
            adapter.notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idle();
            // 5 is the like_num in the data, so the count is back where it was before the tap.
            assertEquals("5", text(list.getChildAt(0), R.id.tv_like_num));
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
            server.shutdown();
        }
    }

    @Test
    public void aRankedTopicShowsItsName() {
        List<PaiTopicRankEntity.DataEntity> topics = JSON.parseArray("[{\"id\":3,\"name\":\"春游\",\"num_str\":\"12人参与\"}]",
                PaiTopicRankEntity.DataEntity.class);
        // Child 1 is read because position 0 is the header built from the "热门话题" title, and the
        // first topic comes after it.
        View row = show(new PaiTopicRankAdapter(activity, topics, "热门话题", new Handler(Looper.getMainLooper()))).getChildAt(1);
        // The row shows the topic name wrapped in # marks, so "春游" reads "#春游#".
        assertEquals("#春游#", text(row, R.id.tv_name));
    }

    @Test
    public void aHotImagePostShowsItsAuthorAndText() {
        PaiDynamicItem item = new PaiDynamicItem();
        // Item type 0 selects the row layout that this test reads tv_name and divider from.
        item.setItemType(0);
        item.setData(JSON.parseObject("{\"id\":8,\"user_id\":2,\"nickname\":\"ann\",\"content\":\"看海\",\"attaches\":[]}", InfoFlowPaiEntity.class));
        View row = show(new PaiLastedDynamicAdapter(new ArrayList<>(Collections.singletonList(item)),
                activity.getSupportFragmentManager())).getChildAt(0);
        assertEquals("ann", text(row, R.id.tv_name));
        // With this single item in the list, the row's divider is expected to be hidden.
        assertEquals(View.GONE, row.findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void aPostPublishedIntoAnEmptyLatestListShowsAsARow() {
        PaiLastedDynamicAdapter adapter = new PaiLastedDynamicAdapter(new ArrayList<PaiDynamicItem>(), activity.getSupportFragmentManager());
        RecyclerView list = show(adapter);
        // updateDynamic is called on a list with no rows, and the idle lets the new row be laid
        // out before child 0 is read.
        adapter.updateDynamic(JSON.parseObject("{\"id\":8,\"user_id\":2,\"nickname\":\"ann\",\"content\":\"看海\",\"attaches\":[]}", InfoFlowPaiEntity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aNewTopicsPageIsAnnouncedWholeBeforeTheFooter() {
        PaiNewTopicAdapter adapter = new PaiNewTopicAdapter(activity,
                JSON.parseArray("[{\"id\":1}]", PaiNewTopicEntity.DataEntity.class), new Handler(Looper.getMainLooper()));
        List<Integer> inserted = inserted(adapter);
        // The position passed is the item count taken before the page goes in.
        adapter.addTopics(JSON.parseArray(PAGE, PaiNewTopicEntity.DataEntity.class), adapter.getItemCount());
        // Start 1 and count 3: the one existing topic sits at 0 and the footer follows it, so all
        // three new topics go in at 1 in a single event.
        assertEquals(Arrays.asList(1, 3), inserted);
    }

    @Test
    public void aSearchedTopicsPageIsAnnouncedWholeBeforeTheFooter() {
        PaiSearchTopicAdapter adapter = new PaiSearchTopicAdapter(activity,
                JSON.parseArray("[{\"id\":1}]", PaiSearchTopicEntity.DataEntity.class), new Handler(Looper.getMainLooper()));
        List<Integer> inserted = inserted(adapter);
        adapter.addItems(JSON.parseArray(PAGE, PaiSearchTopicEntity.DataEntity.class), adapter.getItemCount());
        // Same shape as for new topics: one event that inserts the three results at 1, ahead of
        // the footer.
        assertEquals(Arrays.asList(1, 3), inserted);
    }

    @Test
    public void aRankedTopicsPageIsAnnouncedWholeAfterTheHeader() {
        PaiTopicRankAdapter adapter = new PaiTopicRankAdapter(activity,
                JSON.parseArray("[{\"id\":1}]", PaiTopicRankEntity.DataEntity.class), "热门话题", new Handler(Looper.getMainLooper()));
        List<Integer> inserted = inserted(adapter);
        adapter.appendData(JSON.parseArray(PAGE, PaiTopicRankEntity.DataEntity.class), adapter.getItemCount());
        // Start 2 and count 3: the header holds 0 and the one topic holds 1, so the page goes in
        // at 2 in a single event.
        assertEquals(Arrays.asList(2, 3), inserted);
    }

    @Test
    public void aTagHotPageIsAnnouncedWholeBeforeTheFooter() {
        Pai_Tag_HotFragmentAdapter adapter = new Pai_Tag_HotFragmentAdapter(activity,
                JSON.parseArray("[{\"id\":1}]", Pai_Tag_HotFragmentEntity.DataEntity.class), new Handler(Looper.getMainLooper()));
        List<Integer> inserted = inserted(adapter);
        adapter.insertData(JSON.parseArray(PAGE, Pai_Tag_HotFragmentEntity.DataEntity.class), adapter.getItemCount());
        // One insert event of three items at position 1, after the single existing item.
        assertEquals(Arrays.asList(1, 3), inserted);
    }
}
