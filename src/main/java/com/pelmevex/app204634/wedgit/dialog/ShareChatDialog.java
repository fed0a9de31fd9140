/*
 * Shows a confirmation dialog that previews one shared item (a card, a text or link line, or an
 * image) for one or many recent-chat recipients, then sends it to each of them through one of two
 * IM back ends chosen by ChatConfig.IM_MODE. show() copies the recipients, keeps the ShareEntity
 * and, for image shares with a local path, reads the picture size before the fragment is shown.
 * onStart then builds the preview from that state and dismisses itself on unusable data. The send
 * button first downloads an online preview image to a local path if needed; sendEaseMessage then
 * sends the share and any typed note to every recipient, shows a toast, dismisses and posts
 * ShareChatEvent.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseDialogFragment;
import com.pelmevex.app204634.easemob.utils.EaseCommonUtils;
import com.pelmevex.app204634.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.event.chat.ShareChatEvent;
import com.pelmevex.app204634.qfim.ChatConfig;
import com.pelmevex.app204634.qfim.QfMessageSender;
import com.pelmevex.app204634.util.FileUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.wedgit.adapter.ShareChatAvatarAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.quadalio.qfim.core.ImCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation dialog for sharing one ShareEntity to one or more recent chats. Callers must open
 * it through show(manager, data, entity); onStart dismisses a dialog that has no avatarList or
 * shareEntity, such as one recreated by the system.
 */
public class ShareChatDialog extends BaseDialogFragment {
    /**
     * The view fields below are assigned by ShareChatDialog_ViewBinding from the inflated layout
     * and set back to null by its unbind, so they are usable only between those two points.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.simpleDraweeView)
    ImageView smvAvatar;
    @BindView(R.id.smv_image)
    SimpleDraweeView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private GridLayoutManager layoutManage;

    /**
     * Owned copy of the recipient list: show() clears and refills this list instead of keeping the
     * caller's list object. onStart and sendEaseMessage both read it.
     */
    private List<ChatRecentlyEntity> avatarList;
    private ShareChatAvatarAdapter adapter;
    private Context mContext;
    /**
     * Same object the caller passed to show(). A successful image download calls setImageUrl on
     * it, so the caller's entity also ends up holding the local path.
     */
    private ShareEntity shareEntity;
    /**
     * Created lazily on the first online-image send and reused for later sends.
     */
    private ProgressDialog progressDialog;

    /**
     * Pixel size of a local image, filled only by show() for share type 2 with a non-http path.
     * Both stay 0 otherwise, which makes initImage use its fixed fallback size.
     */
    private int imageWidth;
    private int imageHeight;

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_share_chat;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears any note left from an earlier showing before the preview is rebuilt.
        etContent.setText("");
        // A fragment recreated without going through show() has neither field set, so it closes at
        // once.
        if (avatarList == null || shareEntity == null) {
            dismiss();
            return;
        }
        // One recipient gets a large avatar and name. Several recipients use the avatar grid that
        // initView set up.
        if (avatarList.size() == 1) {//一个人
            smvAvatar.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            QfImageHelper.INSTANCE.loadAvatar(smvAvatar, Uri.parse(avatarList.get(0).getUserAvatar()));
            tvName.setText(avatarList.get(0).getUserName());
        } else {//多个人
            smvAvatar.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(avatarList);
        }
        // From 2 is a business card: the preview is text only, with a personal or company prefix
        // chosen by getIsUser() == 1.
        if (shareEntity.getFrom() == 2) {//名片
            smvImage.setVisibility(View.GONE);
            if (shareEntity.getIsUser() == 1) {
                tvContent.setText("[个人名片]" + shareEntity.getUserName());
            } else {
                tvContent.setText("[企业名片]" + shareEntity.getUserName());
            }
        } else {
            // With title, content, image URL and share word all empty there is nothing to preview
            // or send, so the dialog reports an error and closes.
            if (TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent()) && TextUtils.isEmpty(shareEntity.getImageUrl()) && TextUtils.isEmpty(shareEntity.getShareWord())) {
                Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            // Share type 2 is an image share and needs an image URL. Types 0, 1 and 3 show text,
            // and any other type is rejected.
            if (shareEntity.getShareType() == 2) {
                if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                    initImage();
                } else {
                    Toast.makeText(getContext(), "图片地址不能为空", Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
            } else if (shareEntity.getShareType() == 0
                    || shareEntity.getShareType() == 1
                    || shareEntity.getShareType() == 3) {
                // Preview priority is share word, then title, then content, then image. The
                // literal string "null" counts as missing for the three text fields, but not for
                // the image URL.
                if (!TextUtils.isEmpty(shareEntity.getShareWord()) && !"null".equals(shareEntity.getShareWord())) {
                    smvImage.setVisibility(View.GONE);
                    tvContent.setText(shareEntity.getShareWord());
                } else if (!TextUtils.isEmpty(shareEntity.getTitle()) && !"null".equals(shareEntity.getTitle())) {
                    smvImage.setVisibility(View.GONE);
                    tvContent.setText("[链接]" + shareEntity.getTitle());
                } else if (!TextUtils.isEmpty(shareEntity.getContent()) && !"null".equals(shareEntity.getContent())) {
                    smvImage.setVisibility(View.GONE);
                    tvContent.setText("[链接]" + shareEntity.getContent());
                } else if (!TextUtils.isEmpty(shareEntity.getImageUrl())) {
                    initImage();
                }
            } else {
                Toast.makeText(getContext(), "暂不支持该类型", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
        }
        // For example, three recipients label the button with the send text followed by "(3)". One
        // recipient gets the plain label.
        if (avatarList.size() > 1) {
            tvSend.setText("发送(" + avatarList.size() + ")");
        } else {
            tvSend.setText("发送");
        }
    }

    /**
     * Sizes the preview image to fit the dialog and loads it. Example on a 1080×1920 screen: the
     * limits are 594 px wide and 576 px high. A 1200×800 image becomes 594 wide, and its height
     * 800*594/1200 = 396 is under 576, so 396 is kept. A 400×900 image keeps width 400, and its
     * height is capped at 576.
     */
    private void initImage() {
        smvImage.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = smvImage.getLayoutParams();
        int maxWidth = (int) (DeviceUtils.screenWidth(ApplicationUtils.getTopActivity()) * 0.55f);// 图片最大宽度
        int maxHeight = (int) (DeviceUtils.screenHeight(ApplicationUtils.getTopActivity()) * 0.3f);// 图片最大高度
        // A size of 0 (never read) or -1 (BitmapFactory could not decode the file) takes the else
        // branch: maximum width and a fixed 200dp height.
        if (imageHeight > 0 && imageWidth > 0) {
            if (imageWidth < maxWidth) {// 图片宽度小于最大宽度
                layoutParams.width = imageWidth;
            } else {
                layoutParams.width = maxWidth;
                imageHeight = imageHeight * maxWidth / imageWidth;
            }
            //设置图片高度
            layoutParams.height = imageHeight < maxHeight ? imageHeight : maxHeight;
        } else {
            //设置图片宽度
            layoutParams.width = maxWidth;
            //设置图片高度
            layoutParams.height = DeviceUtils.dp2px(mContext, 200f);
        }
        smvImage.setLayoutParams(layoutParams);
        if (shareEntity.getImageUrl().startsWith("http")) {
            smvImage.setImageURI(Uri.parse(shareEntity.getImageUrl()));
        } else {
            smvImage.setImageURI(Uri.parse("file://" + mContext.getPackageName() + "/" + shareEntity.getImageUrl()));
        }
        // With an image preview, the text line is cleared so that only the picture shows.
        tvContent.setText("");
    }


    @Override
    public void onDismiss(DialogInterface p1) {
        // The binding can already have set etContent to null by the time dismissal runs, so the
        // field is checked and any exception is only printed.
        try {
            if (etContent != null) {
                etContent.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDismiss(p1);
    }

    @Override
    protected void initView() {
        // The grid has 6 columns with a 9dp gap between cells and no outer margin. The adapter
        // created here is the one that onStart fills when there are several recipients.
        int spacing = DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 9);
        layoutManage = new GridLayoutManager(getContext(), 6);
        adapter = new ShareChatAvatarAdapter(getContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, spacing, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the network and dialog work so that it does not
                // stay over the next screen.
                hideSoftKeyboard();

                //图片类型 还要去判断是否在线图片
                if (smvImage.getVisibility() == View.VISIBLE && shareEntity.getImageUrl().startsWith("http")) {//在线的图片
                    if (progressDialog == null) progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                    progressDialog.setMessage("正在下载图片");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    FileUtils.downLoadImageWithUrl(shareEntity.getImageUrl(), new FileUtils.ImageDownLoadListener() {
                        @Override
                        public void onSuccess(String path) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Replacing the URL with the downloaded path makes sendEaseMessage
                            // treat the image as local.
                            shareEntity.setImageUrl(path);
                            sendEaseMessage();
                        }

                        @Override
                        public void onfali() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // On a download failure the dialog stays open, so the user can press
                            // send again.
                            Toast.makeText(mContext, "图片保存失败,请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    sendEaseMessage();
                }
            }
        });
    }

    /**
     * Sends the share to every recipient in avatarList. For each one it chooses the message kind
     * from shareEntity and, when IM_MODE is 1, uses EaseCommonUtils; otherwise it uses
     * QfMessageSender. The trimmed note is read once before the loop and the same text goes to
     * each recipient.
     */
    private void sendEaseMessage() {
        EMMessage.ChatType chatType;
        int imChatType;
        String sendContent = etContent.getText().toString().trim();
        for (ChatRecentlyEntity entity : avatarList) {
            // Recipient chat type 0 maps to a one-to-one chat (IM type 1). Any other value maps to
            // a group chat (IM type 2).
            chatType = entity.getChatType() == 0 ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat;
            imChatType = entity.getChatType() == 0 ? 1 : 2;
            String uid = entity.getUid();
            String userName = entity.getUserName();
            String userAvatar = entity.getUserAvatar();
            // Share type 2 sends the image itself, unless the share is a business card (from 2).
            if (shareEntity.getShareType() == 2 && shareEntity.getFrom() != 2) {//图片，但是名片除外
                if (ChatConfig.IM_MODE == 1) {
                    EaseCommonUtils.sendPicture(chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                            0, 0, false, shareEntity.getImageUrl(), null);
                } else {
                    QfMessageSender.INSTANCE.sendImageMsgByUid(uid, imChatType, shareEntity.getImageUrl(), userName, userAvatar, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(QfMessage message) {

                        }

                        @Override
                        public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                        }
                    });
                }
            } else if (TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent())
                    && (TextUtils.isEmpty(shareEntity.getShareWord()) || "null".equals(shareEntity.getShareWord()))
                    && !TextUtils.isEmpty(shareEntity.getImageUrl()) && shareEntity.getFrom() != 2) {//只有图片
                if (ChatConfig.IM_MODE == 1) {
                    EaseCommonUtils.sendPicture(chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                            0, 0, false, shareEntity.getImageUrl(), null);
                } else {
                    QfMessageSender.INSTANCE.sendImageMsgByUid(uid, imChatType, shareEntity.getImageUrl(), userName, userAvatar, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(QfMessage message) {

                        }

                        @Override
                        public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                        }
                    });
                }
            } else {
                // 分享来源转换为消息中的分享类型
                int type = 0;
                // Maps the share source to the message's share type: 0→2, 1→1, 2→5, 4→3, 5→6 and
                // 6→7. Any other source, such as 3, leaves type at 0.
                if (shareEntity.getFrom() == 0) {
                    type = 2;
                } else if (shareEntity.getFrom() == 1) {
                    type = 1;
                } else if (shareEntity.getFrom() == 2) {
                    type = 5;
                } else if (shareEntity.getFrom() == 4) {
                    type = 3;
                } else if (shareEntity.getFrom() == 5) {
                    type = 6;
                } else if (shareEntity.getFrom() == 6) {
                    type = 7;
                }
                // Type 5 sends a card message. Its display text is the same prefix plus user name
                // that onStart previewed, and it carries the card's name, avatar, direct value,
                // link and isUser flag.
                if (type == 5) {
                    String word = "[企业名片]";
                    if (shareEntity.getIsUser() == 1) {
                        word = "[个人名片]";
                    }
                    word += shareEntity.getUserName();
                    if (ChatConfig.IM_MODE == 1) {
                        EaseCommonUtils.sendShareChat(word, chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                                0, 0, false, shareEntity.getUserName(), "", shareEntity.getUserAvatar(),
                                shareEntity.getDirect(), shareEntity.getLink(), type, shareEntity.getIsUser());
                    } else {
                        QfMessageSender.INSTANCE.sendShareMsgByUid(entity.getUid(), imChatType, word, entity.getUserName(),
                                entity.getUserAvatar(), shareEntity.getUserName(), "", shareEntity.getUserAvatar(),
                                shareEntity.getDirect(), shareEntity.getLink(), type, shareEntity.getIsUser(), new ImCore.ImSendMessageStatusListener() {
                                    @Override
                                    public void sendSuccess(QfMessage message) {

                                    }

                                    @Override
                                    public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                                    }
                                });
                    }
                } else {
                    // A non-empty share word is sent as a plain text message. Without one, a link
                    // card is sent, with the title as its display text and the title, content,
                    // image, direct value and link as its data.
                    if (!TextUtils.isEmpty(shareEntity.getShareWord())) {
                        if (ChatConfig.IM_MODE == 1) {
                            EaseCommonUtils.sendText(shareEntity.getShareWord(), chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                                    0, 0, false, null);
                        } else {
                            QfMessageSender.INSTANCE.sendTxtMsgByUid(entity.getUid(), imChatType, shareEntity.getShareWord(), entity.getUserName(), entity.getUserAvatar(), new ImCore.ImSendMessageStatusListener() {
                                @Override
                                public void sendSuccess(QfMessage message) {

                                }

                                @Override
                                public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                                }
                            });
                        }
                    } else {
                        String word = "[链接]" + shareEntity.getTitle();
                        if (ChatConfig.IM_MODE == 1) {
                            EaseCommonUtils.sendShareChat(word, chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                                    0, 0, false, shareEntity.getTitle(), shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getDirect(), shareEntity.getLink(), type, shareEntity.getIsUser());
                        } else {
                            QfMessageSender.INSTANCE.sendShareMsgByUid(entity.getUid(), imChatType, word, entity.getUserName(),
                                    entity.getUserAvatar(), shareEntity.getTitle(), shareEntity.getContent(), shareEntity.getImageUrl(),
                                    shareEntity.getDirect(), shareEntity.getLink(), type, shareEntity.getIsUser(), new ImCore.ImSendMessageStatusListener() {
                                        @Override
                                        public void sendSuccess(QfMessage message) {

                                        }

                                        @Override
                                        public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                                        }
                                    });
                        }
                    }
                }
            }
            // The typed note goes out as a separate text message after each recipient's share
            // message.
            if (!TextUtils.isEmpty(sendContent)) {//再次发送文字
                if (ChatConfig.IM_MODE == 1) {
                    EaseCommonUtils.sendText(sendContent, chatType, entity.getUid(), entity.getUserName(), entity.getUserAvatar(),
                            0, 0, false, null);
                } else {
                    QfMessageSender.INSTANCE.sendTxtMsgByUid(entity.getUid(), imChatType, sendContent, entity.getUserName(), entity.getUserAvatar(), new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(QfMessage message) {

                        }

                        @Override
                        public void sendFailure(QfMessage message, int errorCode, String isRelation) {

                        }
                    });
                }
            }
        }
        // These steps run right after the send calls are made. They do not wait for the send
        // listeners, whose bodies are empty, so the toast and the event are posted even if a send
        // later fails.
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        dismiss();
        //通知订阅者分享成功了
        MyApplication.getBus().post(new ShareChatEvent());
    }

    private void hideSoftKeyboard() {
        // Returns quietly when the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
    }

    /**
     * Adds even gaps between the cells of a grid. Each cell takes its share of the spacing from
     * its column index, so that the gaps between columns add up to one full spacing.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example without edges, with spanCount 6 and spacing 27: column 0 gets left 0 and
            // right 27-27/6 = 23, column 1 gets left 4, and 23+4 = 27. Column 5 gets left 135/6 =
            // 22 and right 27-162/6 = 0, so there is no outer margin.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, column 0 gets a full left spacing and the last column a full right
                // spacing. The first row also gets a top gap, and every cell gets a bottom gap.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Without edges, only rows after the first get a top gap, so the grid has no
                // margin above or below.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        // The dialog is 310dp wide with wrapped height and centred. Any window error is printed
        // and does not stop the dialog from showing.
        try {
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(DeviceUtils.dp2px(mContext, 310),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point that callers must use in place of DialogFragment.show. A null entity, or a null
     * or empty recipient list, shows an error toast and returns without showing the dialog.
     */
    public void show(FragmentManager manager, List<ChatRecentlyEntity> data, ShareEntity entity) {
        if (data == null || data.size() <= 0 || entity == null) {
            // Before the fragment is attached, getContext() is null, so the top activity is used
            // for the toast.
            Toast.makeText(getContext() == null ? ApplicationUtils.getTopActivity() : getContext(), "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if (avatarList == null) {
            avatarList = new ArrayList<>();
        } else {
            avatarList.clear();
        }
        avatarList.addAll(data);
        shareEntity = entity;

        // The context is stored here because initImage, the send path and setDialogAttr all use
        // mContext.
        this.mContext = getContext() == null ? ApplicationUtils.getTopActivity() : getContext();
        //=============获取显示图片的高度、宽度
        if (shareEntity.getShareType() == 2) {
            if (!TextUtils.isEmpty(shareEntity.getImageUrl()) && !shareEntity.getImageUrl().startsWith("http")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reading bounds only fills outWidth and outHeight without decoding the pixels. If
                // the decode fails, both are set to -1, which initImage treats as an unknown size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(shareEntity.getImageUrl(), options);
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
            }
        }

        // The class's simple name is used as the fragment tag.
        super.show(manager, ShareChatDialog.class.getSimpleName());
    }

}
