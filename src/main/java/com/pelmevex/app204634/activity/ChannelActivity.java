/*
 * Shows a channel screen whose content is a ChannelFragment built from values read with
 * getValueFromScheme ("cid", "pagettitle", "sub_params"). Only cid "4" changes anything: it sets a
 * slide transition and attaches a module from ModuleConfigUtil whose callback switches the status
 * bar icon colour. A JSON "search" array inside sub_params is copied into the fragment's arguments
 * before the fragment is loaded into fl_container.
 */
package com.pelmevex.app204634.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.util.ModuleConfigUtil;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.StringUtils;

import kotlin.Unit;

import org.json.JSONObject;

public class ChannelActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        String cid = getValueFromScheme("cid");
        Module module = null;
        // The cases "0", "1", "2" and "5", and any value not listed, all leave module null.
        switch (cid) {
            case "0":
            case "1":
            case "2":
            case "5":
                break;
            case "4":
                overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                // The lambda forwards the Boolean to applyStatusBarIconDark, which adapts it to
                // the Kotlin Unit-returning callback type.
                module = ModuleConfigUtil.INSTANCE.createMyModule(mContext, (dark) -> applyStatusBarIconDark(dark));
                break;
        }
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();

        String pagettitle = getValueFromScheme("pagettitle");
        ChannelFragment fragment = ChannelFragment.newInstanceWithCid("", false,pagettitle,false);
        fragment.setModule(module);
        String sub_params = getValueFromScheme("sub_params");
        try {
            // Hand the "search" filter from sub_params over to the fragment
            if (!StringUtils.isEmpty(sub_params)) {
                JSONObject jsonObject = new JSONObject(sub_params);
                String searchArray = jsonObject.getJSONArray("search").toString();
                // The fragment's existing arguments are extended in place, and this happens before
                // loadRootFragment so the fragment sees the filter when it starts.
                Bundle args = fragment.getArguments();
                args.putString("meet_filter_data", searchArray);
                fragment.setArguments(args);
            }
        } catch (Exception ex) {
            // Invalid JSON or a missing "search" array is only logged; the fragment still loads,
            // just without the filter.
            ex.printStackTrace();
        }
        loadRootFragment(R.id.fl_container, fragment);
    }


    /**
     * Wraps setStatusBarIconDark so Java code can supply a Kotlin (Boolean) -> Unit callback.
     */
    private Unit applyStatusBarIconDark(Boolean dark) {
        setStatusBarIconDark(dark);
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() reads return the new one; nothing
        // in this method reloads the fragment.
        setIntent(intent);
    }
}
