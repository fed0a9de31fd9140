/*
 * Runs a full-screen comment composer for a web page: naveToActivity passes a ReplyConfig, which
 * decides the visible sections and hint texts, and stores a static JsCommentResultListener that
 * receives the finished reply. The publish button checks that the draft is not empty, shows a
 * progress dialog and calls checkFilterThenPublish, which may first query ToolApi.checkFilter and
 * then calls uploadAndPublish. With no images the reply is returned at once; otherwise
 * QiNiuUploader uploads the files, and the result comes back as a JsUploadEvent on the app bus,
 * matched by this instance's tag. returnResult packs title, content, location, anonymity flag,
 * filter flag and uploaded media into JsReplyData, hands it to the listener and closes the screen.
 * The bus is registered in init and unregistered in onDestroy, and the @-mention flow shares state
 * through the AppSettings caches.
 */
package com.pelmevex.app204634.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.ForumAddPhotoAdapterForJs;
import com.pelmevex.app204634.activity.Forum.adapter.Forum_Publish_EmojiPagerAdapter;
import com.pelmevex.app204634.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app204634.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app204634.service.UpLoadService;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.QiNiuUploader;
import com.cyrofen.base.entity.QiNiuMediaInfoEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.AddressComponentEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.HasFilterEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.emoji.model.Emojicon;
import com.pelmevex.app204634.event.my.SelectContactsEvent;
import com.pelmevex.app204634.event.webview.JsUploadEvent;
import com.pelmevex.app204634.entity.JsReplyData;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.custom.ReplyConfig;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.util.IndexedContact;

import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import app.api.ToolApi;

import app.setting.AppSettings;

import com.pelmevex.app204634.event.SelectEvent;

import com.cyrofen.base.wedgit.listener.DataCallback;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

import com.miterix.retrofitutils.RetrofitUtils;

public class JsFullCommentActivity extends BaseActivity {
    /**
     * Request code for the location picker; onActivityResult sends only this code to
     * handleAddressResult.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 999;
    @BindView(R.id.activity_publish)
    LinearLayout activityPublish;

    @BindView(R.id.rl_finish)
    TextView rlFinish;

    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;

    @BindView(R.id.publish_et_title)
    EditText publishEtTitle;

    @BindView(R.id.tv_forum_publish)
    TextView tvForumPublish;

    @BindView(R.id.tv_input_content)
    PasteEditText tvInputContent;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @BindView(R.id.img_face)
    ImageView imgFace;

    @BindView(R.id.img_at)
    ImageView imgAt;

    @BindView(R.id.emoji_viewpager)
    ChatExpressionView emoji_viewpager;

    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    @BindView(R.id.select_forums_layout)
    RelativeLayout selectForumsLayout;
    @BindView(R.id.lin_face)
    LinearLayout linFace;

    @BindView(R.id.ll_position)
    LinearLayout ll_position;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.imv_del_address)
    ImageView imvDelAddress;

    @BindView(R.id.iv_niming)
    ImageView ivNiming;

    /**
     * Set from the checkFilter response in onSuc and copied to replyData.has_filter; it stays 0
     * when the config needs no filter check, or when the check reaches onFail or onOtherRet.
     */
    public int hasFilter = 0;

    public int pendingCount = 0;
    public int retryCount = 0;
    public String address = ""; // 位置的名字

    /**
     * Latitude and longitude are kept as the strings from the picker's extras and are cleared
     * together with address.
     */
    public String lat = "";// 纬度

    public String lng = "";// 经度

    /**
     * Holds the draft images: the list from getImagePath() is handed to photoAdapter, and the same
     * getImagePath() is read by the emptiness checks and by uploadAndPublish.
     */
    public NewAddImgTextEntity imgTextEntity;

    public ForumAddPhotoAdapterForJs photoAdapter;
    public Forum_Publish_EmojiPagerAdapter emojiAdapter;
    /**
     * Timestamp string set in init that marks this instance's uploads; it is passed to
     * QiNiuUploader, and onEvent(JsUploadEvent) ignores events whose tag differs.
     */
    public String tag;

    /**
     * Toggled by the iv_niming button and sent as hide_user 1 or 0.
     */
    public boolean hideUser;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    public ProgressDialog progressDialog;
    public Custom2btnDialog dialog;

    /**
     * Mentioned contacts with no repeated user id; after each change it is copied into
     * tvInputContent's object list.
     */
    public List<IndexedContact> atUsers = new ArrayList<>();
    public int pageIndex = 1;

    public ReplyConfig replyConfig;
    /**
     * Static because a listener cannot travel in the Intent; naveToActivity replaces it on each
     * launch, and returnResult null-checks it before use.
     */
    public static JsCommentResultListener jsCommentResultListener;
    public JsReplyData replyData;

    /**
     * The config travels as the Serializable extra "config", which init reads back; the listener
     * is stored before the activity starts.
     */
    public static void naveToActivity(Context context, ReplyConfig replyConfig, JsCommentResultListener jsCommentResultListener) {
        Intent intent = new Intent(context, JsFullCommentActivity.class);
        intent.putExtra("config", replyConfig);
        JsFullCommentActivity.jsCommentResultListener = jsCommentResultListener;
        context.startActivity(intent);
    }

    /**
     * Clears the AppSettings caches used by the @-contact flow (cachedIds filled on img_at,
     * cachedItems read in onEvent(SelectContactsEvent)) before finishing, so the next screen
     * starts with no cached data.
     */
    public void finishActivity() {
        AppSettings.cachedIds.clear();
        AppSettings.cachedItems.clear();
        finish();
    }

    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                tvInputContent.getWindowToken(), 0);
    }

    /**
     * Order matters: views are bound and the bus is registered before the config is read, and
     * replyConfig and tag must exist before initView and initHints, which read the config, and
     * before any upload uses the tag.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js_comment);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);//设置进度条是否可以按退回键取消
        progressDialog.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
        replyConfig = (ReplyConfig) getIntent().getSerializableExtra("config");
        imgTextEntity = new NewAddImgTextEntity();
        tag = "" + System.currentTimeMillis();
        replyData = new JsReplyData();
        initView();
        initHints();
        LogUtils.d(replyConfig.toString());
    }

    public final void initView() {
        dialog = new Custom2btnDialog(mContext);
        // The tips bar is shown only when the config carries a warning text; initHints puts that
        // text in tvTips.
        if (StringUtils.isEmpty(replyConfig.warning)) {
            rlTips.setVisibility(View.GONE);
        } else {
            rlTips.setVisibility(View.VISIBLE);
        }
        if (replyConfig.isNeedPosition()) {
            ll_position.setVisibility(View.VISIBLE);
        } else {
            ll_position.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedHideUser()) {
            ivNiming.setVisibility(View.VISIBLE);
        }else{
            ivNiming.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedEmoticon()) {
            imgFace.setVisibility(View.VISIBLE);
        } else {
            imgFace.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedAt()) {
            imgAt.setVisibility(View.VISIBLE);
        } else {
            imgAt.setVisibility(View.GONE);
        }
        if (replyConfig.isNeedAttach()){
            rvImage.setVisibility(View.VISIBLE);
        }else{
            rvImage.setVisibility(View.GONE);
        }

        if (replyConfig.isNeedTitle()){
            publishEtTitle.setVisibility(View.VISIBLE);
        }else{
            publishEtTitle.setVisibility(View.GONE);
        }
        //表情页
        emojiAdapter = new Forum_Publish_EmojiPagerAdapter(getSupportFragmentManager());
        // Tapping an expression inserts its parsed emoji at the content cursor, sized to the
        // content text size.
        emoji_viewpager.init(getSupportFragmentManager(), new DataCallback<EveryExpression>() {
            @Override
            public void getData(EveryExpression expression) {
                if (tvInputContent != null) {
                    tvInputContent.getEditableText().insert(tvInputContent.getSelectionStart(), NumberUtils.parseEmoji(ActivityUtils.getContext(), expression.getName(), (int) tvInputContent.getTextSize()));
                }
            }
        });

        // The face panel starts hidden; img_face, focus changes and SelectEvent toggle it later.
        linFace.setVisibility(View.GONE);

        // 图片添加
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(mLayoutManager);
        photoAdapter = new ForumAddPhotoAdapterForJs(this, imgTextEntity.getImagePath(),replyConfig);
        rvImage.setAdapter(photoAdapter);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvImage.getLayoutParams();
        // Image row height is a quarter of the screen width minus 14 px; on a 1080 px wide screen
        // that gives 270 - 14 = 256 px.
        linearParams.height = getResources().getDisplayMetrics().widthPixels / 4 - 14;
        rvImage.setLayoutParams(linearParams);
        // 给标题注册获取焦点事件
        publishEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.GONE);
                    if (linFace.getVisibility() == View.VISIBLE) {
                        linFace.setVisibility(View.GONE);
                        imgFace.setColorFilter(ContextCompat.getColor(contextOf(JsFullCommentActivity.this), R.color.color_999999));
                    }
                }
            }
        });
        // 给内容注册获取焦点事件
        tvInputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only events carrying this screen's tag are handled; the progress dialog is dismissed for any
     * state, but the reply is returned only for state 1 with non-empty JSON, so a state 0 error
     * event just closes the dialog and leaves the draft open.
     */
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(tag)) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        String json = event.getJsonUrls();
        if (event.getState() == 1 && !TextUtils.isEmpty(json)) {
            // The JSON is parsed as a list of QiNiuMediaInfoEntity, which becomes
            // replyData.attaches.
            List<QiNiuMediaInfoEntity> entityList = JSON.parseObject(json, new TypeReference<List<QiNiuMediaInfoEntity>>() {
            });
            returnResult(entityList);
        }
    }

    /**
     * The page title and warning come straight from the config; an empty title or content
     * placeholder falls back to a built-in hint.
     */
    public final void initHints() {
        publishForumTitle.setText(replyConfig.pageTitle);
        tvTips.setText(replyConfig.warning);
        if (StringUtils.isEmpty(replyConfig.titlePlaceholder)) {
            publishEtTitle.setHint("标题(可不填)");
        } else {
            publishEtTitle.setHint(replyConfig.titlePlaceholder);
        }
        if (StringUtils.isEmpty(replyConfig.contentPlaceholder)) {
            tvInputContent.setHint("请输入内容");
        } else {
            tvInputContent.setHint(replyConfig.contentPlaceholder);
        }
    }

    /**
     * Views are bound here right after super.onCreate, and init binds them again after setting its
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The result code is not checked; if the picker returns no data, handleAddressResult clears
     * the location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_ADDRESS:
                handleAddressResult(data);
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Unregistering from the bus matches the registration in init, so this instance gets no more
     * events after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        com.miterix.utilslibrary.SystemUtils.fixLeak(this);
        MyApplication.getBus().unregister(this);
    }

    /**
     * The draft counts as empty only when title, content and address are all empty and there are
     * no images; then the screen closes without asking, otherwise a confirm dialog appears whose
     * OK button finishes and whose cancel button just dismisses.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(publishEtTitle.getText().toString()) && StringUtils.isEmpty(tvInputContent.getText().toString()) && StringUtils.isEmpty(address) && imgTextEntity.getImagePath().size() == 0) {
            hideKeyboard();
            finishActivity();
        } else {
            dialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.rl_finish, R.id.img_at, R.id.img_face,R.id.rl_tips, R.id.tv_address, R.id.tv_forum_publish, R.id.imv_del_address, R.id.iv_niming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_tips:
                if (StringUtils.isEmpty(replyConfig.warningUrl)){
                    return;
                }else{
                    // 跳转到路由的界面
                    JumpUtils.routeUrlWithLogin(mContext, replyConfig.warningUrl, false);
                }
                break;
            case R.id.img_at:// 是临时变量保存数据
                // The current @-uid list is cached before the contact picker opens, and the cursor
                // position goes along so SelectContactsEvent can insert the picked names there.
                AppSettings.cachedIds = tvInputContent.getAtUidList();
                com.pelmevex.app204634.util.PageNavigator.openSelectContacts(mContext, "0", tvInputContent.getSelectionStart());
                break;

            case R.id.img_face:
                // Opening the panel tints the icon with the theme's main color and closing it
                // turns it grey; the keyboard is hidden either way.
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
                break;

            case R.id.tv_address:
                Intent intent1 = new Intent(mContext, PaiPublishChoosePoiActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.imv_del_address:
                // Removing the location resets the label to its default text and the icon to the
                // unpressed one.
                address = "";
                lat = "";
                lng = "";
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address_unpress);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                break;
            case R.id.tv_forum_publish:
                // Same emptiness test as onBackPressed; the progress dialog shown here is
                // dismissed later by onEvent(JsUploadEvent) or by the no-image path in
                // uploadAndPublish.
                if (StringUtils.isEmpty(publishEtTitle.getText().toString()) && StringUtils.isEmpty(tvInputContent.getText().toString()) && StringUtils.isEmpty(address) && imgTextEntity.getImagePath().size() == 0) {
                    showToast("请输入内容");
                } else {
                    progressDialog.show();
                    checkFilterThenPublish();
                }
                break;
            case R.id.iv_niming:
                hideUser = !hideUser;
                if (hideUser) {
                    ivNiming.setImageResource(R.mipmap.niming_icon);
                } else {
                    ivNiming.setImageResource(R.mipmap.unselect_niming_icon);
                }
                break;
        }
    }

    /**
     * Reads the current field values at the moment of return, so edits made while an upload runs
     * are included; the listener is called before the screen finishes, and finish is used here
     * instead of finishActivity, so the AppSettings caches are not cleared on this path.
     */
    public final void returnResult(List<QiNiuMediaInfoEntity> entityList) {
        replyData.address = address;
        replyData.title = publishEtTitle.getText().toString();
        replyData.content = tvInputContent.getText().toString();
        if (hideUser) {
            replyData.hide_user = 1;
        } else {
            replyData.hide_user = 0;
        }
        replyData.attaches = entityList;
        replyData.lat = lat;
        replyData.lng = lng;
        replyData.has_filter= hasFilter;

        if (jsCommentResultListener != null) {
            jsCommentResultListener.onResult(replyData);
        }
        hideKeyboard();
        finish();
    }

    public final void uploadAndPublish() {
        // Without images there is nothing to upload, so the reply returns at once with an empty
        // attachment list.
        if (imgTextEntity.getImagePath().size() == 0) {
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            returnResult(new ArrayList<>());
            return;
        }

        String callBackName = replyConfig.callBackName;
        String tag = JsFullCommentActivity.this.tag;

        Intent intent1 = new Intent(JsFullCommentActivity.this, UpLoadService.class);

        int attach_type = replyConfig.attach_type;
        JsUploadOptions options = replyConfig.getOptions();

        // File paths are collected in the order of the draft's image list.
        List<String> stringList = new ArrayList<>();
        for (FileEntity fileEntity : imgTextEntity.getImagePath()) {
            stringList.add(fileEntity.getPath());
        }
        // onSuccess does nothing here; this screen goes on only when a JsUploadEvent with its tag
        // reaches onEvent.
        QiNiuUploader.requestTokenAndUpload(attach_type, options, stringList, callBackName, tag, new QiNiuUploader.UploadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String error) {
                // On error it posts a JsUploadEvent with state 0, this screen's tag and the error
                // text as JSON, so onEvent closes the progress dialog without returning a reply.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("error", "获取七牛token失败" + error);
                MyApplication.getBus().post(new JsUploadEvent(callBackName, getTag(JsFullCommentActivity.this), jsonObj.toString(), 0));
            }
        });
    }

    public final void checkFilterThenPublish(){
        // Only the content text, not the title, is sent for filter checking, with filter_type
        // turned into a string; onSuc stores has_filter, and uploadAndPublish is started from
        // onAfter.
        if (replyConfig.isNeedFilter_type()){
            RetrofitUtils.getInstance().create(ToolApi.class).checkFilter(replyConfig.filter_type + "", tvInputContent.getText().toString()).enqueue(new QfCallback<BaseEntity<HasFilterEntity>>() {
                @Override
                public void onAfter() {
                    submitPublish(JsFullCommentActivity.this);
                }
                @Override
                public void onFail(Call<BaseEntity<HasFilterEntity>> call, Throwable cause, int code) {

                }

                @Override
                public void onOtherRet(BaseEntity<HasFilterEntity> obj, int currentRetcode) {

                }

                @Override
                public void onSuc(BaseEntity<HasFilterEntity> obj) {
                    setHasFilter(JsFullCommentActivity.this, obj.getData().has_filter);
                }
            });
        }else{
            uploadAndPublish();
        }
    }

    /**
     * Focuses the content field, forces the soft keyboard open and closes the face panel; any
     * exception is printed and ignored.
     */
    public final void showKeyboard() {
        try {
            if (tvInputContent != null) {
                tvInputContent.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(tvInputContent, InputMethodManager.SHOW_FORCED);
                imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the stored address as "province city district poi", for example "P C D Cafe", while
     * the label shows only the POI name; without an addressComponent extra, address stays empty
     * even when a POI name is given.
     */
    public final void handleAddressResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            AddressComponentEntity addressComponentEntity = (AddressComponentEntity) data.getExtras().getSerializable("addressComponent");
            String poiName = data.getExtras().getString("poi_name");
            String latitude = data.getExtras().getString("latitude", "");
            String lontitude = data.getExtras().getString("lontitude", "");
            String address2 = "";
            if (addressComponentEntity != null) {
                String province = addressComponentEntity.getProvince();
                String city = addressComponentEntity.getCity();
                String district = addressComponentEntity.getDistrict();
                address2 = province + " " + city + " " + district + " " + poiName;
            }
            // The picker's "显示位置" entry, the same text as the default label, means no location:
            // the delete button is hidden and address is cleared.
            if (poiName.equals("显示位置")) {
                imvDelAddress.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                tvAddress.setText("显示位置");
                address = "";
            } else {
                imvDelAddress.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddress.setCompoundDrawables(drawable, null, null, null);
                address = address2;
                tvAddress.setText(poiName);
            }
            // Coordinates are taken from the extras in both branches, defaulting to "" when
            // missing.
            lat = latitude;
            lng = lontitude;
        } else {
            address = "";
            lat = "";
            lng = "";
            tvAddress.setText("显示位置");
        }
    }

    /**
     * First removes the mention objects cached from the last pick, then handles each picked
     * contact: a user who is already mentioned is skipped, and the next insertion point moves to
     * the cursor.
     */
    public void onEvent(SelectContactsEvent event) {
        try {
            if (AppSettings.cachedItems != null) {
                for (IndexedContact p : AppSettings.cachedItems) {
                    tvInputContent.removeObject(p);
                }
            }
            int atPosition = event.getCursorIndex();
            List<ContactsDetailEntity> rows = event.getList();
            if (rows == null) return;
            for (ContactsDetailEntity row : rows) {
                if (tvInputContent.getAtUidList().contains(row.getUser_id())) {
                    atPosition = tvInputContent.getSelectionStart();
                    continue;
                }
                //如果输入内容只有@，光标位置归零
                if ("@".equals(imgTextEntity.getInputContent())) {
                    imgTextEntity.setInputContent("");
                    atPosition = 0;
                }
                //加入@的时候保存旧的@数据
                String atContentTemp = imgTextEntity.getAtContent();

                //创建新的实体
                if (!StringUtils.isEmpty(row.getNickname())) {
                    // Removes the '@' typed just before the cursor: for text "hi @" with the
                    // cursor at 4, pos is 3, which holds '@', so it is deleted, leaving "hi "
                    // before setObject is called.
                    tvInputContent.setSelection(atPosition);
                    //删除光标前的@字符
                    int pos = tvInputContent.getSelectionStart() - 1;
                    String inputContent = tvInputContent.getText().toString();
                    if (pos >= 0 && pos < inputContent.length() && inputContent.charAt(pos) == '@') {
                        tvInputContent.getText().delete(pos, pos + 1);
                    }
                    IndexedContact userEntity = new IndexedContact();
                    userEntity.setUserId(row.getUser_id());
                    userEntity.setNickname(row.getNickname());
                    tvInputContent.setObject(userEntity);

                    //插入新对象
                    boolean isExists = false;
                    // A user is added to atUsers only if no entry with the same user id is already
                    // there, so picking the same contact twice keeps one entry.
                    for (int i = 0; i < atUsers.size(); i++) {
                        if (atUsers.get(i).getUserId() == row.getUser_id()) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        atUsers.add(userEntity);
                    }
                    tvInputContent.getmRObjectsList().clear();
                    tvInputContent.getmRObjectsList().addAll(atUsers);
                } else if (!StringUtils.isEmpty(atContentTemp)) {//将之前的@内容复原
                    atUsers.clear();
                    atUsers.addAll(NumberUtils.parseAtContent(atContentTemp));
                    tvInputContent.getmRObjectsList().clear();
                    tvInputContent.getmRObjectsList().addAll(atUsers);
                }
                // After each contact the keyboard is shown again, and the next contact is placed
                // at the updated cursor.
                showKeyboard();
                atPosition = tvInputContent.getSelectionStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles three event types: type_hide_emoji closes the face panel, type_emoji types an emoji,
     * and type_focus closes an open face panel when the event reports focus.
     */
    public void onEvent(SelectEvent event) {
        if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        if ("type_emoji".equals(event.getType())) {
            if (tvInputContent != null) {
                Emojicon emojicon = null;
                // The last cell of the emoji data list acts as backspace: with 21 items, position
                // 20 deletes and positions 0 to 19 insert the adapter's Emojicon.
                if (event.getPosition() + 1 != event.getDataList().size()) {
                    emojicon = (Emojicon) event.getAdapterView().getAdapter().getItem(event.getPosition());
                    com.pelmevex.app204634.emoji.helper.InputHelper.input(tvInputContent, emojicon);
                } else {
                    com.pelmevex.app204634.emoji.helper.InputHelper.backspace(tvInputContent);
                }
            }
        }
        if ("type_focus".equals(event.getType())) {
            if (event.isFocused()) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        }
    }

    /**
     * These static helpers let the anonymous listeners above reach instance members: contextOf
     * serves the title focus listener, submitPublish and setHasFilter the filter callback, and
     * getTag the upload error path.
     */
    public static Context contextOf(JsFullCommentActivity jsFullCommentActivity) {
        return jsFullCommentActivity.mContext;
    }

    public static void submitPublish(JsFullCommentActivity jsFullCommentActivity) {
        jsFullCommentActivity.uploadAndPublish();
    }
    public static void setHasFilter(JsFullCommentActivity jsFullCommentActivity,int hasFilter) {
        jsFullCommentActivity.hasFilter = hasFilter;
    }
    public static String getTag(JsFullCommentActivity jsFullCommentActivity) {
        return jsFullCommentActivity.tag;
    }

    public static Custom2btnDialog getDialog(JsFullCommentActivity jsFullCommentActivity) {
        return jsFullCommentActivity.dialog;
    }
    /**
     * Receives the JsReplyData built in returnResult, once per successful publish, before the
     * screen finishes.
     */
    public interface JsCommentResultListener {
        void onResult(JsReplyData replyData);
    }
}
