/*
 * Opens the nearby screen with a user set and moves its page to 3. It then picks two options in
 * the filter dialog and confirms. The checks are that the dialog closes, the chosen values land in
 * the sex, ageRange and distance fields, and paging restarts with a refresh running. A recursive
 * search finds the dialog's options by their exact label text.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby filter hands the chosen sex, age range and distance to the list, which starts again at page 1. */
@RunWith(RobolectricTestRunner.class)
public class NearbyActivityTest {

    @Test
    public void filterChoiceRestartsTheList() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class).setup().get();
            // Page is set to 3 first, so that a later value of 1 can only come from confirming the
            // filter.
            activity.page = 3;
            activity.rl_select.performClick();
            Dialog dialog = activity.nearbyDialog;
            assertTrue(dialog.isShowing());
            View root = dialog.getWindow().getDecorView();
            // These two labels must produce sex 2 and ageRange 3. No distance label is tapped, so
            // distance must stay at 0.
            findText(root, "女").performClick();
            findText(root, "27-35岁").performClick();
            findText(root, "确定").performClick();
            assertFalse(dialog.isShowing());
            assertEquals(2, activity.sex);
            assertEquals(3, activity.ageRange);
            assertEquals(0, activity.distance);
            assertEquals(1, activity.page);
            assertTrue(activity.swiperefreshlayout.isRefreshing());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * label exactly, or null. If a label is not in the dialog, the performClick that follows
     * throws a NullPointerException.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
