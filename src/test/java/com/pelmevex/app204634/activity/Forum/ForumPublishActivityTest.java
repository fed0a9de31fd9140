/*
 * Calls ForumPublishActivity.publish three times on one activity, filling one more field before
 * each call, and reads the latest toast after each call to see which missing input is reported
 * next. The board theme is marked required and given one blank type, so the third call can reach
 * the type rule.
 */
package com.pelmevex.app204634.activity.Forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.miterix.dbhelper.model.TypesBean;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The classic thread editor checks before sending: a title, then a body, then a type when the
 * board requires one.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {

    @Test
    public void titleBodyAndRequiredTypeAreAskedForInTurn() {
        // Required set to 1 with a single blank TypesBean gives a board that demands a type while
        // none has been picked yet.
        ThemeTypeEntity theme = new ThemeTypeEntity();
        theme.setRequired(1);
        List<TypesBean> types = new ArrayList<>();
        types.add(new TypesBean());
        theme.setTypes(types);
        ForumPublishActivity activity = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumPublishActivity.class)
                        .putExtra("fid", "3").putExtra("ftheme", theme)).setup().get();

        // With both fields empty the title message comes first, so the three asserts fix the order
        // of the checks and not just their presence.
        activity.publish();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_title)).setText("a title");
        activity.publish();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("a body");
        activity.publish();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }
}
