/*
 * Tests the nearby-people screen. One test drives the filter dialog and checks the chosen sex, age
 * range and distance and the reset to page 1. The other feeds pages straight into handleResult and
 * checks that the second page is announced as an insert of just its rows. Each test sets a
 * logged-in user on the global store and clears it in finally. Dialog entries are found by their
 * visible text with a recursive search.
 */
package com.pelmevex.app204634.activity.Chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app204634.entity.chat.NearbyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
            // Starts from page 3 so that the reset to 1 can be seen.
            activity.page = 3;
            activity.rl_select.performClick();
            Dialog dialog = activity.nearbyDialog;
            assertTrue(dialog.isShowing());
            View root = dialog.getWindow().getDecorView();
            // Options are tapped by their literal labels: a sex, an age range, then the confirm
            // button.
            findText(root, "女").performClick();
            findText(root, "27-35岁").performClick();
            findText(root, "确定").performClick();
            assertFalse(dialog.isShowing());
            // The chosen options map to sex 2 and ageRange 3. No distance was picked, so it stays
            // 0.
            assertEquals(2, activity.sex);
            assertEquals(3, activity.ageRange);
            assertEquals(0, activity.distance);
            assertEquals(1, activity.page);
            // Confirming starts a reload, shown by the refresh indicator spinning.
            assertTrue(activity.swiperefreshlayout.isRefreshing());
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    @Test
    public void secondPageAnnouncesEveryPersonItAdds() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearerToken("token");
        UserDataUtils.getInstance().setUserDataEntity(user);
        try {
            NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class).setup().get();
            // The first page puts two people in the list before the observer is attached.
            activity.handleResult(page("Ann", "Bob"));
            int[] inserted = new int[2];
            activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted[0] = positionStart;
                    inserted[1] = itemCount;
                }
            });
            activity.handleResult(page("Cid", "Dan", "Eve"));
            // The three new people are announced from position 2, after the first two.
            assertArrayEquals(new int[]{2, 3}, inserted);
        } finally {
            UserDataUtils.getInstance().setUserDataEntity(null);
        }
    }

    /**
     * Wraps people that have only names in a NearbyEntity, the shape handleResult takes.
     */
    private static NearbyEntity page(String... names) {
        List<InfoFlowNearByPeople> people = new ArrayList<>();
        for (String name : names) {
            InfoFlowNearByPeople person = new InfoFlowNearByPeople();
            person.setUser_name(name);
            people.add(person);
        }
        NearbyEntity entity = new NearbyEntity();
        entity.setData(people);
        return entity;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null when none does. contentEquals compares character content, so styled
     * text still matches.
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
