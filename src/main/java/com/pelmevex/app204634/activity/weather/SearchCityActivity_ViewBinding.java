/*
 * Connects four SearchCityActivity fields to their views by ID and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup requires a view with that
 * ID and type to exist.
 */
package com.pelmevex.app204634.activity.weather;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
    public SearchCityActivity target;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.et_input_city = Utils.findRequiredViewAsType(source, R.id.et_input_city, "field 'et_input_city'", EditText.class);
        target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCityActivity target = this.target;
        // target is cleared before the fields are, so unbind works once and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_content = null;
        target.et_input_city = null;
        target.rv_city = null;
        target.tv_cancel = null;
    }
}
