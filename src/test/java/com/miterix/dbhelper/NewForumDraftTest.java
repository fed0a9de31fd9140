package com.miterix.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.greendao.NewDraftEntityDao;
import com.miterix.dbhelper.model.NewDraftEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new thread editor keeps one draft row per post: draftId -1 writes a new row, the returned id
 * rewrites that same row, and deleteDraft removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewForumDraftTest {

    @Before
    public void setUp() {
        DbCore.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void editorDraftIsWrittenOnceThenReplacedThenDeleted() {
        NewDraftEntity first = DbUtil.insertOrUpdateDraft(-1L, 1, "{\"title\":\"a\"}", 0);
        NewDraftEntity second = DbUtil.insertOrUpdateDraft(first.getDraftId(), 1, "{\"title\":\"b\"}", 1);
        assertEquals(first.getDraftId(), second.getDraftId());

        NewDraftEntity stored = byId(first.getDraftId());
        assertEquals("{\"title\":\"b\"}", stored.getPublishJson());
        assertEquals(1, stored.getState());

        DbUtil.deleteDraft(second);
        assertNull(byId(first.getDraftId()));
    }

    private NewDraftEntity byId(long draftId) {
        return DbUtil.getNewDraftEntityHelper().queryBuilder()
                .where(NewDraftEntityDao.Properties.DraftId.eq(draftId)).unique();
    }
}
