/*
 * Shows a list of PaiHiData entries in a screen-wide dialog anchored at the bottom, with the rows
 * drawn by PaiGreetAdpater. The constructor builds the window and an empty list, and initView
 * gives that list and the tag to the adapter. showAllData passes new entries to the adapter and
 * then shows the dialog. A tap on the root view dismisses it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.wedgit.adapter.PaiGreetAdpater;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiGreetDialog extends Dialog {
    private Context mContext;
    private RecyclerView recyclerView;
    private PaiGreetAdpater adapter;
    /**
     * The same list object is passed to the adapter in initView.
     */
    private List<PaiHiEntity.PaiHiData> mList;
    private View contentView;
    private RelativeLayout rl_root;
    /**
     * Passed unchanged to the adapter; this class does not read it.
     */
    private String TAG;

    public PaiGreetDialog(Context context, String tag) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.TAG = tag;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);

        mList = new ArrayList<>();
        initView();
    }

    private void initView() {
        adapter = new PaiGreetAdpater(mContext, mList, TAG);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        rl_root = contentView.findViewById(R.id.root_view);
        // Taps on the root that no child view handles close the dialog.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The index and the list go to the adapter unchanged before the dialog is shown.
     */
    public void showAllData(int index, List<PaiHiEntity.PaiHiData> list) {
        adapter.addAllData(index, list);
        show();
    }
}
