/*
 * Drives the draft table the new thread editor uses through DBService: a first save with draftId
 * -1 adds a row, a save with the returned id rewrites that row's JSON and state, and deleting the
 * entity removes it. DbCore is set up with the test application before each test so the database
 * exists before any call.
 */
package com.pelmevex.app204634.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.miterix.dbhelper.DbCore;
import com.miterix.dbhelper.model.NewDraftEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new thread editor keeps one draft row per post: draftId -1 writes a new row, the returned id
 * rewrites that same row, and deleting the draft removes it. (DbUtil caches its helpers in statics:
 * run this in a JVM where no earlier test class used DbUtil.getNewDraftEntityHelper(), or the
 * helper still points at the previous test's database.)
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
        // -1 asks for a new row; the returned entity carries the id the database gave it.
        NewDraftEntity first = DBService.insertNewPublicForumToMyDraft(-1L, 1, "{\"title\":\"a\"}", 0);
        // Passing that id back rewrites the same row instead of adding one, so both ids match.
        NewDraftEntity second = DBService.insertNewPublicForumToMyDraft(first.getDraftId(), 1, "{\"title\":\"b\"}", 1);
        assertEquals(first.getDraftId(), second.getDraftId());

        NewDraftEntity stored = DBService.getNewDrafyById(first.getDraftId());
        // The stored row holds the second save's JSON and state, not the first.
        assertEquals("{\"title\":\"b\"}", stored.getPublishJson());
        assertEquals(1, stored.getState());

        DBService.deleteNewDraft(second);
        // After deletion the lookup by id finds nothing and returns null.
        assertNull(DBService.getNewDrafyById(first.getDraftId()));
    }
}
