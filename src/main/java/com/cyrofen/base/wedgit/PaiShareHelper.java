/*
 * Builds one ShareHelper when constructed and reuses it for every share call, handing it the share
 * entity and bitmap. The share sheet and what it does come entirely from ShareHelper.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;

import app.dialog.ShareHelper;

/**
 * 动态的直接分享：弹窗只有分享平台，没有收藏、举报等操作
 */
public class PaiShareHelper {

    private final ShareHelper shareHelper;

    public PaiShareHelper(Context context, int source) {
        shareHelper = new ShareHelper.Builder(context, 8).build();
    }

    public void share(ShareEntity shareEntity, Bitmap bitmap, PaiNewDetailEntity detailEntity, PaiZhuanFaEntity retweet) {
        shareHelper.share(shareEntity, bitmap);
    }
}
