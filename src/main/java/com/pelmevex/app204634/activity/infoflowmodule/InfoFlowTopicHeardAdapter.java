/*
 * Shows the fixed header row of a topic section, with no data entity behind it. Its labels wrap
 * the topic name from ConfigHelper in fixed Chinese prefixes and suffixes. Two entries start
 * activities: "my topics" needs a login, "new topics" does not. getBindData returns null and the
 * item count is fixed at one.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, BaseView> {

    private Context mContext;

    public InfoFlowTopicHeardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_pai_topic_top, parent, false);
        return new BaseView(v);
    }

    @Override
    public void onQfBindViewHolder(BaseView view, int position, int offsetTotal) {
        // The count badge next to "my topics" is always hidden in this header.
        view.getView(R.id.tv_mytopic_num).setVisibility(View.GONE);
        // The topic name is read from ConfigHelper on each bind. If it were "X", the three labels
        // would read 最新X, 我的X and 本周X排行.
        view.setText(R.id.tv_new_topic, "最新" + ConfigHelper.getTopicName(mContext));
        view.setText(R.id.tv_my_topic, "我的" + ConfigHelper.getTopicName(mContext));
        view.setText(R.id.tv_rank, "本周" + ConfigHelper.getTopicName(mContext) + "排行");
        view.getView(R.id.rel_mytopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, not at bind time. A logged-out user is sent to
                // LoginActivity instead of the my-topic screen.
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, PaiMyTopicActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(loginIntent);
                }
            }
        });
        view.getView(R.id.rel_newtopic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiNewTopicActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public Object getBindData() {
        // No entity backs this header, so null is returned.
        return null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1170 identifies this header row.
        return 1170;
    }
}
