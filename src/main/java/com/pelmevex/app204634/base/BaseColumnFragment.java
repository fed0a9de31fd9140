/*
 * Base for column fragments that scroll inside a parent layout. In onCreate it reads tab, channel,
 * column and channel-permission settings from the fragment arguments. It also records the
 * user-visible hint and opens a share dialog built from either a forum plate share entity or
 * fallback text. When no entity is given, the title falls back from an explicit description to the
 * channel's share content or the static HomeFragment share content. The dialog is created once and
 * reused for later shares.
 */
package com.pelmevex.app204634.base;

import android.app.Activity;
import android.os.Bundle;

import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.fragment.HomeFragment;
import com.pelmevex.app204634.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app204634.fragment.channel.ChannelFragment;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.miterix.utilslibrary.StringUtils;

public abstract class BaseColumnFragment extends BaseScrollFragment {
    public int tabId;
    public int channelId;
    public String shareUrl = "";
    public String shareTitle = "";
    public boolean isInChannel = false;
    public ChannelAuthEntity channelAuth;
    public boolean isColumn = false;
    public AppBarLayout parentAppbarLayout;
    public ForumPlateShareEntity shareModel;
    public FloatEntrance floatEntrance;
    public boolean dataHasLoad = false;
    public Activity activity;

    @Override
    protected void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to 0 or false, and channelAuth stays null when nothing was stored
        // under channel_auth, so subclasses must cope with those defaults.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        String key = this.getClass().getSimpleName();
    }

    public int getContentHeight() {
        return 0;
    }

    public String getShareUrl() {
        return shareUrl;
    }


    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public AppBarLayout getParentAppbarLayout() {
        return parentAppbarLayout;
    }

    /**
     * True only when the parent fragment is a ChannelFragment whose dataHasLoad flag is set; any
     * other parent, or none, gives false.
     */
    public boolean isParentHaveData(){
        if(getParentFragment() instanceof ChannelFragment){
            return ((ChannelFragment)getParentFragment()).dataHasLoad;
        }
        return false;
    }


    /**
     * Holds the last value passed to setUserVisibleHint and stays false until the first call.
     */
    public boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    private CusShareDialog mShareDialog;

    /**
     * A null forumPlateShareEntity selects the fallback path, where the URL is urlFromAddress and
     * the title comes from description or share content; a non-null entity supplies title, URL and
     * image itself.
     */
    public void openShareDialog(String urlFromAddress, String description, ForumPlateShareEntity forumPlateShareEntity) {
        boolean isBaseColumnFragment = false;
        if (forumPlateShareEntity == null) {
            isBaseColumnFragment = true;
        }
        // These locals shadow the fields of the same names, so this method leaves the shareUrl and
        // shareTitle fields unchanged.
        String shareUrl;
        String shareTitle;
        int lightapp = 0;
        boolean reloadtop = true;
        String message = "null";
        if (!isBaseColumnFragment) {
            shareTitle = forumPlateShareEntity.getTitle();
            shareUrl = forumPlateShareEntity.getUrl();
        } else {
            // Example: an empty description, isInChannel true and channelAuth sharing content
            // "Join us" give the title "Join us"; without channelAuth or its share the title is
            // empty.
            if (!StringUtils.isEmpty(description)) {
                shareTitle = description;
            } else if (isInChannel) {
                if (channelAuth != null && channelAuth.getShare() != null) {
                    shareTitle = channelAuth.getShare().getContent();
                } else {
                    shareTitle = "";
                }
            } else {
                if (HomeFragment.share != null) {
                    shareTitle = HomeFragment.share.getContent();
                } else {
                    shareTitle = "";
                }
            }
            shareUrl = urlFromAddress;
        }
        // Built on the first share and kept, so later calls only show new content in the same
        // dialog.
        if (mShareDialog == null) {
            mShareDialog = new CusShareDialog.CusShareBuilder(mContext, 3).build();
        }
        // The title is passed twice, the image is empty on the fallback path, and reloadtop true
        // becomes 1.
        ShareEntity shareEntity = new ShareEntity("1", shareTitle, shareUrl, shareTitle,
                !isBaseColumnFragment ? forumPlateShareEntity.getImage() : "", 3, lightapp, 0, reloadtop ? 1 : 0, message);
        shareEntity.setWebviewUrl(shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, shareTitle);
        mShareDialog.showDialog(shareEntity, localShareEntity, null);
    }

}
