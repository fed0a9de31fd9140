/*
 * Opens the share dialog for a pai post with share text, link, image, title and report details.
 * The dialog is built on the first tap and reused, so its manager and delete options stay fixed to
 * the admin and login state at that moment. Share fields come from the server's PaiShareEntity
 * when present. Otherwise they come from the post's own fields, with a title built from the
 * author's nickname and the configured pai name.
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.view.View;

import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiShareEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.wedgit.dialog.CusShareDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

public class OnShareClickListener implements View.OnClickListener {
    private InfoFlowPaiEntity contentEntity;
    private CusShareDialog shareDialog;
    private Context mContext;

    public OnShareClickListener(Context context, InfoFlowPaiEntity content) {
        mContext = context;
        contentEntity = content;
    }

    @Override
    public void onClick(View v) {
        if (shareDialog == null) {
            // Delete is offered only to a logged-in user whose uid equals the post's author id.
            shareDialog = new CusShareDialog.CusShareBuilder(mContext, 1)
                    .setManager(BaseSettingUtils.getInstance().getIs_admin() != 0)
                    .setHasDelete(UserDataUtils.getInstance().isLogin() && (UserDataUtils.getInstance().getUid() == contentEntity.getUser_id()))
                    .setHasReport(true)
                    .build();
        }
        String id = contentEntity.getId() + "";
        String content;
        String shareUrl;
        String shareImg;
        String title;
        PaiShareEntity shareEntity = contentEntity.getShare();
        // Each value is concatenated with an empty string, so a null field becomes the text "null"
        // rather than a null reference.
        if (shareEntity != null) {
            content = shareEntity.getContent() + "";
            shareUrl = shareEntity.getUrl() + "";
            shareImg = shareEntity.getImage() + "";
            title = shareEntity.getTitle() + "";
        } else {
            content = contentEntity.getTextViewContent() + "";
            shareUrl = contentEntity.getShare_url() + "";
            shareImg = contentEntity.getShare_img() + "";
            title = "来自" + contentEntity.getNickname() + "的" + ConfigHelper.getPaiName(mContext);
        }

        ShareEntity shareEntityNew = new ShareEntity(id, title, shareUrl, content, shareImg, 1, 0, contentEntity.getRedpkg(), 1, contentEntity.getDirect());

        //添加小程序参数
        shareEntityNew.setWxParams(contentEntity.getWxMiniProgram());

        LocalShareEntity localShareEntity = new LocalShareEntity(id, shareUrl, 1, 0, contentEntity.getRedpkg(), 0, null);

        //举报所需字段
        localShareEntity.setReportUid(contentEntity.getUser_id());
        localShareEntity.setReportType(1);
        localShareEntity.setReportBelongId(contentEntity.getId());

        shareDialog.showDialog(shareEntityNew, localShareEntity, null);
    }
}
