/*
 * Builds FriendFilterDialog from fastjson-parsed option groups and a preselection string, taps its
 * confirm button, and compares the JSON string the callback receives with the expected search
 * array. The dialog is found and clicked through its view tree alone, with findText searching for
 * the button by its label.
 */
package com.pelmevex.app204634.wedgit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.my.MakeFriendsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

// The dating filter hands the meet list its "search" array: the preselected entry of the page's
// meet_filter_data stays chosen, advanced groups count only for members.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendFilterDialogTest {

    @Test
    public void confirmGivesTheChosenEntriesAsTheSearchArray() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One basic group, gender, with two options; the preselection string further down picks
        // the one with val 2.
        List<MakeFriendsData.ListOptionsEntity> search = JSON.parseArray(
                "[{\"name\":\"gender\",\"desc\":\"性别\",\"options\":[{\"text\":\"男\",\"val\":\"1\"},{\"text\":\"女\",\"val\":\"2\"}]}]",
                MakeFriendsData.ListOptionsEntity.class);
        List<MakeFriendsData.ListOptionsEntity> advanced = JSON.parseArray(
                "[{\"name\":\"income\",\"desc\":\"收入\",\"options\":[{\"text\":\"5k\",\"val\":\"5\"}]}]",
                MakeFriendsData.ListOptionsEntity.class);
        // The advanced income option is switched on, yet the expected result still holds only the
        // gender entry.
        advanced.get(0).getOptions().get(0).setEnable(1);
        final String[] result = new String[1];
        FriendFilterDialog dialog = new FriendFilterDialog(activity, 0, search, advanced,
                "[{\"name\":\"gender\",\"val\":\"2\"}]", r -> {
                    result[0] = r;
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show();
        // The confirm button is found by its label, since the test reaches it without any view id.
        findText((ViewGroup) dialog.getWindow().getDecorView(), "确定").performClick();

        // Both sides are parsed before they are compared, so spacing and key order in the returned
        // string do not matter.
        assertEquals(JSON.parseArray("[{\"name\":\"gender\",\"val\":\"2\"}]"), JSON.parseArray(result[0]));
    }

    /**
     * Depth-first search through the view tree that returns the first TextView, in child order,
     * whose text equals the given string, or null when there is none; contentEquals also handles
     * styled CharSequence text.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
