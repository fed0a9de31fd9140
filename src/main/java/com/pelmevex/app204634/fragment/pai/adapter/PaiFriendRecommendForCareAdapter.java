/*
 * Drives a list of recommended users. Position 0 is an empty header, positions 1 to n show the n
 * entries, and the last position is a footer whose look follows footerState. bindItem fills each
 * row with the name, avatar, a rank badge for the first three entries, the VIP icon, a follow or
 * chat button and up to four preview pictures. Callers feed pages through addItems and report
 * loading progress through setFooterState, while the footer's retry label posts a message to the
 * Handler given at construction. follow sends the request, shows the progress dialog around it and
 * refreshes the row on success.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.pai.PaiTotalActiveEntity;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.api.FollowLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.PlaceholderDrawables;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiFriendRecommendForCareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row holder for one entry; ButterKnife.bind fills every field from the row layout before the
     * constructor returns.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView simpleDraweeViewHead;

        public ImageView iconVip;

        public TextView name;

        public UserLevelLayout userLevelLayout;

        public TextView number;

        public ImageView rank;

        public ImageView follow;

        public LinearLayout pic_container;

        public SimpleDraweeView listPic01;

        public SimpleDraweeView listPic02;

        public SimpleDraweeView listPic03;

        public SimpleDraweeView listPic04;

        public LinearLayout listItemContainer;

        public View divider;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header view at position 0; onBindViewHolder gives it no binding at all.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar proFooter;

        public TextView tvFooterNomore;

        public TextView tvFooterAgain;

        public LinearLayout llFooter;

        public TextView tvFooterLoadmore;

        /**
         * Binding must run before the visibility calls below, which would otherwise hit unset
         * fields. The three views start hidden, and bindFooter decides which one shows.
         */
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            proFooter.setVisibility(View.GONE);
            tvFooterNomore.setVisibility(View.GONE);
            tvFooterAgain.setVisibility(View.GONE);
        }
    }

    // footer state: 5 loading, 6 load more, 7 no more, 8 load again
    public int footerState = 5;
    /**
     * Used to inflate rows, start activities, show toasts and build the progress dialog.
     */
    public Context context;
    /**
     * Entries shown at adapter positions 1 to size; entry index i sits at adapter position i + 1.
     */
    public List<PaiTotalActiveEntity.DataEntity> entities;
    public Random random;
    /**
     * Receives message 1204 when the footer's retry label is tapped.
     */
    public Handler handler;
    public FollowLoader<SimpleReplyEntity> followHelper;
    /**
     * Shown while a follow request runs; its spinner style and message are set in the constructor.
     */
    public ProgressDialog progressDialog;

    /**
     * Starts with an empty list, so getItemCount is 2 (header plus footer) until addItems adds
     * entries.
     */
    public PaiFriendRecommendForCareAdapter(Context context, Handler handler) {
        this.context = context;
        random = new Random();
        this.handler = handler;
        entities = new ArrayList<>();
        followHelper = new FollowLoader<>();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    /**
     * With 3 entries, position 0 is the header, positions 1 to 3 are items, and position 4, like
     * any later one, is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_EMPTY_HEADER;
        }
        if (entities != null) {
            if (position > 0 && position <= entities.size()) {
                return TYPE_ITEM;
            }
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // Two extra positions, one for the header at the front and one for the footer at the end.
        return entities.size() + 2;
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; any type other than item or
     * header is built as a footer.
     */
    final static int TYPE_ITEM = 0;
    final static int TYPE_FOOTER = 1;
    final static int TYPE_EMPTY_HEADER = 2;


    /**
     * Item positions are shifted by one past the header, so adapter position 1 binds
     * entities.get(0).
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position - 1);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against parent without being attached to it, because RecyclerView
        // attaches them itself.
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.participate_list_item, parent, false));

        } else if (viewType == TYPE_EMPTY_HEADER) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_pai_friend_empty_layout, parent, false));

        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * Leaves only the header and footer and redraws everything; footerState keeps its value.
     */
    public void clear() {
        entities.clear();
        notifyDataSetChanged();
    }

    /**
     * The footer is always the last position, so only that row is rebound; with 5 entries it is
     * position 6.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * An empty page sets the footer to 7 (no more). A non-empty page is appended after the current
     * entries in either branch, the whole list is redrawn, and footerState is left unchanged. list
     * must not be null, since size() is called on it directly.
     */
    public void addItems(List<PaiTotalActiveEntity.DataEntity> list) {
        if (list.size() > 0) {
            int len = entities.size();
            if (len == 1) {
                entities.addAll(list);
                notifyDataSetChanged();
            } else {
                entities.addAll(len, list);
                notifyDataSetChanged();
            }
        } else {
            setFooterState(7);
        }
    }

    /**
     * position is the entry index, already shifted past the header. The listeners below capture it
     * and entity, so a tap acts on the entry bound at that time.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        final PaiTotalActiveEntity.DataEntity entity = entities.get(position);

        // Both branches set the divider because holders are recycled; only the first entry has
        // none above it.
        if (position == 0) {
            itemHolder.divider.setVisibility(View.GONE);
        } else {
            itemHolder.divider.setVisibility(View.VISIBLE);
        }

        //头像
        itemHolder.name.setText(entity.getUser_name());
        // The avatar is loaded only when an icon URL is present.
        if (!StringUtils.isEmpty(entity.getUser_icon())) {
            ImageLoader.load(itemHolder.simpleDraweeViewHead, entity.getUser_icon());
        }

        // Entry indices 0, 1 and 2 get rank badges one to three. Any later entry hides the badge
        // but keeps its space.
        switch (position) {
            case 0:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank1);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank2);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemHolder.rank.setImageResource(R.mipmap.icon_subscribe_rank3);
                itemHolder.rank.setVisibility(View.VISIBLE);
                break;
            default:
                itemHolder.rank.setVisibility(View.INVISIBLE);
                break;
        }
        // A user_vip value of 1 shows the VIP icon; any other value hides it but keeps its space.
        if (entity.getUser_vip() == 1) {
            itemHolder.iconVip.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iconVip.setVisibility(View.INVISIBLE);
        }


        // An is_followed value of 0 makes the button a follow button, and any other value makes it
        // a chat button. In both cases a tap by a user who is not logged in opens LoginActivity
        // instead.
        if (entity.getIs_followed() == 0) {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_bg_follow);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        // Passes the entry index, and follow adds one back to rebind the right
                        // adapter position.
                        follow(position, entity);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_btn_chat);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent_chat = new Intent(context, ChatActivity.class);
                        // Concatenating with an empty string turns each value into text, so a null
                        // name or icon arrives as the text null.
                        intent_chat.putExtra("uid", entity.getUser_id() + "");//用户id
                        intent_chat.putExtra("nickname", entity.getUser_name() + "");
                        intent_chat.putExtra("headimagename", entity.getUser_icon() + "");
                        context.startActivity(intent_chat);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);

                        context.startActivity(intent);
                    }

                }
            });
        }

        itemHolder.number.setText(entity.getNum_str());

        // Fills picture slots left to right, one per URL. For example, 2 images show slots 1 and 2
        // and hide slots 3 and 4 while keeping their space. With no images the whole container
        // collapses.
        if (entity.getImg() != null) {
            switch (entity.getImg().size()) {
                case 0:
                    itemHolder.listPic01.setVisibility(View.INVISIBLE);
                    itemHolder.listPic02.setVisibility(View.INVISIBLE);
                    itemHolder.listPic03.setVisibility(View.INVISIBLE);
                    itemHolder.listPic04.setVisibility(View.INVISIBLE);
                    itemHolder.pic_container.setVisibility(View.GONE);
                    break;
                case 1:
                    loadPicture(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                    itemHolder.listPic01.setVisibility(View.VISIBLE);
                    itemHolder.listPic02.setVisibility(View.INVISIBLE);
                    itemHolder.listPic03.setVisibility(View.INVISIBLE);
                    itemHolder.listPic04.setVisibility(View.INVISIBLE);
                    itemHolder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    loadPicture(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                    itemHolder.listPic01.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                    itemHolder.listPic02.setVisibility(View.VISIBLE);
                    itemHolder.listPic03.setVisibility(View.INVISIBLE);
                    itemHolder.listPic04.setVisibility(View.INVISIBLE);
                    itemHolder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    loadPicture(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                    itemHolder.listPic01.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                    itemHolder.listPic02.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(2)), itemHolder.listPic03);
                    itemHolder.listPic03.setVisibility(View.VISIBLE);
                    itemHolder.listPic04.setVisibility(View.INVISIBLE);
                    itemHolder.pic_container.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    loadPicture(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                    itemHolder.listPic01.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                    itemHolder.listPic02.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(2)), itemHolder.listPic03);
                    itemHolder.listPic03.setVisibility(View.VISIBLE);
                    loadPicture(Uri.parse(entity.getImg().get(3)), itemHolder.listPic04);
                    itemHolder.listPic04.setVisibility(View.VISIBLE);
                    itemHolder.pic_container.setVisibility(View.VISIBLE);
                    break;

            }
        }

        // Opens the user's home page, and active_position carries the entry index rather than the
        // adapter position.
        itemHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入到个人主页
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", entity.getUser_id() + "");
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                context.startActivity(intent);
            }
        });
        // Runs last, so it overrides the follow button's visibility set above. The button is
        // removed for the logged-in user's own entry and shown for everyone else.
        if (UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == entity.getUser_id()) {
            itemHolder.follow.setVisibility(View.GONE);
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Has the same effect as clear(); the list is simply emptied twice.
     */
    public void reset() {
        entities.clear();
        this.clear();
    }

    /**
     * Gives the view one of seven placeholder drawables, picked by nextInt(7) as an index from 0
     * to 6. The same drawable shows while loading and on failure, and then the load from uri
     * starts.
     */
    public final void loadPicture(Uri uri, SimpleDraweeView simpleDraweeView) {
        // random is created in the constructor; this recreates it if the public field was set to
        // null.
        if (random == null) {
            random = new Random();
        }
        GenericDraweeHierarchy gd = simpleDraweeView.getHierarchy();
        Drawable loadingDrawable = PlaceholderDrawables.drawables[random.nextInt(7)];
        gd.setPlaceholderImage(loadingDrawable);
        gd.setFailureImage(loadingDrawable);
        simpleDraweeView.setImageURI(uri);

    }

    /**
     * Exactly one footer element is made visible for each of the four known states. Any other
     * footerState value leaves the views as they were last set.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 5:
                // loading
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 7:
                // no more data
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 6:
                // load more
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 8:
                // load failed, offer retry
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // A tap sends empty message 1204 to the handler; the handler's owner must react to
                // it, because the adapter does not reload anything itself.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    /**
     * 一键关注
     */
    public final void follow(final int position, final PaiTotalActiveEntity.DataEntity entity) {
        // Requests a follow of the entry's user, passing the id as text and the value 1. onBefore
        // shows the progress dialog and onAfter dismisses it, so the dialog spans the request. On
        // ret 0 the entry is marked followed and its row is rebound at entry index plus one for
        // the header, which turns the button into chat. Any other ret changes nothing.
        followHelper.requestFollow("" + entity.getUser_id(), 1, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                if (simpleReplyEntity.getRet() == 0) {
                    entity.setIs_followed(1);
                    notifyItemChanged(position + 1);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onAfter() {
                super.onAfter();
                progressDialog.dismiss();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progressDialog.show();
            }
        });

    }


}
