/*
 * Shows one row of a topic ranking. The row holds the topic title and description marked with "#",
 * a banner with rounded corners, and a medal icon for the top three places. The placeholder colour
 * is chosen at random from a fixed colour table on every bind. offsetTotal is read as the topic's
 * rank. A tap opens the topic's target without asking for a login.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.Random;

public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {

    private InfoFlowTopicEntity mEntity;
    private Context mContext;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity mEntity) {
        mContext = context;
        this.mEntity = mEntity;
    }

    /**
     * Colour resources used as the banner placeholder, indexed by a random number drawn on each
     * bind.
     */
    private static final int[] ChangeColors = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8};

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_pai_topic_rank, parent, false);
        return new BaseView(v);
    }

    @Override
    public void onQfBindViewHolder(BaseView view, int position, int offsetTotal) {
        // The title is wrapped as "#title#", while the description only gets a leading "#".
        view.setText(R.id.tv_name, "#" + mEntity.getTitle() + "#");
        view.setText(R.id.tv_description, "#" + mEntity.getDesc());
        ImageView simpleDraweeView = (ImageView) view.getView(R.id.simpleDraweeView);
        // nextInt(7) yields 0–6 and is drawn again on each bind, so a rebound row may show a
        // different placeholder colour.
        final int i = new Random().nextInt(7);
        // A grey colour is used as the error image. The banner is centre-cropped with 6dp rounded
        // corners.
        QfImage.INSTANCE.loadImage( simpleDraweeView,mEntity.getBanner() + "", ImageOptions.Companion.errorImage(R.color.color_c3c3c3).roundCornerDp(6).centerCrop().placeholder(ChangeColors[i]).build());
        view.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false for the login flag, where other modules pass the item's need-login
                // value.
                Utils.jumpIntent(mContext, mEntity.getDirect(), false);
            }
        });

        // 前三名显示排名图标
        ImageView imv_rank = view.getView(R.id.imv_rank);
        // offsetTotal 1, 2 and 3 pick the matching medal, so offsetTotal 4 hides it. The default
        // branch must set GONE so a recycled row does not keep an earlier medal.
        switch (offsetTotal) {
            case 1:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank1);
                break;
            case 2:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank2);
                break;
            case 3:
                imv_rank.setVisibility(View.VISIBLE);
                imv_rank.setBackgroundResource(R.mipmap.icon_topic_rank3);
                break;
            default:
                imv_rank.setVisibility(View.GONE);

        }
    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 117 identifies topic rank rows.
        return 117;
    }
}
