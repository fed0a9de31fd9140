/*
 * Shows the menu for folder 7, re-creates the activity and finds the restored menu by its tag. It
 * then clicks edit and checks that the newest dialog's name field holds the folder's name. The
 * test passes only if the folder survives re-creation inside the fragment's arguments.
 */
package com.cyrofen.base.wedgit.dialog.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.entity.my.CollectFolderEntity;
import com.miterix.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The folder menu open while its screen is re-created comes back with the same folder. */
@RunWith(RobolectricTestRunner.class)
public class CollectFolderMenuDialogTest {

    @Test
    public void aRecreatedMenuEditsItsFolder() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CollectFolderEntity folder = new CollectFolderEntity();
        folder.setId(7);
        folder.setName("美食");
        new CollectFolderMenuDialog(folder).show(controller.get().getSupportFragmentManager(), "menu");
        // Idling the main looper lets the fragment transaction commit, so the dialog exists before
        // the activity is re-created.
        shadowOf(Looper.getMainLooper()).idle();

        // Re-creation builds a new fragment through the no-arg constructor; only the saved
        // arguments carry the folder over.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Found again by the tag given to show, because the fragment object shown before recreate
        // no longer belongs to the new activity.
        DialogFragment menu = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("menu");
        menu.getDialog().findViewById(R.id.tv_edit).performClick();

        // The edit dialog is the most recently shown dialog, and its name field is expected to be
        // filled from the folder.
        assertEquals("美食", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).getText().toString());
    }
}
