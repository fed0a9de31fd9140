/*
 * Binds a publish-form adapter with one mobile-type field whose value is unset, while the params
 * carry no default mobile. The test types a number into that row's input and expects the field
 * entity itself to hold the number.
 */
package com.pelmevex.app204634.classify.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.dbhelper.model.FieldsInfoEntity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.classify.entity.ClassifyPublishBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A mobile field with no number stored and no default mobile takes the number typed into it. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyPublishAdapterTest {

    @Test
    public void anEmptyMobileFieldWithoutDefaultMobileKeepsTheTypedNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FieldsInfoEntity mobile = new FieldsInfoEntity();
        mobile.setField_id("mobile");
        mobile.setType("mobile");
        mobile.setName("手机");
        ClassifyPublishAdapter adapter = new ClassifyPublishAdapter(activity);
        // A fresh bean with empty params means no default mobile is set.
        adapter.bean = new ClassifyPublishBean();
        adapter.bean.setParams(new ClassifyPublishBean.ParamsBean());
        // The same field object is read back at the end, so the check is whether the adapter
        // writes the typed text into it.
        adapter.fields.add(mobile);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout binds row 0, which owns the et_single_input the test types into.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) list.getChildAt(0).findViewById(R.id.et_single_input)).setText("13800000000");

        // No idle runs between typing and this check, so the value is expected to be stored as
        // soon as the text changes.
        assertEquals("13800000000", mobile.getValue());
    }
}
