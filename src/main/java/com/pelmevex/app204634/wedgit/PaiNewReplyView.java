/*
 * A bottom-anchored dialog fragment for composing a reply to a post (mSideId), either to the post
 * itself or to one reply (mReplyId). showReplyView stores the target and adds the fragment.
 * onCreateView binds the views, registers on the event bus and wires the emoji panel, @-mentions,
 * the send button and a one-shot location lookup. A lone typed '@' or the at button opens the
 * contact picker, and the chosen contact returns as a SelectContactsEvent to onEvent, which
 * inserts a mention. Sending posts the text, mention uids, ids and location through PaiService,
 * and on success notifies the listener, dismisses the dialog and clears the target and text.
 */
package com.pelmevex.app204634.wedgit;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.event.my.SelectContactsEvent;
import com.pelmevex.app204634.util.DeviceUtil;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.MapProviderManager;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import retrofit2.Call;

public class PaiNewReplyView extends DialogFragment {
    /**
     * Typed alone, this character opens the contact picker; onEvent deletes it again when it sits
     * just before the cursor.
     */
    private static final char AT = '@';
    @BindView(R.id.ll_emoji)
    LinearLayout llEmoji;
    @BindView(R.id.ll_at)
    LinearLayout llAt;
    @BindView(R.id.et_reply)
    PasteEditText etReply;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.imv_send)
    ImageView imvSend;
    @BindView(R.id.emoji_viewpager)
    WrapContentHeightViewPager emojiViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.rl_emoji_root)
    RelativeLayout RlEmojiRoot;
    private ProgressDialog progressDialog;
    /**
     * Shared by showReplyView and onEvent, which both post it with a 200 ms delay instead of
     * opening the keyboard at once.
     */
    private Runnable runnableShowKeyboard = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showKeybord(etReply);

        }
    };
    private Handler handler = new Handler();
    /**
     * When false, the next text change skips the '@' check and only sets this back to true, so
     * exactly one change is ignored.
     */
    private boolean mIsShowAt = true;
    /**
     * The previous mReplyId, saved by showReplyView; onStart clears the draft only if the two
     * differ. For example, replying to 5 and then to 5 again keeps the text, while switching to 7
     * clears it.
     */
    private int mOldReplyId = 0;
    private int mReplyId;
    private int mSideId;
    private String mReplyUsername;
    /**
     * These stay empty strings unless the location callback succeeds, and they are sent as they
     * are.
     */
    private String mLatitude = "";
    private String mLongitude = "";

    private String title = "";

    /**
     * Receives the server's data after a successful send.
     */
    public interface OnReplyListener {
        public void onReply(PaiReplyCallBackEntity entity);
    }

    private OnReplyListener mOnReplyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before the init calls because every one of them uses bound fields.
        // The bus registration here is undone in onDestroy.
        View view = inflater.inflate(R.layout.layout_new_pai_reply, container, false);
        ButterKnife.bind(this, view);
        MyApplication.getBus().register(this);
        initEmoji();
        initAt();
        initEdit();
        initSend();
        initLocation();
        return view;
    }

    private void initEmoji() {
        // The adapter is handed the edit text, and the indicator follows the pager's pages.
        ReplyEmojiPagerAdapter adapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply);
        emojiViewpager.setAdapter(adapter);
        circleIndicator.setViewPager(emojiViewpager);
        llEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel and the keyboard alternate: hiding the panel opens the keyboard,
                // and showing it closes the keyboard.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                    KeyboardUtils.showKeybord(etReply);
                } else {
                    RlEmojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(etReply);
                }
            }
        });
    }


    private void initAt() {
        llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class name becomes the tag that onEvent later matches with endsWith.
                IntentUtils.selectContact(getContext(), getClass().getName());
            }
        });
    }

    private void initEdit() {
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置回复是否可以点击
                if (!StringUtils.isEmpty(etReply.getText().toString())) {
                    // The null checks skip the send button update when the views are unbound or
                    // the fragment has no context.
                    if(llSend!=null&&getContext()!=null){
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ConfigHelper.getColorMainInt(getContext())));
                        llSend.setEnabled(true);
                    }
                } else {
                    if(llSend!=null&&getContext()!=null){
                        llSend.setEnabled(false);
                        imvSend.setImageDrawable(TintUtil.getTintDrawable(getContext(), R.mipmap.icon_pai_reply_send, ContextCompat.getColor(getContext(), R.color.color_bbbbbb)));
                    }
                }
                String tmp = s.toString();
                if (mIsShowAt) {
                    // The picker opens only when exactly one character was inserted and it is '@'.
                    // Typing "hi @" gives start 3, count 1 and '@', so the picker opens. Pasting
                    // "a@b" gives count 3, so it does not.
                    if (!StringUtils.isEmpty(tmp) && start >= 0 && start < etReply.getText().length() && tmp.charAt(start) == AT && count == 1) {
                        IntentUtils.selectContact(getContext(), getClass().getName());
                    }
                } else {
                    mIsShowAt = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard follows the edit text's focus.
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(etReply);
                } else {
                    KeyboardUtils.showKeybord(etReply);
                }
            }
        });
    }

    private void initSend() {
        llSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!StringUtils.isEmpty(etReply.getText().toString())) {
                    // The button stays disabled until one of the request callbacks enables it
                    // again.
                    llSend.setEnabled(false);//设置回复不可点击，防止多次回复
                    KeyboardUtils.hideKeyboard(llSend);
                    sendReplyToServer();
                } else {
                    // Empty text only shows a toast, and no request is made.
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initLocation() {
        // Both fine and coarse permission must be granted; otherwise no lookup happens and the
        // coordinates stay empty.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            MapProviderManager.getiMapServiceProvider().getLocation(ApplicationUtils.getTopActivity(), new LocationListener() {
                @Override
                public void locationSuccess(LocationResultEntity locationEntity) {
                    // The coordinates are stored as strings. A send made before this callback
                    // arrives carries the empty values.
                    mLatitude = locationEntity.getLatitude() + "";
                    mLongitude = locationEntity.getLongitude() + "";
                }

                @Override
                public void locationError(String errorMsg) {

                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // If the edit text is already bound and holds exactly "@", the next text change will not
        // open the picker again.
        if (etReply != null)
            mIsShowAt = !"@".equals(etReply.getText().toString());
        return new Dialog(getContext(), R.style.DialogTheme);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A positive reply id means a reply to one user, so the hint names that user; otherwise
        // the default hint is shown.
        if (mReplyId > 0) {
            etReply.setHint("回复" + mReplyUsername);
        } else {
            etReply.setHint(getString(R.string.default_reply_hint));
        }
        // The draft is cleared only when the target reply changed since the last showReplyView.
        if (mOldReplyId != mReplyId) {
            etReply.setText("");
        }
        initDialogParams();
        KeyboardUtils.showKeybord(etReply);
    }

    private void initDialogParams() {
        Dialog dialog = getDialog();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window gets full display width, its current height, bottom gravity, a black
        // background and a bottom animation. All of this applies only when the activity and the
        // window exist, while cancel on outside touch is always set.
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.getWindow().setLayout(displayMetrics.widthPixels, dialog.getWindow().getAttributes().height);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Replies to the post itself: reply id 0, empty username and title, and fromType 1 by way of
     * the five-argument overload.
     */
    public void showReplyView(FragmentManager fragmentManager, int id) {
        showReplyView(fragmentManager, id, 0, "", "");
    }

    /**
     * Like the two-argument form, but the caller supplies fromType.
     */
    public void showReplyView(FragmentManager fragmentManager, int id, int fromType) {
        showReplyView(fragmentManager, id, 0, "", fromType, "");
    }

    public void showReplyView(FragmentManager fragmentManager, int id, int replyId, String userName, String title) {
        showReplyView(fragmentManager, id, replyId, userName, 1, title);
    }

    public void showReplyView(FragmentManager fragmentManager, int id, int replyId, String userName, int fromType, String title) {
        mFromType = fromType;
        mSideId = id;
        // Saved before it is overwritten, so onStart can tell whether the target changed.
        mOldReplyId = mReplyId;
        mReplyId = replyId;
        mReplyUsername = userName;
        this.title = title;
        // The fragment is added only when it is not already added, with the side id as its tag.
        // commitAllowingStateLoss lets the add go through even after the activity's state was
        // saved.
        if (!this.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, "" + id);
            ft.commitAllowingStateLoss();
            handler.postDelayed(runnableShowKeyboard, 200);
        }
    }

    /**
     * Sent to the server as the entity's position.
     */
    private int mFromType;

    /**
     * 发送回复给服务器
     */
    public void sendReplyToServer() {
        // The progress dialog is wrapped so that a failure to show it still lets the send go
        // ahead.
        try {
            showProgress("正在发送回复...");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pai_Reply_Parmer_Entity entity = new Pai_Reply_Parmer_Entity();
        // The mention uids come from the edit text's own list, and the content is its trimmed
        // getAbbContent text.
        entity.at_uid = etReply.getAtUidList();
        entity.reply_id = mReplyId;
        entity.side_id = mSideId;
        entity.content = etReply.getAbbContent().trim();
        entity.position = mFromType;
        entity.lat = mLatitude + "";
        entity.lng = mLongitude + "";
        entity.mac = DeviceUtil.getMacAddress();
        entity.device = DeviceUtil.getPhoneType();
        entity.net = MyApplication.getNetworkName();
        entity.product_code = "541";


        // The request is asynchronous. onSuc handles success, onOtherRet shows the server's text
        // for other results, onFail shows a failure toast, and onAfter closes the progress dialog.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestReply(entity).enqueue(new QfCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> entity) {
                // The send button is enabled again on success here and in both error callbacks.
                llSend.setEnabled(true);
                if (MyApplication.getHasaffair() == 0 && getContext() != null) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }


                // This log reads the edit text before resetData clears it below, so the two must
                // stay in this order.
                RongMediaProviderManger.getProvider().commentaryLog(UserDataUtils.getInstance().getUid() + "", mSideId + "", title, etReply.getAbbContent().trim());

                if (mOnReplyListener != null) {
                    mOnReplyListener.onReply(entity.getData());
                }
                // The dialog is dismissed only while it is added. resetData then zeroes the ids
                // and text, but it leaves mOldReplyId, title and mFromType as they were.
                if (isAdded()) {
                    dismiss();
                }
                resetData();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> entity, int errorCode) {

                try {
                    // Any exception here, for example from cleared views, is printed rather than
                    // thrown.
                    Toast.makeText(getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    llSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int errorType) {
                try {
                    Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    llSend.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    dissmissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void resetData() {
        mReplyId = 0;
        mSideId = 0;
        mReplyUsername = "";
        etReply.setText("");
    }

    private void showProgress(String message) {
        // The progress dialog is created once, on first use, and reused after that.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void dissmissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onEvent(SelectContactsEvent event) {
        // Only events whose tag matches this class's name are handled.
        if (this.getClass().getName().endsWith(event.getTag())) {
            // This looks at the character before the cursor. With "hi @|", position 3 holds '@',
            // which is deleted so the mention replaces it. When the at button opened the picker,
            // nothing is deleted.
            int position = etReply.getSelectionStart() - 1;
            String content = etReply.getText().toString();
            if (position >= 0 && position < content.length() && content.charAt(position) == AT) {
                etReply.getText().delete(position, position + 1);
            }
            // The chosen contact's nickname and user id go into an RObject with rule "@", which is
            // passed to setObject on the edit text.
            RObject object = new RObject();
            object.setObjectRule("@");
            object.setObjectText(event.getEntity().getNickname());
            object.setUid(event.getEntity().getUser_id());
            etReply.setObject(object);
            // The keyboard comes back after 200 ms, and the emoji panel is hidden.
            etReply.postDelayed(runnableShowKeyboard, 200);
            RlEmojiRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the bus registration made in onCreateView.
        MyApplication.getBus().unregister(this);
    }

    public void setOnReplyListener(OnReplyListener mOnReplyListener) {
        this.mOnReplyListener = mOnReplyListener;
    }
}
