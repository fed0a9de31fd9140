/*
 * Fills a RecyclerView with share targets. shareItem holds localized target names taken from
 * Utils.getShareOrder, and onBindViewHolder picks each item's icon, title and click action by
 * comparing its name with string resources. Clicks go to a ShareUtil configured from a
 * ShareEntity, or start an activity, then send empty messages to the owner's Handler. The
 * show/hide methods edit shareItem and call notifyDataSetChanged; several of them rebuild the list
 * from the configured order, which undoes earlier edits.
 */
package com.pelmevex.app204634.wedgit.share.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.ShareUtil;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.CustomTitleDialog;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享适配器
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ShareDialogViewHolder> {

    /**
     * Built by the constructor and reconfigured in place by the 4-argument setShareEntity; every
     * share click goes through this one instance.
     */
    private ShareUtil shareUtil;
    private Context mContext;
    /**
     * Localized target names in display order; getItemCount and onBindViewHolder read it, and the
     * show/hide methods replace or edit it.
     */
    private List<String> shareItem;
    private LayoutInflater inflater;
    /**
     * Only empty messages are sent to it: 999 after a share action is started, and 16 from the
     * save item.
     */
    private Handler mHandler;
    /**
     * Stays null after the first constructor until setShareEntity is called; the browser, chat and
     * WeChat click paths read it without a null check.
     */
    private ShareEntity mShareEntity;
    /**
     * Read only by noClick, and changed only through the 5-argument setShareEntity.
     */
    private boolean canClick = true;

    /**
     * Leaves mShareEntity null and ShareUtil without share data, so setShareEntity has to supply
     * that data before any target that reads it is tapped.
     */
    public ShareDialogAdapter(Context context, Handler mHandler) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
        shareUtil = new ShareUtil(mContext);
        this.mHandler = mHandler;
    }

    /**
     * Copies every share field of the entity into a new ShareUtil up front. Unlike setShareEntity,
     * it does no title/content fallback and does not prune the target list, so all configured
     * targets show.
     */
    public ShareDialogAdapter(Context context, Handler mHandler, final ShareEntity mShareEntity) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
        shareUtil = new ShareUtil(context
                , mShareEntity.getTid(), mShareEntity.getTitle(), mShareEntity.getLink(),
                mShareEntity.getContent(), mShareEntity.getImageUrl(), mShareEntity.getFrom(),
                mShareEntity.getShareType(), mShareEntity.getWxParams(), mShareEntity.getShareWord());
        this.mHandler = mHandler;
        this.mShareEntity = mShareEntity;
    }

    @NonNull
    @Override
    public ShareDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
        ShareDialogViewHolder shareDialogViewHolder = new ShareDialogViewHolder(view);
        return shareDialogViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDialogViewHolder holder, int position) {
        // Each branch compares the name with a localized resource string, so names in shareItem
        // must match those resources exactly. A name that matches no branch gets no new icon,
        // title or listener, and a recycled holder keeps what it showed before.
        String itemName = shareItem.get(position);
        holder.ll_item.setVisibility(View.VISIBLE);
        if (itemName.equals(mContext.getString(R.string.share_qq))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_qq);
            holder.text_title.setText(mContext.getString(R.string.share_qq));
            // The red-packet badge is hidden for every target except the two WeChat ones, whose
            // badge visibility bindRedPackageIcon decides.
            holder.imvRedPacket.setVisibility(View.GONE);
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // noClick only warns; the share call below runs whether or not clicks are
                    // allowed.
                    noClick();
                    shareUtil.share2QQ();
                    mHandler.sendEmptyMessage(999);
                }
            });
        } else if (itemName.equals(mContext.getString(R.string.share_qq_zone))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_qzone);
            holder.text_title.setText(mContext.getString(R.string.share_qq_zone));
            holder.imvRedPacket.setVisibility(View.GONE);
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    shareUtil.share2Qzone();
                    mHandler.sendEmptyMessage(999);
                }
            });
        } else if (itemName.equals(mContext.getString(R.string.share_wechat))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_wechat);
            holder.text_title.setText(mContext.getString(R.string.share_wechat));
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    // 1 leads to share2Wechat and 2 to share2WechatMoment; redPackageGoShare may
                    // show a login or phone-binding dialog before either share runs.
                    redPackageGoShare(1);
                }
            });
            bindRedPackageIcon(holder);
        } else if (itemName.equals(mContext.getString(R.string.share_wechat_monent))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_wechat_moment);
            holder.text_title.setText(mContext.getString(R.string.share_wechat_monent));
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    redPackageGoShare(2);
                }
            });
            bindRedPackageIcon(holder);
        } else if (itemName.equals(mContext.getString(R.string.share_sina_weibo))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_sina_weibo);
            holder.text_title.setText(mContext.getString(R.string.share_sina_weibo));
            holder.imvRedPacket.setVisibility(View.GONE);

            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    shareUtil.share2Weibo();
                    mHandler.sendEmptyMessage(999);
                }
            });
        } else if (itemName.equals(mContext.getString(R.string.open_in_browser))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_open_in_browser);
            // The title is a fixed literal here rather than the open_in_browser resource that the
            // item is matched against.
            holder.text_title.setText("浏览器");
            holder.imvRedPacket.setVisibility(View.GONE);
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    String url = "";
                    // Entities whose from value is 3 open their webview URL instead of the share
                    // link. Concatenating with "" turns a null value into the text "null" instead
                    // of passing null to Uri.parse.
                    if (mShareEntity.getFrom() != 3) {
                        url = url + mShareEntity.getLink();
                    } else {
                        url = url + mShareEntity.getWebviewUrl();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // 只有存在能处理该链接的应用时才打开
                    if(intent.resolveActivity(mContext.getPackageManager()) != null){
                        mContext.startActivity(intent);
                    }
                    mHandler.sendEmptyMessage(999);
                }
            });
        } else if (itemName.equals(mContext.getString(R.string.save_to_photo))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_save);
            holder.text_title.setText(mContext.getString(R.string.save_to_photo));
            holder.imvRedPacket.setVisibility(View.GONE);
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only sends 16 for the owner to handle the save; there is no noClick check
                    // and no 999 here.
                    mHandler.sendEmptyMessage(16);
                }
            });
        } else if (itemName.equals(mContext.getString(R.string.share_chat))) {
            holder.iconShare.setImageResource(R.mipmap.icon_share_chat);
            holder.text_title.setText(mContext.getString(R.string.share_chat));
            holder.imvRedPacket.setVisibility(View.GONE);
            holder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();
                    // Passes the whole entity to IntentUtils; setShareEntity removes this item
                    // when the entity has no direct value.
                    IntentUtils.jumpShareChat(mContext, mShareEntity);
                    mHandler.sendEmptyMessage(999);
                }
            });
        }
    }

    /**
     * Shows the video_share_toast message when canClick is false and does nothing otherwise. It
     * returns nothing, so each caller goes on with its share either way.
     */
    private void noClick() {
        if (!canClick) {
            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return shareItem.size();
    }

    /**
     * Holds the views of one item_share_dialog_detail cell; the constructor hides icon_share_cus
     * and shows icon_share, and binding never touches icon_share_cus again.
     */
    public class ShareDialogViewHolder extends RecyclerView.ViewHolder {
        ImageView iconShare;
        TextView text_title;
        LinearLayout ll_item;
        TextView imvRedPacket;
        TextView imvNew;


        public ShareDialogViewHolder(@NonNull View view) {
            super(view);
            view.findViewById(R.id.icon_share_cus).setVisibility(View.GONE);
            iconShare = (ImageView) view.findViewById(R.id.icon_share);
            iconShare.setVisibility(View.VISIBLE);
            text_title = view.findViewById(R.id.text_title);
            ll_item = view.findViewById(R.id.ll_item);
            imvRedPacket = view.findViewById(R.id.imv_red_packet);
            imvNew = view.findViewById(R.id.imv_new);
        }
    }

    /**
     * Shows the badge for any nonzero red-packet status, so status 2 shows a badge even though
     * redPackageGoShare prompts only for status 1. A null mShareEntity throws inside the try, and
     * the badge then keeps its previous visibility.
     */
    private void bindRedPackageIcon(ShareDialogViewHolder holder) {
        try {
            if (mShareEntity.getRedPacketStatus() != 0) {
                holder.imvRedPacket.setVisibility(View.VISIBLE);
            } else {
                holder.imvRedPacket.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only status 1 adds checks. A logged-out user gets a login prompt whose cancel button still
     * shares. A logged-in user for whom Utils.isBind(5) is false gets the bind-phone prompt.
     * Otherwise the share runs at once. For example, status 0 or 2 goes straight to the last
     * branch and shares.
     */
    private void redPackageGoShare(int type) {
        if (mShareEntity.getRedPacketStatus() == 1) {
            if (!UserDataUtils.getInstance().isLogin()) {
                CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
                customTitleDialog.showInfo("请先登录", "登录后去分享，才能拿到现金红包哦！", "去登录", "继续分享");
                // Choosing to log in shares nothing and sends no 999; only the cancel button below
                // shares.
                customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goLogin(mContext);
                        customTitleDialog.dismiss();
                    }
                });

                customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            shareUtil.share2Wechat();
                        } else {
                            shareUtil.share2WechatMoment();
                        }
                        mHandler.sendEmptyMessage(999);
                        customTitleDialog.dismiss();
                    }
                });


            } else {
                if (!Utils.isBind(5)) {
                    showBindPhoneDialog(shareUtil, type);
                } else {
                    if (type == 1) {
                        shareUtil.share2Wechat();
                    } else {
                        shareUtil.share2WechatMoment();
                    }
                    mHandler.sendEmptyMessage(999);
                }
            }
        } else {
            if (type == 1) {
                shareUtil.share2Wechat();
            } else {
                shareUtil.share2WechatMoment();
            }
            mHandler.sendEmptyMessage(999);

        }
    }

    /**
     * Swaps only the entity; ShareUtil keeps its old share data and the target list is not
     * rebuilt, so the 4-argument overload is needed to change what is shared.
     */
    public void setShareEntity(ShareEntity entity) {
        mShareEntity = entity;
        notifyDataSetChanged();
    }

    /**
     * Stores canClick before delegating, so the new value applies to clicks made after the rebind.
     */
    public void setShareEntity(ShareEntity entity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlatforms, boolean canClick) {
        this.canClick = canClick;
        setShareEntity(entity, bitmap, hideOpenInBrowser, hideSharePlatforms);
    }

    /**
     * Does the same as the 4-argument setShareEntity, under another name.
     */
    public void setShareData(ShareEntity entity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlatforms) {
        setShareEntity(entity, bitmap, hideOpenInBrowser, hideSharePlatforms);
    }

    /**
     * Restores the configured share targets (the hide methods remove items).
     */
    public void initItems() {
        shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
        notifyDataSetChanged();
    }

    /**
     * Adds or removes the "save to album" item; tapping it sends message 16.
     */
    public void setShowSave(boolean showSave) {
        // Removing first avoids a duplicate, and a shown item is appended at the end rather than
        // at its configured position.
        String save = mContext.getString(R.string.save_to_photo);
        shareItem.remove(save);
        if (showSave) {
            shareItem.add(save);
        }
        notifyDataSetChanged();
    }

    /**
     * Pushes the entity's fields into ShareUtil, then rebuilds shareItem from the configured order
     * and prunes it, which discards earlier setShowSave, show and hide edits.
     */
    public void setShareEntity(ShareEntity entity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlatforms) {
        mShareEntity = entity;

        shareUtil.setShareWord(entity.getShareWord());

        // Empty values are stored as "" for id, title, image and link.
        if (StringUtils.isEmpty(entity.getTid())) {
            shareUtil.setId("");
        } else {
            shareUtil.setId("" + entity.getTid());
        }

        // The title falls back to the content and the content falls back to the title. With title
        // "" and content "Hi", both mTitle and mContent become "Hi".
        if (StringUtils.isEmpty(entity.getTitle())) {
            if (StringUtils.isEmpty(entity.getContent())) {
                shareUtil.setmTitle("");
            } else {
                shareUtil.setmTitle("" + entity.getContent());
            }
        } else {
            shareUtil.setmTitle("" + entity.getTitle());
        }


        if (StringUtils.isEmpty(entity.getImageUrl())) {
            shareUtil.setmImageUrl("");
        } else {
            shareUtil.setmImageUrl("" + entity.getImageUrl());
        }


        if (StringUtils.isEmpty(entity.getLink())) {
            shareUtil.setmLink("");
        } else {
            shareUtil.setmLink("" + entity.getLink());
        }


        if (StringUtils.isEmpty(entity.getContent())) {
            if (StringUtils.isEmpty(entity.getTitle())) {
                shareUtil.setmContent("");
            } else {
                shareUtil.setmContent("" + entity.getTitle());
            }
        } else {
            shareUtil.setmContent("" + entity.getContent());
        }

        shareUtil.setFrom(entity.getFrom());
        shareUtil.setImage_bitMap(bitmap);
        shareUtil.setShareType(entity.getShareType());
        shareUtil.setWxParams(entity.getWxParams());
        // Type 4 needs a share word; without one, ShareUtil is switched to type 0.
        if (shareUtil.getShareType() == 4 && TextUtils.isEmpty(entity.getShareWord())) {
            shareUtil.setShareType(0);
        }



        shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
        // 直播链接为空时，不显示分享直播间
        if (TextUtils.isEmpty(entity.getDirect())) {
            if (shareItem.contains(mContext.getResources().getString(R.string.share_chat))) {
                shareItem.remove(mContext.getResources().getString(R.string.share_chat));
            }
        }

        if (hideOpenInBrowser) {
            if (shareItem.contains(mContext.getResources().getString(R.string.open_in_browser))) {
                shareItem.remove(mContext.getResources().getString(R.string.open_in_browser));
            }
        }

        // share_chat is removed here as well, though hideSharePlat leaves it in place.
        if (hideSharePlatforms) {
            if (shareItem.contains(mContext.getString(R.string.share_chat))) {
                shareItem.remove(mContext.getString(R.string.share_chat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat))) {
                shareItem.remove(mContext.getString(R.string.share_wechat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat_monent))) {
                shareItem.remove(mContext.getString(R.string.share_wechat_monent));
            }
            if (shareItem.contains(mContext.getString(R.string.share_sina_weibo))) {
                shareItem.remove(mContext.getString(R.string.share_sina_weibo));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq))) {
                shareItem.remove(mContext.getString(R.string.share_qq));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq_zone))) {
                shareItem.remove(mContext.getString(R.string.share_qq_zone));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 隐藏分享平台
     */
    public void hideSharePlat() {
        // Unlike the hideSharePlatforms path in setShareEntity, this leaves share_chat and the
        // browser item, and it edits the current list instead of rebuilding it.
        if (shareItem != null) {
            if (shareItem.contains(mContext.getString(R.string.share_wechat))) {
                shareItem.remove(mContext.getString(R.string.share_wechat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat_monent))) {
                shareItem.remove(mContext.getString(R.string.share_wechat_monent));
            }
            if (shareItem.contains(mContext.getString(R.string.share_sina_weibo))) {
                shareItem.remove(mContext.getString(R.string.share_sina_weibo));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq))) {
                shareItem.remove(mContext.getString(R.string.share_qq));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq_zone))) {
                shareItem.remove(mContext.getString(R.string.share_qq_zone));
            }
        }
        notifyDataSetChanged();
    }

    public void showSharePlat() {
        // Rebuilding brings back every configured target, including share_chat even when the
        // entity has no direct value; only whether the browser item was present is carried over.
        boolean isAdd = shareItem.contains(mContext.getString(R.string.open_in_browser));
        shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
        if (!isAdd) {
            shareItem.remove(mContext.getString(R.string.open_in_browser));
        }
        notifyDataSetChanged();
    }

    /**
     * 显示分享直播间和分享群组
     */
    public void showShareChatAndGroup() {
        // Rebuilds the whole list rather than inserting one item, so this also restores any hidden
        // platforms or browser item; nothing happens if share_chat is already present.
        if (!shareItem.contains(mContext.getString(R.string.share_chat))) {
            shareItem = new ArrayList<>(Arrays.asList(Utils.getShareOrder(mContext)));
            notifyDataSetChanged();
        }
    }

    public void hideShareChatAndGroup() {
        // Notifies the RecyclerView only when an item was actually removed.
        if (shareItem.contains(mContext.getString(R.string.share_chat))) {
            shareItem.remove(mContext.getString(R.string.share_chat));
            notifyDataSetChanged();
        }
    }

    public void hideOpenInBrowser() {
        // An empty list is left untouched and not refreshed.
        if (shareItem.size() > 0) {
            if (shareItem.contains(mContext.getString(R.string.open_in_browser))) {
                shareItem.remove(mContext.getString(R.string.open_in_browser));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 显示绑定手机号Dialog
     */
    private void showBindPhoneDialog(final ShareUtil shareUtil, final int type) {
        // The button roles are the reverse of the login prompt: here the OK button shares and the
        // cancel button opens phone binding.
        final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
        customTitleDialog.showInfo("请先绑定手机号", "绑定手机号后去分享，才能拿到现金红包哦！",
                "继续分享", "去绑定");
        customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                customTitleDialog.dismiss();
            }
        });
        customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    shareUtil.share2Wechat();
                } else {
                    shareUtil.share2WechatMoment();
                }
                mHandler.sendEmptyMessage(999);
                customTitleDialog.dismiss();
            }
        });


    }

    public void showOpenInBrowser() {
        // Appends the item at the end, after all others, and skips it if already present so no
        // duplicate shows.
        if (!shareItem.contains(mContext.getString(R.string.open_in_browser))) {
            shareItem.add(mContext.getString(R.string.open_in_browser));
            notifyDataSetChanged();
        }
    }

}
