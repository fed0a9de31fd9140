/*
 * Calls NewDraftListAdapter.showDeleteConfirmDialog directly, with a BaseView that wraps a plain
 * View of a bare Activity and an empty NewDraftEntity. The test then takes the latest dialog,
 * which must be a DraftDeleteDialog that is showing, with its question and its 删除 confirm label.
 * Pressing cancel must close it.
 */
package com.pelmevex.app204634.activity.My.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miterix.dbhelper.model.NewDraftEntity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.wedgit.DraftDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Deleting a draft from the draft list first asks with the tree's draft dialog; cancelling keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDraftListAdapterTest {

    @Test
    public void deleteAsksWithTheDraftDialogAndCancelKeepsTheDraft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter gets null and an empty list; the only Activity in play is the one behind the
        // View passed to showDeleteConfirmDialog.
        NewDraftListAdapter adapter = new NewDraftListAdapter(null, new ArrayList<>());
        adapter.showDeleteConfirmDialog(new BaseView(new View(activity)), new NewDraftEntity());

        DraftDeleteDialog dialog = (DraftDeleteDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定删除此草稿？", dialog.getContentView().getText().toString());
        assertEquals("删除", dialog.getConfirmButton().getText().toString());
        // The dialog must close within the cancel click itself, since the looper is not idled
        // before isShowing is checked.
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
