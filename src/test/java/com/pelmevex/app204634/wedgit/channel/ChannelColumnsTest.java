/*
 * Checks ChannelTabEditPopWindow.mergeSavedColumns: a comma-separated id list saved in SpUtils
 * under "channel_columns_" plus the channel key sets the shown columns in that order and pulls
 * saved ids out of "others", and unsaved shown columns drop into "others". With no saved list for
 * the key, the same entity comes back unchanged.
 */
package com.pelmevex.app204634.wedgit.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A channel's saved column order (by its key) decides the shown columns; the rest move to "others". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelColumnsTest {

    /**
     * Only col_id is set, since the merge results are compared by id alone.
     */
    private static ColumnEditEntity column(int id) {
        ColumnEditEntity entity = new ColumnEditEntity();
        entity.setCol_id(id);
        return entity;
    }

    @Test
    public void savedOrderWinsAndUnsavedGoToOthers() {
        HomeColumnsEntity columns = new HomeColumnsEntity();
        columns.setRecommend(new ArrayList<>(Arrays.asList(column(1), column(2))));
        columns.setOthers(new ArrayList<>(Arrays.asList(column(3))));
        // Saved order "3,1" moves column 3 out of others to the front, keeps 1, and pushes 2 into
        // others.
        SpUtils.getInstance().putString("channel_columns_7", "3,1");

        HomeColumnsEntity merged = ChannelTabEditPopWindow.mergeSavedColumns(columns, "7", false);

        assertEquals(2, merged.getRecommend().size());
        assertEquals(3, merged.getRecommend().get(0).getCol_id());
        assertEquals(1, merged.getRecommend().get(1).getCol_id());
        assertEquals(1, merged.getOthers().size());
        assertEquals(2, merged.getOthers().get(0).getCol_id());
        // Nothing is saved for channel "8", so the exact same object is returned.
        assertSame(columns, ChannelTabEditPopWindow.mergeSavedColumns(columns, "8", false));
    }
}
