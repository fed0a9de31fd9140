package com.pelmevex.app204634.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stature and weight rows open the list picker; the row picked is shown and kept for saving. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonInfoActivityTest {

    private ListView openPicker(EditPersonInfoActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getListView();
    }

    @Test
    public void pickedStatureAndWeightAreShownAndKept() {
        EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        ListView list = openPicker(activity, R.id.rl_stature);
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("151CM", ((TextView) activity.findViewById(R.id.tv_stature)).getText().toString());
        assertEquals(151, activity.originInfo.getHeight());

        list = openPicker(activity, R.id.rl_weight);
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40KG以下", ((TextView) activity.findViewById(R.id.tv_weight)).getText().toString());
        assertEquals(39, activity.originInfo.getWeight());
    }
}
