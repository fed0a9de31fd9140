/*
 * Binds each group-chat entry to a list row: name, description, cover image (default avatar while
 * loading or on error) and a button whose icon and tint depend on getIs_in(). Tapping the button
 * hands the group id, an IM id picked by ChatConfig.IM_MODE, the name and the cover to
 * GroupUtils.checkGroupState. If the group is full, that call reports it through
 * GroupFullListener, which shows a toast. The constructor's context is used for drawables, colors
 * and the toast.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.my.GroupChatEntity;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.pelmevex.app204634.util.GroupUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;

public class GroupChatAdapter extends BaseQuickAdapter<GroupChatEntity> {
    /**
     * Needed for resource lookups, the toast and the GroupUtils call, so the adapter must be built
     * with a non-null context.
     */
    private Context mContext;

    public GroupChatAdapter(Context context, int layoutResId, List<GroupChatEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupChatEntity item) {
        helper.setText(R.id.tv_group_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());
        QfImage.INSTANCE.loadImage(
            helper.getView(R.id.sdv_cover),
            item.getCover(),
            ImageOptions.Companion.centerCrop()
                .errorImage(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .build());
        ImageView imageView = helper.getView(R.id.btn_add_group);
        // Only 0 selects the join-group icon tinted 78a1ff; any other value, such as 1, falls to
        // the add-chat icon tinted F2ac3c.
        if (item.getIs_in() == 0) {
            imageView.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group), ContextCompat.getColor(mContext, R.color.color_78a1ff)));
        } else {
            imageView.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_add_chat), ContextCompat.getColor(mContext, R.color.color_F2ac3c)));
        }
        // Set again on every bind so a recycled row's button acts on the item now shown, not the
        // one it held before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When IM_MODE is 1 the entry's eid is passed as the chat id; in every other mode
                // its im_group_id is used.
                GroupUtils.checkGroupState(mContext, item.getGid(), ChatConfig.IM_MODE == 1 ? item.getEid() : item.getIm_group_id(), item.getName(), item.getCover(), new GroupUtils.GroupFullListener() {
                    @Override
                    public void groupFull() {
                        // Runs only when checkGroupState invokes groupFull, so the user gets
                        // feedback instead of a silent tap.
                        Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
