/*
 * Bottom-anchored, full-width action sheet with six rows (manager, copy, blacklist, delete,
 * report, cancel) that passes row taps on to a PaiItemListener. The constructor inflates the
 * layout, sizes the window and then calls initViews, so every row field is set before any public
 * method runs. Callers then use setMenuOptions to hide rows and register the listener. Only the
 * cancel row closes the dialog itself; the other rows leave it open and hand the tap to the
 * listener.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class PaiItemDialog extends Dialog implements View.OnClickListener {
    public Context context;

    public LinearLayout rootView;

    public LinearLayout managerItem;
    public LinearLayout copyItem;
    public LinearLayout blacklistItem;
    public LinearLayout deleteItem;
    public LinearLayout reportItem;
    public LinearLayout cancelItem;

    public PaiItemListener listener;

    public void onCreated() {
    }

    /**
     * This only ever hides rows, so a second call cannot bring back rows hidden by the first.
     * Owners lose blacklist and report, and non-owners lose delete. For example, isOwner true with
     * managerVisibility false leaves copy, delete and cancel visible.
     */
    public void setMenuOptions(boolean isOwner, boolean managerVisibility, PaiItemListener l) {
        if (!isOwner) {
            deleteItem.setVisibility(View.GONE);
        } else {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        }

        if (!managerVisibility) {
            managerItem.setVisibility(View.GONE);
        }
        listener = l;
    }

    /**
     * Needs rootView inflated first. Each lookup is assigned to a LinearLayout field, so a view of
     * another type under these ids fails with ClassCastException. All six rows share this dialog
     * as their click listener, and onClick tells them apart by id.
     */
    public final void initViews() {
        managerItem = rootView.findViewById(R.id.pai_item_manager);
        copyItem = rootView.findViewById(R.id.pai_item_copy);
        blacklistItem = rootView.findViewById(R.id.pai_item_blacklist);
        deleteItem = rootView.findViewById(R.id.pai_item_delete);
        reportItem = rootView.findViewById(R.id.pai_item_report);
        cancelItem = rootView.findViewById(R.id.pai_item_cancel);

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
    }

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated with no parent, so the root's own layout size attributes are not applied; the
        // window size set below decides the width.
        rootView = (LinearLayout) inflater.inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);

        Window winDow = this.getWindow();
        winDow.setGravity(Gravity.BOTTOM);
        winDow.setWindowAnimations(R.style.qf_anim_bottom);

        // 根据屏幕占整体比例
        winDow.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        initViews();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, the five action rows do nothing and the dialog stays open.
        // Cancel dismisses whether or not a listener is set.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (this.listener != null) {
                    listener.onManagerClick();
                }
                break;
            case R.id.pai_item_copy:
                if (this.listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.pai_item_blacklist:
                if (this.listener != null) {
                    listener.onBlacklistClick();
                }
                break;
            case R.id.pai_item_delete:
                if (this.listener != null) {
                    listener.onDeleteClick();
                }
                break;
            case R.id.pai_item_report:
                if (this.listener != null) {
                    listener.onReportClick();
                }
                break;
            case R.id.pai_item_cancel:
                this.dismiss();
                break;
        }
    }

    public interface PaiItemListener {
        void onManagerClick();
        void onCopyClick();
        void onBlacklistClick();
        void onDeleteClick();
        void onReportClick();
    }
}
