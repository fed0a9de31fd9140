/*
 * Feeds a grid RecyclerView with dating profile cards followed by one footer row whose look is
 * driven by an integer footer state. Feed items from ModuleDataEntity are converted to
 * DatingHomeHeaderEntity through BaseQfDelegateAdapter.getInfoFlowEntity: setData replaces the
 * list and addData appends to it, and the footer sits at the last position, index entities.size().
 * Tapping a card opens DatingHomeActivity. Tapping its hi icon either sends a logged-out user to
 * login, or stores the card's avatar, name and VIP flag and calls sendHi, whose callback shows a
 * GreetDialog with those stored values. setFooterState repaints only the footer through a payload,
 * and the footer's retry text calls the OnLoadMoreListener.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.DatingHomeActivity;
import com.pelmevex.app204634.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.util.DatingHiUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.dialog.GreetDialog;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * View type codes returned by getItemViewType; viewTypeFooter is also the payload that
     * setFooterState passes and that the payload bind checks for.
     */
    public static final int viewTypeItem = 1;
    public static final int viewTypeFooter = 2;
    public Context context;
    /**
     * Current footer state, read by FooterHolder2.applyState; the starting value 1107 hides every
     * footer child view.
     */
    public int footerState = 1107;
    public List<DatingHomeHeaderEntity> entities = new ArrayList<>();
    public OnLoadMoreListener listener;
    /**
     * Profile details of the card whose hi icon was last tapped. They are written just before
     * sendHi and read later by its callback to fill the GreetDialog, so the dialog reflects
     * whatever these hold when the callback runs.
     */
    public String selectedAvatar;
    public String selectedUsername;
    public boolean selectedVip;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one converted entity per feed item and reports only the new range. Example: with 10
     * entities and a feed of 5, the list grows to 15 and positions 10 to 14 are reported as
     * inserted, which moves the footer from index 10 to 15.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            DatingHomeHeaderEntity authorInfoEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            entities.add(authorInfoEntity);
        }
        notifyItemRangeInserted(entities.size() - dataEntity.getFeed().size(), dataEntity.getFeed().size());

    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty or null list still yields a count of 1 with
        // the footer at position 0.
        return entities != null ? entities.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; every earlier position maps to the entity at the same
        // index.
        if (position == getItemCount() - 1) {
            return viewTypeFooter;
        }
        return viewTypeItem;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only when a GridLayoutManager is attached; with any other
        // layout manager nothing is set here.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer fills the whole row and each card takes one span; with a span
                    // count of 2, cards pair up and the footer stretches across both columns.
                    boolean isFooter = viewTypeFooter == getItemViewType(position);
                    return isFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired when the footer's retry text is tapped.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Asks DatingHiUtil for the greeting list for userId and acts in its callback. It opens a
     * GreetDialog when the returned list has entries and otherwise toasts the entity's text. The
     * dialog is filled from the selected fields, so callers set them before calling.
     */
    public final void sendHi(final int userId) {
        DatingHiUtil.INSTANCE.loadHiList(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity, Integer type) {
                // Any callback type other than 0 leaves the UI untouched.
                if (type == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                        GreetDialog greetDialog = new GreetDialog(context, "TopJiaoYouFragment");
                        greetDialog.showRecommend(userId, baseEntity.getData(), selectedAvatar, selectedUsername, selectedVip);
                    } else {
                        Toast.makeText(context, "" + baseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView baseView, int i) {
        if (getItemViewType(i) == viewTypeItem) {
            ItemHolder itemHolder = (ItemHolder) baseView;
            DatingHomeHeaderEntity entity = entities.get(i);
            // Loads the avatar with an 8 corner radius and center crop, using the
            // bg_corner_8_dddddd drawable as both placeholder and error image.
            QfImage.INSTANCE.load(itemHolder.getAvatarView(), entity.getAvatar(), ImageOptions.Companion.cornerRadius(8)
                    .placeholder(R.drawable.bg_corner_8_dddddd)
                    .error(R.drawable.bg_corner_8_dddddd)
                    .centerCrop()
                    .build());
            itemHolder.getNameText().setText(entity.getUsername());
            StringBuilder sb = new StringBuilder();

            // The info line joins the non-empty values of age, height and job with a middle dot,
            // with isNeedOne tracking whether something already precedes the next part. Example:
            // age "25", height "", job "Teacher" gives "25·Teacher"; age "", height "170", job ""
            // gives "170".
            sb.append(entity.getAge());
            boolean isNeedOne = false;
            if (!entity.getAge().isEmpty()) {
                isNeedOne = true;
            }
            if (!entity.getHeight().isEmpty()) {
                if (isNeedOne) {
                    sb.append("·");
                }
                sb.append(entity.getHeight());
                isNeedOne = true;
            }
            if (!entity.getJob().isEmpty()) {
                if (isNeedOne) {
                    sb.append("·");
                }
                sb.append(entity.getJob());
            }
            itemHolder.getInfoText().setText(sb);
            // VIP takes precedence over the hot tag. A VIP gets the ic_pay_memb badge plus the VIP
            // icon; otherwise hot_tag 1 or 2 picks one of two badge images and any other value
            // hides the badge. Both branches set every badge view so a recycled holder keeps no
            // stale badge.
            if (entity.is_vip() == 1) {
                itemHolder.getPayVipView().setVisibility(View.VISIBLE);
                itemHolder.getPayVipView().setImageResource(R.mipmap.ic_pay_memb);
                itemHolder.getVipView().setVisibility(View.VISIBLE);
            } else {
                if (entity.getHot_tag() == 1) {
                    itemHolder.getPayVipView().setVisibility(View.VISIBLE);
                    itemHolder.getPayVipView().setImageResource(R.mipmap.ic_pop_boy);
                } else if (entity.getHot_tag() == 2) {
                    itemHolder.getPayVipView().setVisibility(View.VISIBLE);
                    itemHolder.getPayVipView().setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    itemHolder.getPayVipView().setVisibility(View.GONE);
                }
                itemHolder.getVipView().setVisibility(View.GONE);
            }
            if (entity.is_online() == 1) {
                itemHolder.getLineLayout().setVisibility(View.VISIBLE);
            } else {
                itemHolder.getLineLayout().setVisibility(View.GONE);
            }
            itemHolder.getHiView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps inside ClickUtil's fast-click window are ignored.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Logged-out users are sent to login instead. A logged-in tap records this
                    // card's details into the selected fields before sendHi, so the dialog shows
                    // this profile.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        PageNavigator.launchLoginFromAppContext();
                    } else {
                        // The user id is parsed to an int here, while the card click below passes
                        // it as a string extra.
                        int userId = Integer.valueOf(entity.getUser_id());
                        selectedAvatar = entity.getAvatar();
                        selectedUsername = entity.getUsername();
                        selectedVip = entity.is_vip() == 1;
                        sendHi(userId);
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Opens the profile page, passing the user id as a string under the user_id
                    // key.
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", "" + entity.getUser_id());
                    context.startActivity(intent);
                }
            });

        } else if (getItemViewType(i) == viewTypeFooter) {
            // The footer bind repaints from footerState and reinstalls the retry listener, which
            // calls the load-more listener only when one is set.
            FooterHolder2 footerHolder = (FooterHolder2) baseView;
            footerHolder.applyState(footerState);
            footerHolder.getRetryText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload is unboxed as an Integer.
            int flag = (int) payloads.get(0);
            if (flag == viewTypeFooter && holder instanceof FooterHolder2) {
                FooterHolder2 footerHolder = (FooterHolder2) holder;
                footerHolder.applyState(footerState);
                footerHolder.getRetryText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                });

            }
        }
    }

    /**
     * Replaces the whole list and redraws everything, unlike addData, which reports only the
     * appended range.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        entities.clear();
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            DatingHomeHeaderEntity authorInfoEntity = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            entities.add(authorInfoEntity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // Passing viewTypeFooter as the payload routes this change to the partial bind, so only
        // the footer views are updated instead of a full rebind.
        notifyItemChanged(getItemCount() - 1, viewTypeFooter);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than viewTypeItem inflates the footer layout.
        if (viewType == viewTypeItem) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, viewGroup, false));
        } else {
            return new FooterHolder2(LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false));
        }
    }


    /**
     * Footer row with a progress bar and three texts, of which applyState shows at most one.
     */
    public class FooterHolder2 extends BaseView {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView retryText;
        public LinearLayout footerLayout;

        public FooterHolder2(View itemView) {
            super(itemView);
            progressBar = getView(R.id.pro_footer);
            noMoreText = getView(R.id.tv_footer_nomore);
            retryText = getView(R.id.tv_footer_again);
            loadMoreText = getView(R.id.tv_footer_loadmore);
            footerLayout = getView(R.id.ll_footer);
        }

        public TextView getRetryText() {
            return retryText;
        }

        /**
         * Maps a state code to footer visibility: 1103 shows only the progress bar, 1106 only the
         * retry text, 1105 only the no-more text, 1104 only the load-more text, and 1107 hides all
         * four. Any other code leaves the current visibility unchanged.
         */
        public void applyState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up the card's child views once when the holder is created, through BaseView.getView,
     * and exposes them to onBindViewHolder through getters.
     */
    public class ItemHolder extends BaseView {
        public ImageView avatarView;
        public ImageView payVipView;
        public LinearLayout lineLayout;
        public ImageView hiView;
        public TextView nameText;
        public ImageView vipView;
        public TextView infoText;

        public ItemHolder(View itemView) {
            super(itemView);

            avatarView = getView(R.id.iv_item_jiaoyou);
            payVipView = getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = getView(R.id.ll_line_item_jiaoyou);
            hiView = getView(R.id.iv_hi_item_jiaoyou);
            nameText = getView(R.id.tv_name_item_jiaoyou);
            vipView = getView(R.id.iv_vip_item_jiaoyou);
            infoText = getView(R.id.tv_info_item_jiaoyou);

        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public ImageView getHiView() {
            return hiView;
        }

        public ImageView getPayVipView() {
            return payVipView;
        }

        public ImageView getVipView() {
            return vipView;
        }

        public LinearLayout getLineLayout() {
            return lineLayout;
        }

        public TextView getInfoText() {
            return infoText;
        }

        public TextView getNameText() {
            return nameText;
        }
    }

}
