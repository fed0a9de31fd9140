/*
 * Starts the two screens of a classify publish, passing ids as intent extras.
 * SelectUserStatusAtivity opens for a category, then ClassifyPublishActivity for the chosen group.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app204634.classify.activity.ClassifyPublishActivity;
import com.pelmevex.app204634.classify.activity.SelectUserStatusAtivity;
import com.pelmevex.app204634.classify.entity.GroupInfoEntity;

/**
 * Publish flow of a classify category: a leaf category goes to the choice of publisher type, the
 * chosen group to the publish form.
 */
public class ClassifyJumpHelper {

    public static void openCategory(Context context, int categoryId, String categoryName, Bundle extras) {
        Intent intent = new Intent(context, SelectUserStatusAtivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("CATEGORY_NAME", categoryName);
        // The extras merge after the id and name, so matching keys in extras replace them.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public static void openGroup(Context context, int next, GroupInfoEntity group, int categoryId, String categoryName) {
        Intent intent = new Intent(context, ClassifyPublishActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        // A null group sends GROUP_ID 0; only CATEGORY_ID and GROUP_ID are passed to the form.
        intent.putExtra("GROUP_ID", group != null ? group.getGroup_id() : 0);
        context.startActivity(intent);
    }
}
