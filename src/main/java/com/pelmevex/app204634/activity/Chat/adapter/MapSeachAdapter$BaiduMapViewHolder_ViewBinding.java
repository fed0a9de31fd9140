/*
 * Binds the two TextViews of MapSeachAdapter.BaiduMapViewHolder for Butter Knife. The constructor
 * finds them in the source view and assigns them to the holder's fields. unbind nulls those fields
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
    public MapSeachAdapter.BaiduMapViewHolder target;

    @UiThread
    public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or of another type; the quoted
        // field name appears only in that error message.
        target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
        target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSeachAdapter.BaiduMapViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the holder fields are nulled.
        this.target = null;

        target.location_name = null;
        target.location_detail = null;
    }
}
