/*
 * Binds a vertical list of user setting rows. Each row has an icon, a title, an optional badge and
 * a divider. The badge is chosen by the item's subscript code 0 to 4, and any other code hides it.
 * The divider is hidden on the last row. On click the row's id is logged first, then
 * Utils.jumpIntent opens the target, and codes 1 and 4 are cleared so the badge disappears.
 * addData copies new items into the adapter's own list and redraws all rows.
 */
package com.pelmevex.app204634.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomSubscript;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class UserSettingAdapter extends RecyclerView.Adapter<UserSettingAdapter.MainViewHolder> {
    private Context mContext;
    private List<InfoFlowUserSettingEntity.ItemsBean> mItems;
    private LayoutInflater mLayoutInflater;

    public UserSettingAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_user_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final InfoFlowUserSettingEntity.ItemsBean entity = mItems.get(position);
        // Uses a grey color resource as the placeholder and error image, center-cropped with a
        // cross fade. The badge margins are not adjusted here.
        ImageOptions options = ImageOptions.Companion.crossFadeEnable(true).errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).centerCrop().build();
        QfImage.INSTANCE.loadImage(holder.smv_icon, entity.getIcon() + "", options);
        holder.tv_title.setText(entity.getTitle());
        // There is no reset before the switch. Each case sets visibility itself so a recycled row
        // never keeps a stale badge.
        switch (entity.getSubscript()) {
            case 0:
                holder.subscript.setVisibility(View.GONE);
                break;
            case 1:
                // Code 1 shows a small dot until Utils.isNewClicked reports this id.
                if (Utils.isNewClicked(entity.getId())) {
                    holder.subscript.setVisibility(View.GONE);
                } else {
                    holder.subscript.setVisibility(View.VISIBLE);
                    holder.subscript.loadSelf(1, R.mipmap.points, "", 8, 8);
                }
                break;
            case 2:
                holder.subscript.setVisibility(View.VISIBLE);
                holder.subscript.loadSelf(2, R.mipmap.icon_user_hot, "", 25, 15);
                break;
            case 3:
                holder.subscript.setVisibility(View.VISIBLE);
                holder.subscript.loadSelf(3, 0, entity.getSubscript_icon(), 25, 15);
                break;
            case 4:
                // Code 4 shows the subscript_content text on a red background until the id is
                // reported as clicked.
                if (Utils.isNewClicked(entity.getId())) {
                    holder.subscript.setVisibility(View.GONE);
                } else {
                    holder.subscript.setVisibility(View.VISIBLE);
                    holder.subscript.getTvSubscript().setBackgroundResource(R.drawable.corner_fd3b4a_bg);
                    holder.subscript.loadSelf(4, 0, entity.getSubscript_content(), 25, 15);
                }
                break;
            default:
                holder.subscript.setVisibility(View.GONE);
                break;
        }
        // Only the final row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches are needed because holders are reused.
        if (position == mItems.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging happens before the jump, on every click, with no fast-click guard.
                StatisticsUtils.getInstance().addItem(entity.getId());
                Utils.jumpIntent(mContext, entity.getDirect(), entity.getNeed_login());
                // The code 1 dot and the code 4 text badge are cleared after a click. They are
                // saved by id and reset on the item so the rebind hides them.
                if (entity.getSubscript()==1 || entity.getSubscript()==4){
                    Utils.setNewClicked(entity.getId());
                    entity.setSubscript(0);
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Clears and copies rather than storing the caller's list, so later changes to that list do
     * not reach the adapter until addData is called again.
     */
    public void addData(List<InfoFlowUserSettingEntity.ItemsBean> itemsBeans) {
        mItems.clear();
        mItems.addAll(itemsBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed view type.
        return 1018;
    }

    /**
     * Static, so it holds no reference to the adapter. It looks each view up once when the row
     * layout is inflated.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView smv_icon;
        TextView tv_title;
        CustomSubscript subscript;
        RelativeLayout rl_root;
        View line;

        public MainViewHolder(View itemView) {
            super(itemView);
            smv_icon = (ImageView) itemView.findViewById(R.id.smv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            subscript = (CustomSubscript) itemView.findViewById(R.id.cs_subscript);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            line = (View) itemView.findViewById(R.id.line);

        }
    }
}
