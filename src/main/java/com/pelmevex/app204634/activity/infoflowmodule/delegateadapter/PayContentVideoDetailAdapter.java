/*
 * Builds the adapter list for a paid video's detail page by adding two module types to the info
 * flow delegate adapter: a title row and a comment row. addExtraSingleData turns each incoming
 * module into at most one child adapter and hands every other type to the parent. scrollToComment
 * and addReply both walk the same getAdapters() list, and both use the first TitleAdapter in it as
 * their anchor. The videoId given at construction goes to every comment adapter this class
 * creates.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyResultEntity;
import com.pelmevex.app204634.wedgit.video.VideoCommentAdapter;
import com.miterix.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Paid video detail page: the info flow modules of the head, then the "hot" and "all" comment sections, each opened by a
 * title row (type 999999) and made of comment modules (type 123).
 */
public class PayContentVideoDetailAdapter extends InfoFlowDelegateAdapter {

    /**
     * Passed unchanged to every VideoCommentAdapter built here, both from server modules and from
     * addReply.
     */
    private final int videoId;
    /**
     * Kept as a field so scrollToComment can call scrollToPositionWithOffset on the
     * VirtualLayoutManager.
     */
    private final VirtualLayoutManager layoutManager;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager, int videoId) {
        super(context, recycledViewPool, virtualLayoutManager);
        this.videoId = videoId;
        this.layoutManager = virtualLayoutManager;
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Both checks must pass. A module typed 999999 whose data is not an
        // InfoFlowTitleModelEntity falls through to the 123 check and then to the parent.
        if (itemEntity.getType() == 999999 && itemEntity.getData() instanceof InfoFlowTitleModelEntity) {
            adapters.add(new TitleAdapter(mContext, (InfoFlowTitleModelEntity) itemEntity.getData()));
            return;
        }
        // Type 123 always returns here, so a comment module that cannot be converted is dropped,
        // not passed to the parent. The same happens when the context is not a FragmentActivity.
        if (itemEntity.getType() == 123) {
            // A null result from the conversion means no comment row is added for this module.
            PaiReplyEntity replyEntity = getInfoFlowEntity(itemEntity.getData(), PaiReplyEntity.class);
            if (replyEntity != null && mContext instanceof FragmentActivity) {
                // The comment adapter takes the activity's support FragmentManager, which a plain
                // Context cannot provide.
                VideoCommentAdapter commentAdapter = new VideoCommentAdapter(mContext, ((FragmentActivity) mContext).getSupportFragmentManager(), replyEntity, videoId);
                // The module's line value sets the divider style of this comment row.
                commentAdapter.setDividerType(itemEntity.getLine());
                adapters.add(commentAdapter);
            }
            return;
        }
        super.addExtraSingleData(adapters, itemEntity);
    }

    /**
     * Scrolls so that the first comment section title is at the top.
     */
    public void scrollToComment() {
        // position is the flat list position of the current child's first item. For example, with
        // children of 3 and 2 items ahead of the title, the title sits at 5.
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof TitleAdapter) {
                // Offset 0 puts the title's top edge at the top of the list. With no TitleAdapter
                // the loop ends and nothing scrolls.
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += adapter.getItemCount();
        }
    }

    /**
     * A comment just posted goes to the top of the comment list, under the first comment section
     * title (at the end when there is no title yet).
     */
    public void addReply(PaiReplyResultEntity reply) {
        // The new row needs a FragmentActivity, as in addExtraSingleData, so without one the reply
        // is ignored.
        if (reply == null || reply.getData() == null || !(mContext instanceof FragmentActivity)) {
            return;
        }
        List<QfModuleAdapter> adapters = getAdapters();
        // Defaults to the end of the list, so when there is no title the reply is appended.
        int index = adapters.size();
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof TitleAdapter) {
                // Inserts right after the first title, making the reply the first comment of that
                // section. For example, a title at index 2 gives index 3.
                index = i + 1;
                break;
            }
        }
        adapters.add(index, new VideoCommentAdapter(mContext, ((FragmentActivity) mContext).getSupportFragmentManager(), reply.getData(), videoId));
        // The edited list goes back through setQfAdapters, followed by a full refresh, because
        // every later child's position moves down by one.
        setQfAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Single-row header for a comment section. scrollToComment and addReply find it by its class.
     */
    static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, RecyclerView.ViewHolder> {
        private final Context context;
        private final InfoFlowTitleModelEntity entity;

        TitleAdapter(Context context, InfoFlowTitleModelEntity entity) {
            this.context = context;
            this.entity = entity;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is a bare TextView built in code: bold, full width, with 14dp padding on
            // three sides and half that below.
            TextView textView = new TextView(context);
            int padding = DensityUtil.dp2px(context, 14f);
            textView.setPadding(padding, padding, padding, padding / 2);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            ((TextView) holder.itemView).setText(entity.title);
        }

        @Override
        public InfoFlowTitleModelEntity getBindData() {
            return entity;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Matches the module type this adapter is built from in addExtraSingleData.
            return 999999;
        }
    }
}
