/*
 * Handles a tap on one account row and keeps, as public final fields, the adapter, the row's
 * adapter position, its entity and holder captured at bind time. It shows the shared spinner and
 * starts AccountUtils.login. The callbacks read these fields later, and position is copied into
 * selectedPosition when the switch succeeds.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import android.view.View;

import com.pelmevex.app204634.util.AccountUtils;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

public class AccountSwitchClickListener implements View.OnClickListener {

    public final AccountManagerAdapter adapter;
    /**
     * Adapter position (list index + 1), not an index into accounts.
     */
    public final int position;
    public final UserLoginEntity entity;
    public final BaseViewHolder holder;

    public AccountSwitchClickListener(AccountManagerAdapter adapter, int position, UserLoginEntity entity,
                                       BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicking the row that is already selected while logged in does nothing, so no second
        // switch starts.
        if (adapter.getSelectedPosition() != position || !UserDataUtils.getInstance().isLogin()) {
            // Shown before login starts; AccountSwitchCallback or AccountSwitchResultCallback
            // dismisses it.
            adapter.progressDialog.show();
            AccountUtils.login(adapter.context, entity, new AccountSwitchCallback(this));
        }
    }
}
