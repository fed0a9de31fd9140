/*
 * Binds a text-entrance block with three slots. A module header is configured from the entity's
 * title and description fields, then each slot gets a title, a description, a corner subscript and
 * a click listener. The subscript type picks the icon or text and the top margin, and the title
 * length decides whether the subscript sits right after the title or at the right edge. A tap
 * opens the item's link; when the subscript type is 1, the tap also clears the subscript and
 * refreshes the adapter before reporting statistics.
 */
package com.pelmevex.app204634.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowTxtEntranceViewHolder extends BaseViewHolder {

    public InfoFlowTxtEntranceViewHolder(View itemView) {
        super(itemView);
    }

    public void bindDataTxtEntrance(Context mContext, InfoFlowTxtEntranceEntity entity, InfoFlowTxtEntranceAdapter adapter) {
        // The four arrays are index-aligned, so slot i uses the i-th layout, title, description
        // and subscript.
        RelativeLayout[] textDraw = new RelativeLayout[3];
        textDraw[0] = getView(R.id.rl_site_first);
        textDraw[1] = getView(R.id.rl_site_second);
        textDraw[2] = getView(R.id.rl_site_third);
        TextView[] tvSite = new TextView[3];
        tvSite[0] = getView(R.id.tv_first_site_title);
        tvSite[1] = getView(R.id.tv_second_site_title);
        tvSite[2] = getView(R.id.tv_third_site_title);
        TextView[] tvDesc = new TextView[3];
        tvDesc[0] = getView(R.id.tv_first_site_content);
        tvDesc[1] = getView(R.id.tv_second_site_content);
        tvDesc[2] = getView(R.id.tv_third_site_content);
        CustomSubscript[] subscript = new CustomSubscript[3];
        subscript[0] = getView(R.id.cs_subscript1);
        subscript[1] = getView(R.id.cs_subscript2);
        subscript[2] = getView(R.id.cs_subscript3);
        //设置标题
        ClassicModuleTopView top=getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(entity.title)
                .show_title(entity.show_title)
                .desc_status(entity.desc_status)
                .desc_content(entity.desc_content)
                .desc_direct(entity.desc_direct)
                .build());
        // The loop is fixed at three slots, so getItems() must hold at least three entries; any
        // later entries are not shown.
        for (int i = 0; i < 3; i++) {
            InfoFlowTxtEntranceEntity.Item item = entity.getItems().get(i);
            tvSite[i].setText(item.getTitle());
            tvDesc[i].setText(item.getDesc());;
            // The layout rules are set first, and setSubscript then adjusts the margin and
            // reapplies the same params object.
            setSubscriptLayout(i,item.getTitle().length(),subscript[i]);
            setSubscript(item.getId(),subscript[i],item);
            textDraw[i].setOnClickListener(new TxtEntranceOnClickListener(mContext, entity.getItems().get(i), adapter));
        }
    }

    private void setSubscriptLayout(int i,int titleLength,CustomSubscript subscript) {
        if(subscript==null){
            return;
        }
        // titleId stays 0 for an index outside 0–2; only 0–2 are passed in.
        int titleId=0;
        switch (i){
            case 0:
                titleId=R.id.tv_first_site_title;
                break;
            case 1:
                titleId=R.id.tv_second_site_title;
                break;
            case 2:
                titleId=R.id.tv_third_site_title;
                break;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subscript.getLayoutParams();
        // A title of five or more characters has its RIGHT_OF and END_OF anchors cleared with 0,
        // leaving only the parent-right rule; a shorter title, such as a two-character one, is
        // anchored after its title. ALIGN_PARENT_RIGHT is added in both branches.
        if(titleLength>=5){
            params.addRule(RelativeLayout.RIGHT_OF, 0);
            params.addRule(RelativeLayout.END_OF, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }else {
            params.addRule(RelativeLayout.RIGHT_OF, titleId);
            params.addRule(RelativeLayout.END_OF, titleId);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        subscript.setLayoutParams(params);
    }

    private void setSubscript(int id,CustomSubscript subscript1, InfoFlowTxtEntranceEntity.Item item) {
        RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) subscript1.getLayoutParams();
        // Type 1 shows the points mipmap with a 9dp top margin. Types 2–4 use a 3dp margin: 2
        // shows the hot mipmap, 3 the item's subscript_icon, and 4 the item's subscript_content
        // text on a background with 2dp horizontal padding. Any other value hides the subscript.
        switch (item.getSubscript()){
            case 1:
                subscript1.setVisibility(View.VISIBLE);
                params.topMargin= DeviceUtils.dp2px(subscript1.getContext(),9);
                subscript1.loadSelf(1, R.mipmap.points,"",8,8);
                break;
            case 2:
                subscript1.setVisibility(View.VISIBLE);
                params.topMargin= DeviceUtils.dp2px(subscript1.getContext(),3);
                subscript1.loadSelf(2,R.mipmap.icon_hot,"",18,14);
                break;
            case 3:
                subscript1.setVisibility(View.VISIBLE);
                params.topMargin= DeviceUtils.dp2px(subscript1.getContext(),3);
                subscript1.loadSelf(3,0,item.subscript_icon,22,14);
                break;
            case 4:
                subscript1.setVisibility(View.VISIBLE);
                params.topMargin= DeviceUtils.dp2px(subscript1.getContext(),3);
                subscript1.getTvSubscript().setBackgroundResource(R.mipmap.icon_205_count_bg);
                subscript1.getTvSubscript().setPadding(DeviceUtils.dp2px(subscript1.getContext(),2),0,DeviceUtils.dp2px(subscript1.getContext(),2),0);
                subscript1.loadSelf(4,0,item.subscript_content,0,0);
                break;
            default:
                subscript1.setVisibility(View.GONE);
                break;
        }
        // The params are reapplied after every case, including the hidden one, so margin changes
        // take effect.
        subscript1.setLayoutParams(params);
    }

    /**
     * It is an inner class so that onClick can read the enclosing holder's current adapter
     * position.
     */
    class TxtEntranceOnClickListener implements View.OnClickListener {

        private Context mContext;
        private InfoFlowTxtEntranceEntity.Item mItem;
        private InfoFlowTxtEntranceAdapter adapter;

        public TxtEntranceOnClickListener(Context mContext, InfoFlowTxtEntranceEntity.Item mItem, InfoFlowTxtEntranceAdapter adapter) {
            this.adapter = adapter;
            this.mContext = mContext;
            this.mItem = mItem;
        }

        @Override
        public void onClick(View view) {
            // The item's need_login flag is passed through with its direct link.
            Utils.jumpIntent(mContext, mItem.getDirect(),mItem.getNeed_login());
            // Only a type-1 subscript is consumed by a click. Its id is recorded, the item's
            // subscript is set to 0, and notifyDataSetChanged rebinds the list, so the next bind
            // hides the subscript.
            if(mItem.getSubscript()==1){
                Utils.setNewClicked(mItem.getId());
                mItem.setSubscript(0);
                adapter.notifyDataSetChanged();
            }
            // 上报统计
            StatisticsUtils.getInstance().addItem(mItem.getId());
            // The position is read at tap time, so it reflects the row's position after any list
            // changes made since binding.
            UmengAnalyticsUtils.umengModuleClick(205, 0, getAdapterPosition(), mItem.getId());
        }

    }
}
