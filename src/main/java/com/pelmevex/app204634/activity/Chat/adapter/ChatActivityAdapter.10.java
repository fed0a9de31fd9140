package com.pelmevex.app204634.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.util.LatLng;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.miterix.utilslibrary.ClickUtil;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * Adapter over mixed chat rows. Each static holder below caches the child views of one row layout,
 * so binding does not repeat findViewById. A holder whose id is missing from the inflated layout
 * keeps a null field, and binding code must check for that.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and set once; the rows and listeners rely on it outliving them.
     */
    public final AppCompatActivity activity ;
    /**
     * Starts false; callers toggle it to switch rows between normal and selecting mode.
     */
    public boolean isSelecting = false;
    /**
     * Timers keyed by string. Hashtable synchronizes each call, so a single put, get or remove is
     * safe from a timer thread, but a check followed by a put is not atomic.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    /**
     * Built per bound item with the coordinates and address of one location message. The fields
     * are public and mutable, so a recycled row can reassign them instead of making a new
     * listener; onClick reads them at click time, not at construction.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng location;
        public String address;

        public LocationClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        // Ignores rapid repeated clicks, then opens the map at this location
        @Override
        public void onClick(View view) {
            // The debounce check comes before any use of location, so a repeated tap returns
            // without touching the map router or the fields.
            if(ClickUtil.isFastClick()) {
                return ;
            }
            // The coordinates go to the router as decimal strings built by concatenating with an
            // empty string, so their precision is whatever Double.toString gives. The boolean
            // argument and the tag string pass through unchanged; the callback ignores the result,
            // so a failed search stays silent here. A null location throws before the router is
            // reached.
            LbsMapRouter.searchAddress(getAppContext(), "" + location.latitude, "" + location.longitude, address, true,
                    "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }

    /**
     * Holder for a sent packet row. timestamp, status and message share the TextView type, so a
     * mix-up between their ids would not fail to compile.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, delivered, status, message;
        public ImageView userHead, messageStatus;
        public ProgressBar sendingProgress;
        public TextView ack;
        public LinearLayout sentPictureRow;
        public ConstraintLayout packetLayout;

        public SentPacketHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            message = itemView.findViewById(R.id.tv_msg);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            status = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Received counterpart of SentPacketHolder. Its picture row is looked up by row_rec_pic, while
     * several other received holders use row_recv_pic, so the id depends on the layout each one
     * inflates.
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, receiveName, status, message;
        public ImageView userHead;
        public LinearLayout receivedPictureRow;
        public ConstraintLayout packetLayout;

        public ReceivedPacketHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            message = itemView.findViewById(R.id.tv_msg);
            receivedPictureRow = itemView.findViewById(R.id.row_rec_pic);
            status = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Sent gift row. It has the same status views as other sent rows, namely msg_status, tv_ack,
     * tv_delivered and pb_sending, plus gift detail fields.
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, delivered;
        public ImageView userHead, messageStatus;
        public ProgressBar sendingProgress;
        public TextView ack;
        public LinearLayout sentPictureRow;
        public ImageView sendPicture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;

        public SentGiftHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sendPicture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Received gift row. buyGift and buyGiftLayout are separate views, so hiding one does not hide
     * the other.
     */
    public static class ReceivedGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public LinearLayout receivedMessageLayout;
        public TextView receiveName;
        public ImageView receivePicture;
        public LinearLayout receivedPictureRow;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            receivedMessageLayout = itemView.findViewById(R.id.ll_received_message);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * GroupNoticeHolder and GroupNoticeAltHolder look up the same ids. They differ only in the
     * layout a view type inflates, so both must keep those ids.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, groupNotice;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }


    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, groupNotice;

        public GroupNoticeAltHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Sent message row. Its ids come from a different layout family from the other sent rows:
     * tv_time, sdv_head and progressBar instead of timestamp, iv_userhead and pb_sending.
     */
    public static class SentMessageHolder extends RecyclerView.ViewHolder {

        public LinearLayout sentMessageLayout;
        public TextView time;
        public ImageView head;
        public LinearLayout pictureLayout;
        public ImageView sendPicture;
        public ProgressBar progressBar;
        public TextView percentage, ack, delivered;
        public ImageView messageStatus;

        public SentMessageHolder(View itemView) {
            super(itemView);
            sentMessageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            sendPicture = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * locationLayout is the tap target expected to carry a LocationClickListener. location holds
     * the address text.
     */
    public static class ReceivedLocationHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public RelativeLayout locationLayout;
        public TextView location;


        public ReceivedLocationHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);

            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Received picture row, with a progressBar and a percentage text for download progress.
     */
    public static class PictureReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, receiveName;
        public ImageView userHead, receivePicture;
        public ProgressBar progressBar;
        public TextView percentage;

        public PictureReceiveViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);

            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * SentTextHolder and SentTextStatusHolder bind identical ids, and so do ReceivedTextHolder and
     * ReceivedTextPlainHolder. The pairs stay distinct per view type.
     */
    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;

        public SentTextHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Sent quoted-reply row. sendFailed is imv_send_fail here, not msg_status as in the other sent
     * rows.
     */
    public static class SentReferenceHolder extends RecyclerView.ViewHolder {
        public TextView time, chatContent;
        public ImageView head, sendFailed;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;
        public FrameLayout referenceLayout;

        public SentReferenceHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            sendFailed = itemView.findViewById(R.id.imv_send_fail);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }


    /**
     * receivedPictureRow is a RelativeLayout here but a LinearLayout in other holders that use the
     * same row_recv_pic id. Each layout must keep the type its holder casts to.
     */
    public static class ReceivedReferenceHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public LinearLayout receivedMessageLayout;
        public RelativeLayout receivedPictureRow;
        public TextView receiveName;
        public FrameLayout referenceLayout;

        public ReceivedReferenceHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            receivedMessageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class ReceivedTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;

        public ReceivedTextHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);

        }
    }

    public static class SentTextStatusHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;

        public SentTextStatusHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);

        }
    }

    public static class ReceivedTextPlainHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;

        public ReceivedTextPlainHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Shared-content rows, sent and received. image is bound from smv_image in both.
     */
    public static class SentShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, shareTitle, shareContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureRow;
        public ImageView image;

        public SentShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    public static class ReceivedShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, shareTitle, shareContent;
        public ImageView userHead;
        public TextView receiveName;
        public LinearLayout receivedPictureRow;
        public ImageView image;

        public ReceivedShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            receivedPictureRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * A sent group message also shows an avatar and a user name beside the usual sent status
     * views.
     */
    public static class SentGroupMessageHolder extends RecyclerView.ViewHolder {
        public TextView message, timestamp, delivered;
        public ImageView userHead, messageStatus;
        public TextView ack;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureRow;
        public ImageView avatar;
        public TextView userName;

        public SentGroupMessageHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            avatar = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Received card row. avatarView is the sender head, iv_userhead, while avatar, smv_avatar, is
     * the head of the user shown on the card.
     */
    public static class ReceiveShareCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView timeView;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout receivedPictureRow;
        public TextView message;

        public ReceiveShareCardViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userName = itemView.findViewById(R.id.tv_user_name);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            message = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * A single-method callback that hands back one string result.
     */
    public interface StringCallback {
        void onResult(String text);
    }
}
