/*
 * Feeds a RecyclerView with a ranked list of users: each data row shows avatar, name, VIP mark,
 * level tags, a count text, up to four images and a follow-or-chat button, and one extra footer
 * row at the end reports paging state. The owner adds pages with appendItems, empties the list
 * with clearItems and drives the footer through setFooterState. The footer's retry text reports
 * back only through the Handler passed in. Following goes through FollowLoader with the shared
 * ProgressDialog shown, and success flips the entity's followed flag and rebinds that row so it
 * switches to the chat button.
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
import com.miterix.imageloader.ImageLoader;
import com.cyrofen.base.util.PlaceholderDrawables;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaiTotalActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PaiTotalActiveEntity.DataEntity> items;
    /**
     * Read by bindFooterViewHolder; starting at 5 means the footer shows a spinner before any page
     * arrives. A value outside 5 to 8 leaves the footer's views as they were.
     */
    public int footerState = 5;
    public FollowLoader<SimpleReplyEntity> followPresenter;
    public ProgressDialog progressDialog;
    /**
     * Supplied by the owner; the adapter only posts message 1204 to it when the retry text is
     * tapped.
     */
    public Handler handler;
    /**
     * Picks placeholder drawables; loadImageWithPlaceholder recreates it if it is null.
     */
    public Random random;

    public PaiTotalActiveAdapter(Context context, Handler handler) {
        this.context = context;
        random = new Random();
        this.handler = handler;
        items = new ArrayList<>();
        followPresenter = new FollowLoader<>();
        // One dialog is shared by every follow request, so the constructor's context must be able
        // to host a dialog window.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    @Override
    public int getItemCount() {
        // One slot more than the data for the footer, so an empty list still shows the footer
        // alone; with 3 items the count is 4 and position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 1); every other position is a data row (type
        // 0), which onCreateViewHolder relies on to pick the layout.
        if (position + 1 == getItemCount()) {
            return 1;// footer
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the two holder classes created in
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            bindItemViewHolder(holder, position);
        } else {
            bindFooterViewHolder(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.participate_list_item, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * Fills one data row from items at the same position. The position doubles as the displayed
     * rank, so the first three rows get rank icons and the first row hides its divider.
     */
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final PaiTotalActiveEntity.DataEntity entity = items.get(position);
        if (position == 0){
            itemHolder.divider.setVisibility(View.GONE);
        } else {
            itemHolder.divider.setVisibility(View.VISIBLE);
        }
        itemHolder.name.setText(entity.getUser_name());
        ImageLoader.load(itemHolder.simpleDraweeViewHead, entity.getUser_icon());
        // INVISIBLE rather than GONE keeps the rank slot's space in the layout for rows past the
        // third.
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

        if (entity.getUser_vip() == 1) {
            itemHolder.iconVip.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iconVip.setVisibility(View.INVISIBLE);
        }

        //个人头衔
        itemHolder.userLevelLayout.addUserGroup(entity.getTags());
        
        // is_followed 0 shows the follow button; any other value shows the chat button instead.
        // Both listeners send a logged-out user to LoginActivity rather than acting.
        if (entity.getIs_followed() == 0) {
            itemHolder.follow.setVisibility(View.VISIBLE);
            itemHolder.follow.setImageResource(R.drawable.selector_bg_follow);
            itemHolder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isLogin = UserDataUtils.getInstance().isLogin();
                    if (isLogin) {
                        // position and entity are captured at bind time; requestFollow uses
                        // position to rebind this row after a successful follow.
                        requestFollow(position, entity);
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
                public void onClick(View v) {
                    boolean isLogin = UserDataUtils.getInstance().isLogin();
                    if (isLogin) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        // Concatenating with an empty string turns each value into a String extra;
                        // a null name or icon arrives as the text "null".
                        intent.putExtra("uid", entity.getUser_id() + "");
                        intent.putExtra("nickname", entity.getUser_name() + "");
                        intent.putExtra("headimagename", entity.getUser_icon() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                }
            });
        }
        itemHolder.number.setText(entity.getNum_str());
        // Images fill the slots in order, unused slots stay INVISIBLE so filled ones keep their
        // places, and with no images the whole strip is GONE; for example 2 images load slots 1
        // and 2 and hide slots 3 and 4.
        final int picSize = entity.getImg().size();
        switch (picSize) {
            case 0:
                itemHolder.listPic01.setVisibility(View.INVISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.GONE);
                break;
            case 1:
                // Each URL goes through loadImageWithPlaceholder, so the slot shows a random
                // placeholder while loading and the same drawable if loading fails.
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                itemHolder.listPic02.setVisibility(View.INVISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 2:
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                itemHolder.listPic03.setVisibility(View.INVISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 3:
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(2)), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                itemHolder.listPic04.setVisibility(View.INVISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
            case 4:
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(0)), itemHolder.listPic01);
                itemHolder.listPic01.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(1)), itemHolder.listPic02);
                itemHolder.listPic02.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(2)), itemHolder.listPic03);
                itemHolder.listPic03.setVisibility(View.VISIBLE);
                loadImageWithPlaceholder(Uri.parse(entity.getImg().get(3)), itemHolder.listPic04);
                itemHolder.listPic04.setVisibility(View.VISIBLE);
                itemHolder.pic_container.setVisibility(View.VISIBLE);
                break;
        }

        // Tapping anywhere on the row opens PersonHomeActivity, passing the row position and a
        // flag marking entry from this list along with the user id.
        itemHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", entity.getUser_id() + "");
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_total_active", true);
                context.startActivity(intent);
            }
        });

        // Runs after the follow branch and overrides its visibility: a logged-in user gets no
        // follow or chat button on their own row, while a logged-out user always sees it.
        if (UserDataUtils.getInstance().isLogin()) {
            if (UserDataUtils.getInstance().getUid() == entity.getUser_id()) {
                itemHolder.follow.setVisibility(View.GONE);
            } else {
                itemHolder.follow.setVisibility(View.VISIBLE);
            }
        } else {
            itemHolder.follow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows exactly one of spinner, load-more text, no-more text or retry text, chosen by
     * footerState.
     */
    public final void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 5: {// loading more
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
            }
            break;
            case 6: {// load more
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
            }
            break;
            case 7: {// nothing more to load
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
            }
            break;
            case 8: {// load again
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in state 8; it stays on the view after the state
                // changes, but the text is hidden then.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does not reload anything itself; message 1204 hands the
                        // retry to whatever handles the owner's Handler.
                        handler.sendEmptyMessage(1204);
                    }
                });
            }
            break;
        }

    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds only the footer, the last position, so the data rows are not redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * An empty page means the end, so the footer switches to state 7 and the list is untouched.
     * The first non-empty page uses a full refresh; later pages use a range insert, e.g. 10
     * existing rows plus 5 new ones notify positions 10 to 14 and the footer moves to 15.
     */
    public void appendItems(List<PaiTotalActiveEntity.DataEntity> items) {
        if (items.size() > 0) {
            int startIndex = this.items.size();
            if (startIndex == 0) {
                this.items.addAll(items);
                notifyDataSetChanged();
            } else {
                // Inserting at startIndex, the current size, is the same as appending at the end.
                this.items.addAll(startIndex, items);
                notifyItemRangeInserted(startIndex, items.size());
            }
        } else {
            setFooterState(7);
        }
    }

    /**
     * Updates the cached entity and rebinds its row so the button switches between follow and
     * chat; position must be a data index, not the footer's.
     */
    public void setFollowState(int position, int followState) {
        items.get(position).setIs_followed(followState);
        notifyItemChanged(position);
    }

    public void clearItems() {
        // After clearing, only the footer remains (count 1); footerState keeps its last value.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds one data row's views; ButterKnife.bind in the constructor fills these fields from the
     * row layout, so they are usable as soon as the holder exists.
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
     * Holds the footer's views; the spinner, no-more and retry views start hidden, and
     * bindFooterViewHolder then shows the one for footerState. The load-more text and llFooter
     * keep what the layout declares until binding.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public LinearLayout llFooter;
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            proFooter.setVisibility(View.GONE);
            tvFooterNomore.setVisibility(View.GONE);
            tvFooterAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a follow request for the row's user, with the dialog shown in onBefore and dismissed
     * in onAfter so it brackets the request. Only a reply with ret 0 marks the entity followed and
     * rebinds the row at position, which turns its button into chat; any other reply leaves the
     * row unchanged.
     */
    public final void requestFollow(final int position, final PaiTotalActiveEntity.DataEntity entity) {
        followPresenter.requestFollow(entity.getUser_id() + "", 1, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progressDialog.show();
            }

            @Override
            public void onSuccess(SimpleReplyEntity replyEntity) {
                super.onSuccess(replyEntity);
                if (replyEntity.getRet() == 0) {
                    entity.setIs_followed(1);
                    PaiTotalActiveAdapter.this.notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Picks one of the first seven entries of PlaceholderDrawables.drawables at random and uses it
     * as both the loading and the failure image, so a failed image keeps the placeholder it showed
     * while loading. The array must hold at least seven drawables.
     */
    public final void loadImageWithPlaceholder(Uri uri, SimpleDraweeView simpleDraweeView) {
        if(random == null){
            random = new Random();
        }
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        Drawable drawable = PlaceholderDrawables.drawables[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        simpleDraweeView.setImageURI(uri);
    }
}
