package com.pelmevex.app204634.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * The view holder shapes below each belong to one message row layout. Every holder looks up its
 * views once, in its constructor, so binding code can set them without calling findViewById again.
 * If a layout does not contain one of the ids a holder asks for, findViewById returns null for it,
 * and that field stays null.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_TWO = 2;


    /**
     * Public and mutable. Binding code reads it directly, so changing it does not redraw rows that
     * are already bound.
     */
    public  boolean isSelecting;

    public static class SentStatusViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public ImageView contentImage;
        public TextView contentView;
        public Button sendButton;

        public SentStatusViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            contentImage = itemView.findViewById(R.id.imageView);
            contentView = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }

    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            fileSizeView = itemView.findViewById(R.id.tv_file_size);
            fileStateView = itemView.findViewById(R.id.tv_file_state);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            percentageView = itemView.findViewById(R.id.percentage);
            gifLayout = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * The progress bar reuses the pb_sending id that the sent rows use, so received file layouts
     * must declare that id too.
     */
    public static class RecvFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView userHeadImage;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ProgressBar progressBar;
        public ImageView gifImage;

        public RecvFileViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            fileSizeView = itemView.findViewById(R.id.tv_file_size);
            fileStateView = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * This holder is not static, unlike the sent status, file and voice holders. It can only be
     * created through an instance of the outer adapter, and it keeps a reference to that adapter.
     */
    public   class SentPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView sentPicImage;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public RelativeLayout picLayout;

        public SentPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            sentPicImage = itemView.findViewById(R.id.iv_send_Picture);
            contentView = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            // The picture holders look up their progress bar as progressBar, not pb_sending. A
            // layout change has to keep whichever id its holder expects.
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }
    public   class RecvPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView recvPicImage;
        public TextView nameView;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public RelativeLayout picLayout;

        public RecvPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            recvPicImage = itemView.findViewById(R.id.iv_receive_Picture);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            picLayout = itemView.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Unlike SentPairPicViewHolder, this holder has no status, ack, delivered or progress views.
     * Its layout root is looked up under row_sent_pic, the same id the sent picture holders use.
     */
    public   class  PairPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public View lineView;
        public RelativeLayout picLayout;

        public PairPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            myHeaderImage = itemView.findViewById(R.id.smv_my_header);
            heHeaderImage = itemView.findViewById(R.id.smv_he_header);
            ageView = itemView.findViewById(R.id.tv_age);
            lineView = itemView.findViewById(R.id.line1);
            heightView = itemView.findViewById(R.id.tv_height);
            pairDesView = itemView.findViewById(R.id.tv_pair_des);
            // This id is shared with SentPicViewHolder and SentPairPicViewHolder. Any layout this
            // holder inflates must contain row_sent_pic.
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }
    public   class SentPairPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public View lineView;
        public RelativeLayout picLayout;

        public SentPairPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            myHeaderImage = itemView.findViewById(R.id.smv_my_header);
            heHeaderImage = itemView.findViewById(R.id.smv_he_header);
            ageView = itemView.findViewById(R.id.tv_age);
            heightView = itemView.findViewById(R.id.tv_height);
            pairDesView = itemView.findViewById(R.id.tv_pair_des);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            lineView = itemView.findViewById(R.id.line1);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    public static class ClassifySentViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;

        public ClassifySentViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            classifyLayout = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);

        }
    }
    public static class ClassifyRecvHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public ImageView classifyImage;
        public TextView contentView;
        public LinearLayout classifyLayout;

        public ClassifyRecvHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            headImage = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * The time and head views are looked up as tv_time and sdv_head, not the timestamp and
     * iv_userhead ids most other holders use. Its layout must use those names.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public TextView locationView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public RelativeLayout locationLayout;

        public LocationViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            locationView = itemView.findViewById(R.id.tv_location);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Has no send status, ack or progress views, since these only appear on sent rows.
     */
    public static class RecvImageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameView;
        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButtonImage;
        public ImageView coverImage;

        public RecvImageViewHolder(View itemView) {
            super(itemView);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeView = itemView.findViewById(R.id.chatting_size_iv);
            lengthView = itemView.findViewById(R.id.chatting_length_iv);
            statusButtonImage = itemView.findViewById(R.id.chatting_status_btn);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Uses tv_time and sdv_head as LocationViewHolder does, while RecvImageViewHolder uses
     * timestamp and iv_userhead. The sent and received video layouts do not share those ids.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButtonImage;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ImageView coverImage;

        public SentImageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeView = itemView.findViewById(R.id.chatting_size_iv);
            lengthView = itemView.findViewById(R.id.chatting_length_iv);
            statusButtonImage = itemView.findViewById(R.id.chatting_status_btn);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView userHeadImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthView;
        public ImageView unreadVoiceImage;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthView = itemView.findViewById(R.id.tv_length);
            unreadVoiceImage = itemView.findViewById(R.id.iv_unread_voice);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Uses tv_time and sdv_head, while ItemVoice_ReceivedViewHolder uses timestamp and iv_userhead
     * for the same roles.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthView = itemView.findViewById(R.id.tv_length);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Not static, so that the constructor can call getAppContext() on the enclosing adapter to
     * build the inner list.
     */
    public class  MixedListViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public MixedListViewHolder(@NonNull View itemView) {
            super(itemView);
            // The timestamp here is tv_timestamp, a different id from the timestamp used by the
            // single message rows.
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Both nested lists get their layout manager, adapter and decoration once, when the
            // holder is built, so every bind reuses the same inner adapter and only swaps its
            // data; creating a new adapter on each bind would throw away the inner views each
            // time.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            // Nested scrolling is turned off so that drags inside the inner list scroll the outer
            // chat list, and the inner list never scrolls by itself.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        /**
         * Callers push each row's data through this adapter instead of making a new one; its value
         * stays the same for the whole life of the holder.
         */
        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Not static, for the same reason as MixedListViewHolder: its constructor needs
     * getAppContext() from the enclosing adapter.
     */
    public class TemplateItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Final, set once in the constructor; a recycled holder keeps this adapter for every row
         * it is bound to.
         */
        public final TemplateItemAdapter templateAdapter;
        public TextView timestampView;
        public TextView titleView;
        public TextView dateView;
        public RecyclerView recyclerView;
        public TextView contentView;
        // divider 分割线
        public View dividerView;
        public RelativeLayout detailLayout;

        public TemplateItemViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            contentView = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);

            // FullyLinearLayoutManager is used here, not the plain LinearLayoutManager used in
            // MixedListViewHolder; the two inner lists do not share the same layout manager.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            // Turned off for the same reason as in MixedListViewHolder: the outer chat list
            // handles the scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

}
