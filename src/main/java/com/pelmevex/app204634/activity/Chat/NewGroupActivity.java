/*
 * Creates a group from a form: the user picks one cropped avatar image, enters a name and
 * description, and submits them through ChatService.createGroup. init first checks login, then
 * reads the limit, max and now extras that decide whether a quota hint is shown. The create result
 * is not handled in the callback itself. It is posted on the app bus as a GroupAvatarEvent with
 * gid 0, and onEvent here closes the progress dialog, then either shows a confirmation that
 * finishes the activity or toasts the error. The "tempGroupAvatar" preference holds the chosen
 * crop path and is cleared on a new pick, on back and on success.
 */
package com.pelmevex.app204634.activity.Chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.cyrofen.base.uploadtoken.Position;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.chat.GroupAvatarEvent;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import com.miterix.dbhelper.utils.UserDataUtils;

import network.api.ChatService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import app.dialog.ProgressDialogFactory;

import com.miterix.retrofitutils.RetrofitUtils;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

import retrofit2.Call;

import java.util.List;

/**
 * 新建群组页面
 */
public class NewGroupActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE = 100;
    public Toolbar toolbar;
    public ImageView avatarView;
    public EditText nameInput;
    public EditText descriptionInput;
    public TextView createTipView;
    public VariableStateButton commitButton;
    /**
     * Empty until showSelectedAvatar runs; the commit check uses it to require an avatar. The
     * value actually sent comes from selectedFile.
     */
    public String avatarPath = "";
    public TextView nameCounterView;
    public TextView descriptionCounterView;
    public ImageView coverView;
    public LinearLayout backLayout;
    public TextView titleView;
    public int groupLimit; // 为 1 时显示可创建群组数量提示
    public int maxGroups;
    public int currentGroups;

    public ProgressDialog progressDialog;
    /**
     * First file returned by the picker; its getUrlKey value is sent as the cover.
     */
    public FileEntity selectedFile;
    public InputMethodManager inputMethodManager;


    public void back(View view) {
        onBackPressed();
    }



    /**
     * 隐藏虚拟键盘
     */
    public final void hideKeyboard() {
        // The input method manager is fetched once and reused on later calls.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        }
        // Hides the keyboard only when the window is not already in the hidden soft-input state
        // and some view has focus, since the window token comes from the focused view.
        if (inputMethodManager != null &&
                (getWindow().getAttributes().softInputMode !=
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setSlideBack();
        MyApplication.getBus().register(this);

        // A logged-out user is sent to the login screen, and the method returns before any view is
        // bound.
        if (!UserDataUtils.getInstance().isLogin()) {
             startActivity(new Intent(mContext, LoginActivity.class));
             finish();
            return;
        }

        bindViews();



        // Missing extras default to 0, so the quota hint stays hidden unless limit is exactly 1.
        if (getIntent() != null) {
            groupLimit = getIntent().getIntExtra("limit", 0);
            maxGroups = getIntent().getIntExtra("max", 0);
            currentGroups = getIntent().getIntExtra("now", 0);
        }
        initView();
    }



    public final void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        avatarView = (ImageView) findViewById(R.id.iv_group_avatar);
        nameInput = (EditText) findViewById(R.id.et_group_name);
        descriptionInput = (EditText) findViewById(R.id.et_group_description);
        createTipView = (TextView) findViewById(R.id.tv_group_create);
        commitButton = (VariableStateButton) findViewById(R.id.btn_commit);
        nameCounterView = (TextView) findViewById(R.id.tv_name_num);
        descriptionCounterView = (TextView) findViewById(R.id.tv_description_num);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        titleView = (TextView) findViewById(R.id.tv_title);

    }

    @Override
    public void setAppTheme() {

    }

    public final void initView() {
        setBaseBackToolbar(toolbar, "创建群组");

        if (groupLimit == 1) {
            createTipView.setVisibility(View.VISIBLE);
            createTipView.setText("您一共可以创建"+maxGroups +"个群组。当前已创建"+ currentGroups +"个");
        } else {
            createTipView.setVisibility(View.GONE);
        }
        commitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 16; for example, "abcde" shows 5/16. The length
                // counts UTF-16 units.
                nameCounterView.setText(s.toString().length() +"/16");
            }
        });
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                descriptionCounterView.setText(s.toString().length()+"/300");
            }
        });
        setUniversalTitle(titleView);
    }


    /**
     * Every outcome is posted as a GroupAvatarEvent with gid 0. Success is true only in onSuc. A
     * network failure carries a fixed message, and any other server code carries the server's
     * text.
     */
    public final void createGroup(final String groupName, String cover, String description) {
        RetrofitUtils.getInstance().createService(ChatService.class)
                .createGroup(groupName,cover,description)
                .enqueue(new QfCallback<BaseEntity<Void>>() {

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret){
                      MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> ret){
                        MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> ret, int r){
                        MyApplication.getBus().post(new GroupAvatarEvent( false, ret.getText(), 0));
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public final void pickAvatar() {
        // Cleared before the picker opens, so the previous choice is not left stored if this pick
        // returns nothing.
        SpUtils.getInstance().putString("tempGroupAvatar", "");
        // Asks for one file with cropping at the CHAT position, and passes the result list to
        // showSelectedAvatar.
        UploadController.createDefault()
                .setUploadType(0)
                .setMaxCount(1)
                .setCropEnabled(true)
                .setPosition(Position.CHAT)
                .startPicker(new FileSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> fileList) {
                        showSelectedAvatar(fileList);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // The temporary avatar path is dropped whenever the screen is left this way.
        SpUtils.getInstance().putString("tempGroupAvatar", "");
        finish();
    }

    @Override
    public void onClick(View view) {
        hideKeyboard();
        int id = view.getId();
        if (id == R.id.iv_group_avatar) {
                pickAvatar();
        } else if (id == R.id.ll_back) {
                onBackPressed();
        } else if (id == R.id.btn_commit) {
                // Fields are checked in order: name, description, then avatar. The first missing
                // one toasts and aborts. Trimming makes whitespace-only input count as empty.
                String name = nameInput.getText().toString().trim();
                String description = descriptionInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(description)) {
                        Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(avatarPath)) {
                        Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                        return;
                    }

                // The progress dialog is created once and reused on later submits.
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.create(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // selectedFile is non-null here, because avatarPath only becomes non-empty in
                // showSelectedAvatar, which sets selectedFile in the same step.
                createGroup(name, selectedFile.getUrlKey(), description);
        }
    }

    public final void showSelectedAvatar(List<FileEntity> fileList) {
        // An empty result list leaves any earlier selection and preview unchanged.
        if (fileList.size() > 0) {
            selectedFile = fileList.get(0);
            SpUtils.getInstance().putString("tempGroupAvatar", selectedFile.getCropPath());
            coverView.setImageResource(R.mipmap.icon_change_group_avatar);
            // The preview loads the cropped image from local storage as a file URI.
            AvatarLoader.INSTANCE.load(avatarView,Uri.parse("file://"+selectedFile.getCropPath()));
            avatarPath = selectedFile.getCropPath();
        }
    }


    public void onEvent(GroupAvatarEvent eventMessage) {
        // The progress dialog is closed whatever the outcome.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On success the temporary path is cleared and a dialog is shown. Dismissing it, by its
        // button or otherwise, finishes the activity.
        if (eventMessage.isSuccess()) {
            SpUtils.getInstance().putString("tempGroupAvatar", "");
            final Custom2btnDialog tipDialog = new Custom2btnDialog(mContext);
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            tipDialog.showInfo("你创建的群已提交后台审核，请耐心等待", "确定");
            tipDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
        } else {
            // On failure a toast shows the event's text and the form stays open for another try.
            Toast.makeText(mContext, eventMessage.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
