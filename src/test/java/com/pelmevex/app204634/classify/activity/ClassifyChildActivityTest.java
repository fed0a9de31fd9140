/*
 * Checks the screen that lists a category's children. It is started with a title and a serialized
 * list of children, the same extras it passes on for a branch. The screen shows one row per child.
 * Tapping a leaf (null children) opens SelectUserStatusAtivity with the child's id as the int
 * CATEGORY_ID. Tapping a branch opens this same screen again with the branch's name and children.
 * The screen ignores a second tap within half a second of wall-clock time, so the test sleeps
 * before each tap.
 */
package com.pelmevex.app204634.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.CategoryDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A publish category's children (as the category grid hands them on): a leaf opens the category, a branch its own children. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyChildActivityTest {

    /**
     * Builds a category; pass null children for a leaf.
     */
    private static CategoryDetailEntity category(String id, String name, ArrayList<CategoryDetailEntity> children) {
        CategoryDetailEntity entity = new CategoryDetailEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setChildren(children);
        return entity;
    }

    @Test
    public void childrenAreListedAndOpenTheirCategoryOrTheirOwnChildren() throws Exception {
        // The tree used: leaf 5 and branch 6, where branch 6 holds leaf 9.
        ArrayList<CategoryDetailEntity> flats = new ArrayList<>();
        flats.add(category("9", "出租", null));
        ArrayList<CategoryDetailEntity> children = new ArrayList<>();
        children.add(category("5", "二手车", null));
        children.add(category("6", "房产", flats));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyChildActivity.class)
                .putExtra("TITLE", "生活").putExtra("CHILD_DATA", children);
        ClassifyChildActivity activity = Robolectric.buildActivity(ClassifyChildActivity.class, intent).setup().get();
        // Lets the list lay out its rows, so getChildCount sees them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(2, list.getChildCount());
        View car = list.getChildAt(0);
        assertEquals("二手车", ((TextView) car.findViewById(R.id.tv_content)).getText().toString());

        // Also guards the first tap, since a tap from an earlier test can still be inside the
        // half-second window.
        Thread.sleep(600);
        car.findViewById(R.id.ll_select_content).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectUserStatusAtivity.class.getName(), opened.getComponent().getClassName());
        // The id "5", given as a string, is passed on as the int 5.
        assertEquals(5, opened.getIntExtra("CATEGORY_ID", 0));

        Thread.sleep(600); // the screen takes no second tap within half a second (wall clock)
        list.getChildAt(1).findViewById(R.id.ll_select_content).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyChildActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("房产", opened.getStringExtra("TITLE"));
        // The branch's own children are passed on as the next screen's CHILD_DATA.
        assertEquals("出租", ((ArrayList<CategoryDetailEntity>) opened.getSerializableExtra("CHILD_DATA")).get(0).getName());
    }
}
