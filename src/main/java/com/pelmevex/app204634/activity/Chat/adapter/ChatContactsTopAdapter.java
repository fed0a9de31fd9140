/*
 * Shows the fixed entries at the top of the contacts screen and sends each tap to the matching
 * screen. setData swaps in the list of fixed entries. Each row's target_type decides both how its
 * avatar is loaded and what a tap opens. A signed-in user is routed by target_type, and a
 * signed-out user is routed by target_val. The nested ItemDivider is a separate decoration that
 * draws a thin line between neighbouring rows.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.Chat.ChatSysMessageActivity;
import com.pelmevex.app204634.activity.Chat.MyGroupActivity;
import com.pelmevex.app204634.activity.Chat.ServiceAccountListActivity;
import com.pelmevex.app204634.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app204634.activity.Forum.HomeHotActivity;
import com.pelmevex.app204634.entity.chat.ResultContactsEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsTopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public LayoutInflater inflater;
    /**
     * setData can replace this with null, which is why getItemCount checks for null before reading
     * the size.
     */
    public List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedList;
    public Context context;

    public ChatContactsTopAdapter(Context context) {
        fixedList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return fixedList == null ? 0 : fixedList.size();
    }

    /**
     * Opens ChatActivity for an entry, passing target_val as the uid extra. The nickname and
     * avatar extras fall back to "" when StringUtils.isEmpty reports them empty.
     */
    public final void openChat(ResultContactsEntity.ContactsDataEntity.FixedEntity entity) {
        Intent intent = new Intent(context, ChatActivity.class);
        String targetVal = "" + entity.getTarget_val();
        String text = "";
        String nickName = entity.getNickname();
        if ((!StringUtils.isEmpty(nickName))) {
            text = nickName;
        }
        String headimagename = "";
        String headimageName = entity.getAvatar();
        if ((!StringUtils.isEmpty(headimageName))) {
            headimagename = headimageName;

        }
        intent.putExtra("uid", targetVal);
        intent.putExtra("nickname", text);
        intent.putExtra("headimagename", headimagename);
        context.startActivity(intent);
    }

    /**
     * Stores the caller's list reference as given rather than copying it, so later changes to that
     * list show up on the next redraw.
     */
    public void setData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedList) {
        this.fixedList = fixedList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.sdv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // Any exception while binding, such as a position outside the list, is caught and printed.
        // The row is then left with whatever it showed before.
        try {
            final ResultContactsEntity.ContactsDataEntity.FixedEntity entity = fixedList.get(position);
            // Type 6 entries carry a local drawable resource id for their avatar, while every
            // other type loads the avatar through AvatarLoader.
            if (entity.getTarget_type() == 6) {
                imageView.setImageResource(entity.getAvatar_id());
            } else {
                AvatarLoader.instance.display(imageView, "" + entity.getAvatar());
            }
            tvName.setText(entity.getNickname());
            //item click
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Types 0 and 5 open a chat, and types 1 to 4 open the fans, group, system
                        // message and service account screens. Type 6, and any value not listed
                        // here, does nothing for a signed-in user.
                        switch (entity.getTarget_type()) {
                            case 0:
                                // Type 0 opens the chat for the tapped entry.
                                openChat(entity);
                                break;
                            case 1:
                                JumpUtils.openFans(context);
                                break;
                            case 2:
                                Intent intent = new Intent(context, MyGroupActivity.class);
                                context.startActivity(intent);
                                break;
                            case 3:
                                context.startActivity(new Intent(context, ChatSysMessageActivity.class));
                                break;
                            case 4:
                                context.startActivity(new Intent(context, ServiceAccountListActivity.class));
                                break;
                            case 5:
                                openChat(entity);
                                break;
                        }
                    } else {
                        // For a signed-out user, target_type is ignored. An empty target_val
                        // starts the login route with an empty URL and true as the flag.
                        if (TextUtils.isEmpty(entity.getTarget_val())) {
                            JumpUtils.routeUrlWithLogin(context, "", true);
                        } else {
                            // One fixed target_val string opens HomeHotActivity, and any other
                            // non-empty value opens ServiceDetailActivity with the entry's service
                            // id.
                            if (entity.getTarget_val().equals("quadalio_daily_topic")) {
                                context.startActivity(new Intent(context, HomeHotActivity.class));
                            } else {
                                Intent intent = new Intent(context, ServiceDetailActivity.class);
                                intent.putExtra("service_id", entity.getServiceId());
                                context.startActivity(intent);
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(R.layout.chat_contacts_top, parent, false));
    }

    /**
     * Leaves a 1-pixel gap under every row and paints a grey line in the gap, inset from both
     * sides.
     */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        public Paint dividerPaint;
        public int dividerHeight;
        public int startInset;
        public int endInset;

        public ItemDivider(Context context) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  //抗锯齿
            dividerPaint.setColor(Color.parseColor("#E5E5E5"));
            dividerHeight = 1;
            // The start and end insets are the pixel values DensityUtil.dip2px returns for 14 and
            // 30.
            startInset = DensityUtil.dip2px(context, 14f);
            endInset = DensityUtil.dip2px(context, 30f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, including the last, gets the extra bottom space, but onDraw paints a line
            // only between rows.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The loop stops one short of the child count, so the last visible child gets no line.
            // With insets of 42 and 90 px in a 1080 px wide list, each line runs from x 42 to x
            // 990 and sits 1 px tall just under its row.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View view = parent.getChildAt(i);
                int top = view.getBottom();
                int bottom = top + dividerHeight;
                c.drawRect(startInset, top, parent.getWidth() - endInset, bottom, dividerPaint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adds nothing over the default, so nothing is drawn on top of the rows.
            super.onDrawOver(c, parent, state);
        }
    }

}
