/*
 * Shows the signed-in user's collections, switching one fragment container between a list of all
 * items and a folder view. init sends a signed-out user to LoginActivity and closes. Otherwise
 * setupViews loads the list fragment, binds the views and wires the title-bar buttons. The two tab
 * labels recolour to mark the active one, and a third button opens a dialog for creating a new
 * folder.
 */
package com.pelmevex.app204634.activity.My;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.fragment.CollectFolderFragment;
import com.pelmevex.app204634.activity.My.fragment.MyCollectFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.collect.NewCollectorFolderDialog;

import com.miterix.dbhelper.utils.UserDataUtils;

public class MyCollectionActivity extends BaseActivity {

    public static final String TAG = "MyCollectionActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;

    public MyCollectFragment collectFragment;
    public CollectFolderFragment folderFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // Returning before setupViews means that for a signed-out user the layout is never set and
        // no view is bound.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setupViews();
    }

    public final void setupViews() {
        setContentView(R.layout.activity_personal_collection);
        this.collectFragment = new MyCollectFragment();
        loadRootFragment(R.id.fragment_container, collectFragment);
        setSlideBack();
        // Views are bound only here, after the first fragment load, so no BindView field may be
        // touched above this line.
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUniversalTitle(collTitle);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab gets the highlight colour #ff4b8dff and the other tab reverts to
                // #222222; the folder handler below mirrors this.
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, collectFragment);
            }
        });

        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder fragment is created on the first tap and then reused, while
                // collectFragment exists from setupViews onward.
                if (folderFragment == null) {
                    folderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, folderFragment);
            }
        });

        tvNewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCollectorFolderDialog newCollectorFolderDialog = new NewCollectorFolderDialog(mContext, null);
                newCollectorFolderDialog.show();
            }
        });

    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
