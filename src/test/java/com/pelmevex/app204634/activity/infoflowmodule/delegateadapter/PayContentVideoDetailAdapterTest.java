/*
 * Checks how PayContentVideoDetailAdapter turns a list of module items into sub-adapters, without
 * laying out any view. A title item built from an InfoFlowTitleModelEntity and a reply built from
 * JSON are added together, and the adapters that result are inspected in order. The test runs with
 * a plain Application instead of the app's own.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.wedgit.video.VideoCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A comment section is a title row followed by one comment module per reply (type 123). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayContentVideoDetailAdapterTest {

    @Test
    public void titleRowThenCommentModules() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The adapter gets its own new view pool, and the last argument is passed through as 9.
        PayContentVideoDetailAdapter adapter = new PayContentVideoDetailAdapter(activity, new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(activity), 9);

        List<ModuleItemEntity> items = new ArrayList<>();
        ModuleItemEntity title = new ModuleItemEntity();
        // Type 999999 marks the title row. Its data is an entity object rather than JSON.
        title.setType(999999);
        InfoFlowTitleModelEntity titleEntity = new InfoFlowTitleModelEntity();
        titleEntity.title = "全部评论";
        title.setData(titleEntity);
        items.add(title);
        ModuleItemEntity reply = new ModuleItemEntity();
        reply.setType(123);
        // A type 123 reply is given as a parsed JSONObject with an id, its content and a nested
        // user.
        reply.setData(JSONObject.parseObject("{\"id\":5,\"content\":\"hi\",\"user\":{\"username\":\"ann\"}}"));
        items.add(reply);
        adapter.addData(items);

        // Each item gives exactly one sub-adapter, in the order the items were added.
        assertEquals(2, adapter.getAdapters().size());
        assertTrue(adapter.getAdapters().get(0) instanceof PayContentVideoDetailAdapter.TitleAdapter);
        assertTrue(adapter.getAdapters().get(1) instanceof VideoCommentAdapter);
    }
}
