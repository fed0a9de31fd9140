/*
 * Checks that a classify row's view holder clears the category tag when it is rebound. A helper
 * builds an item with a fixed title and, if one is given, a category name. The test binds one
 * holder first with a categorized item and then with an item without a category, as a recycled row
 * would be, and expects empty tag text.
 */
package com.pelmevex.app204634.classify.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.ValueEntity;
import com.pelmevex.app204634.classify.entity.VarInListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A recycled classify row shows the category of the item it is bound to now. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassifyViewHolderTest {

    /**
     * A null category leaves the item with no CategoryEntity at all, not one with an empty name.
     */
    private static ClassifyItemEntity item(String category) {
        ValueEntity title = new ValueEntity();
        title.setVal("自行车");
        VarInListEntity varInList = new VarInListEntity();
        varInList.setTitle(title);
        ClassifyItemEntity item = new ClassifyItemEntity();
        item.setVarInList(varInList);
        if (category != null) {
            ClassifyItemEntity.CategoryEntity categoryEntity = new ClassifyItemEntity.CategoryEntity();
            categoryEntity.setName(category);
            item.setCategory(categoryEntity);
        }
        return item;
    }

    @Test
    public void anItemWithoutCategoryClearsTheTagOfThePreviousItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseClassifyViewHolder holder = new BaseClassifyViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_classify_show, null, false));

        holder.bind(activity, item("二手"), false, 1);
        // Same holder and same other arguments; only the category differs between the two binds.
        holder.bind(activity, item(null), false, 1);

        // Stale text from the first bind would still show the earlier category name here.
        assertEquals("", holder.tagView.getText().toString());
    }
}
