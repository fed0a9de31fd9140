/*
 * Feeds a RecyclerView with wallet detail messages followed by one extra footer row that shows
 * paging status. The caller owns the message list and appends pages through addData, which either
 * inserts them or, on an empty page, switches the footer to its no-more state. setFooterState
 * redraws only that last row. View type codes route creation and binding. Message rows show
 * avatar, name, time, HTML content and an image or text preview, and open other activities when
 * tapped. The footer shows one of four views and, after a failure, posts a retry message to the
 * shared Handler.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.PostActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.entity.chat.WalletEntity;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.GifUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.imageloader.ImageLoader;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;

public class WalletDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, start activities and supply the package name in toUri.
     */
    public Context context;
    /**
     * Held by reference, so addData and clear change the caller's list too.
     */
    public List<WalletEntity.WalletDetailData.WalletMessageData> messages;
    /**
     * Receives what 1103 when the failed-load footer is tapped. This adapter only sends to it.
     */
    public Handler handler;
    // 1103 loading, 1104 tap to load more, 1105 no more data, 1106 load failed
    public int footerState = 1103;
    /**
     * Static, so all instances share it, and each constructor call reassigns it to this class's
     * name.
     */
    public static String logTag;

    public WalletDetailAdapter(Context context, List<WalletEntity.WalletDetailData.WalletMessageData> messages, Handler handler){
        this.context = context;
        this.messages = messages;
        this.handler = handler;
        this.logTag = WalletDetailAdapter.class.getName();
    }

    /**
     * Appends a page after the current messages. For an empty list the whole adapter is refreshed.
     * Otherwise only the new range is announced, e.g. 10 existing plus 5 new notifies positions 10
     * to 14, and the footer moves to 15. An empty page leaves the list alone and marks the footer
     * as having no more data, while a non-empty page leaves footerState unchanged.
     */
    public void addData(List<WalletEntity.WalletDetailData.WalletMessageData> messagesAdd){
        // Taken before adding, so it marks where the inserted range begins.
        int oldSize = messages.size();
        if (messagesAdd.size() > 0) {
            if (oldSize==0){
                messages.addAll(messagesAdd);
                notifyDataSetChanged();
            }else {
                messages.addAll(oldSize, messagesAdd);
                notifyItemRangeInserted(oldSize, messagesAdd.size());
            }
        } else {
            setFooterState(1105);
        }
    }

    /**
     * Stores the state and rebinds only the last position, which is always the footer, e.g. with 8
     * messages it rebinds position 8.
     */
    public void setFooterState(int footerState){
        this.footerState = footerState;
        notifyItemChanged(getItemCount()-1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list gives a count of 1 and shows the
        // footer.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 messages give a count of 4, so positions 0 to 2 return 1204 and position 3
        // returns 1203.
        int count = getItemCount();

        // the last position is the footer
        if (position < count - 1) {
            return 1204;
        }

        return 1203;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatch is by holder class, which onCreateViewHolder ties to the type codes from
        // getItemViewType.
        if (holder instanceof WalletDetailAdapter.MyViewHolder) {
            bindMessageItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These codes must match the ones returned by getItemViewType.
        switch (viewType) {
            case 1204:
                View viewItem = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, parent, false);
                return new MyViewHolder(viewItem);
            case 1203:
                View viewFooter = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(viewFooter);
            default:
                LogUtils.log(logTag, "onCreateViewHolder,no such type");
                return null;
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching binding class when the holder is
     * built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView header;
        public TextView name;
        public TextView replay;
        public TextView time;
        public TextView txt;
        public SimpleDraweeView img;
        public RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public LinearLayout llFooter;
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Empties the caller's list. The footer row remains, and footerState keeps its last value.
     */
    public void clear(){
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Binds one message row from the entry at position. A field is set only when its value is
     * present, so for an empty name or time a recycled row keeps the text it showed before.
     */
    public final void bindMessageItem(final MyViewHolder holder, final int position){

        if (messages.get(position).getUser_icon()!=null){
            ImageLoader.load(holder.header,messages.get(position).getUser_icon()+"");
        }else {
            LogUtils.log(logTag,"没有头像");
        }
        if (!messages.get(position).getUser_name().equals("")){
            holder.name.setText(messages.get(position).getUser_name());
        }else {
            LogUtils.log(logTag,"没有获取到昵称");
        }
        if (!messages.get(position).getCreated_at().equals("")){
            holder.time.setText(messages.get(position).getCreated_at());
        }else {
            LogUtils.log(logTag,"没有获取到创建时间");
        }
        // Content is parsed as HTML, so markup in the message renders as styled text. Empty
        // content shows a fixed placeholder instead.
        if (!messages.get(position).getContent().equals("")){
            holder.replay.setText(Html.fromHtml(messages.get(position).getContent()));
        }else {
            holder.replay.setText("回复内容为空");
            LogUtils.log(logTag,"没有获取到回复内容");
        }

        // An image takes priority over the text preview, so at most one of img and txt is visible,
        // and with neither both are hidden.
        if (!messages.get(position).getImg().equals("")){
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(toUri(messages.get(position).getImg()));
            // Asks Fresco to decode the picture scaled toward 200 by 200 pixels rather than at
            // full size.
            imageRequestBuilder.setResizeOptions(new ResizeOptions(200, 200));
            ImageRequest imageRequest = imageRequestBuilder.build();
            AbstractDraweeControllerBuilder imageControllerBuilder = Fresco.newDraweeControllerBuilder();
            imageControllerBuilder.setOldController(holder.img.getController());//重用
            imageControllerBuilder.setImageRequest(imageRequest);
            PipelineDraweeController draweeController = (PipelineDraweeController) imageControllerBuilder.build();
            holder.img.setController(draweeController);
        }else if (!messages.get(position).getImg_text().equals("")){
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(messages.get(position).getImg_text());
        }else {
            LogUtils.log(logTag,"没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }

        // Opening a profile needs a logged-in user, and otherwise LoginActivity opens instead. Any
        // exception while looking up the entry or starting the activity is caught and printed.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid",""+messages.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The target is chosen from the position captured when the row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // from_type 0 opens PaiDetailActivity with "id", 1 opens PostActivity with "tid",
                // and 2 opens a profile; other values start nothing.
                switch (messages.get(position).getFrom_type()){
                    case 0:
                        // Ids are passed as strings, built by concatenating with an empty string.
                        intent = new Intent(context, PaiDetailActivity.class);
                        intent.putExtra("id",""+messages.get(position).getFrom_id());
                        break;
                    case 1:
                        intent = new Intent(context, PostActivity.class);
                        intent.putExtra("tid",""+messages.get(position).getFrom_id());
                        break;
                    case 2:
                        intent = new Intent(context, PersonHomeActivity.class);
                        // A from_id of 0 falls back to the author's user_id, e.g. user_id 42 sends
                        // uid "42".
                        if (messages.get(position).getFrom_id()!=0){
                            intent.putExtra("uid",""+messages.get(position).getFrom_id());
                        }else {
                            intent.putExtra("uid",""+messages.get(position).getUser_id());
                        }
                        break;
                    default:
                        // Returning here skips startActivity, so the empty Intent created above is
                        // never launched.
                        return;
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Shows exactly one of the four footer views for each known state. Any other footerState
     * leaves the views as they were last bound.
     */
    public final void bindFooter(FooterViewHolder holder){
        switch (footerState){
            case 1103:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in the failed state and stays on the view, but
                // other states hide the view, so it cannot be tapped then.
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the loading-state code to the handler. footerState is not changed
                        // here, so the retry text stays until setFooterState is called.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    public final Uri toUri(String path) {
        if(path.contains("file://")) {
            path = path.replace("file://", "");
        }
        LogUtils.log("AutoSudoLinearLayout", "getUriWithPath===>" + path);
        if (path.startsWith("/storage/") ) {
            // The path is passed through ImageLoader.relpaceJING before it is appended after the
            // package name.
            Uri uri = Uri.parse("file://" + context.getPackageName() + "/" + ImageLoader.relpaceJING(path));
            return uri;
        }else if (GifUtils.isConvertible(path)) {
            Uri uri = Uri.parse(GifUtils.convert(path));
            return uri;
        }
        else {
            Uri uri = Uri.parse("" + path);
            return uri;
        }
    }
}
