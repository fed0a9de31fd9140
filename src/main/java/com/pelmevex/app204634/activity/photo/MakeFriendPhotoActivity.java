/*
 * Shows a user's photos in a three-column grid and decides, for each tapped photo, whether to open
 * the full-screen viewer or show a dialog that blocks access. The photo list, mask status, tips
 * status and the viewer's own review status all arrive as intent extras. initPhotoList builds two
 * lists in the same order: PhotoInfoEntity items for the grid adapter and AttachesEntity copies
 * for PhotoSeeAndSaveActivity. openPhotoDetail checks maskStatus, then reviewStatus, then
 * tipsStatus to pick a branch. reviewStatus can change later through event-bus IntValueHolder
 * events, so the activity registers on the bus in init and unregisters in onDestroy.
 */
package com.pelmevex.app204634.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.photo.adapter.MakeFriAdapter;
import com.pelmevex.app204634.wedgit.GenderPickerDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

import app.holder.IntValueHolder;

public class MakeFriendPhotoActivity extends BaseActivity {
    /**
     * Feeds the adapter. It keeps the same order as attachesList, so one grid position indexes
     * both lists.
     */
    public List<PhotoInfoEntity> photoList;
    private MakeFriAdapter adapter;
    /**
     * Viewer-ready copies, one per photo. This list is what is handed to PhotoSeeAndSaveActivity.
     */
    private ArrayList<AttachesEntity> attachesList;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    /**
     * Read from the MASK_STATUS extra, default 0, and copied onto every photo. A value of 1 turns
     * on the review-status check for taps past position 0. A value of 3 lets position 0 open with
     * the whole list instead of just the first photo.
     */
    private int maskStatus;
    /**
     * Read from the TIPS_STATUS extra, default 0, and used only for taps at positions other than
     * 0. Values 0 to 4 are handled; any other value makes the tap do nothing.
     */
    private int tipsStatus;
    /**
     * 当前用户审核状态
     */
    private int reviewStatus = -1;
    /**
     * Both dialogs are created once and reused. Each branch re-assigns their button listeners, so
     * a listener from an earlier tap never survives.
     */
    private GenderPickerDialog messageDialog;
    private Custom2btnDialog twoButtonDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        ButterKnife.bind(this);
        setSlideBack();
        // Registering lets the bus call onEvent. This must stay paired with the unregister in
        // onDestroy.
        MyApplication.getBus().register(this);
        initPhotoList();
    }

    private void initPhotoList() {
        messageDialog = new GenderPickerDialog(this);
        twoButtonDialog = new Custom2btnDialog(this);
        photoList = new ArrayList<>();
        attachesList = new ArrayList<>();
        // The extra must be an ArrayList. If it is absent, temp is null and both lists stay empty.
        ArrayList<PhotoInfoEntity> temp = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
        reviewStatus = getIntent().getIntExtra("review_status_me", -1);
        if (temp != null) {
            photoList.addAll(temp);
        }
        for (int i = 0; temp != null && i < temp.size(); i++) {
            AttachesEntity attachesEntity = new AttachesEntity();
            PhotoInfoEntity photo = temp.get(i);
            // Sets the mask status on the entity taken from the intent, which is the same object
            // the adapter is given through photoList.
            photo.setMaskStatus(maskStatus);
            attachesEntity.setUrl(photo.getUrl());
            attachesEntity.setBig_url(photo.getBig_url());
            attachesEntity.setWidth(photo.getWidth());
            attachesEntity.setHeight(photo.getHeight());
            attachesEntity.setVideo_url(photo.getVideo_url());
            attachesList.add(attachesEntity);
        }
        adapter = new MakeFriAdapter(MakeFriendPhotoActivity.this, photoList);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);
        adapter.setOnPhotoClickListener(new MakeFriAdapter.OnPhotoClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos is the adapter position, which is also the index into attachesList.
                openPhotoDetail(pos);
            }
        });
    }

    private void openPhotoDetail(int pos) {
        // Position 0 skips every review and tips check. Example: with 5 photos and maskStatus 1,
        // the viewer gets only the first photo; with maskStatus 3 it gets all 5 and opens at index
        // 0.
        if (pos == 0) {
            ArrayList<AttachesEntity> tempList = new ArrayList<>();
            if (maskStatus != 3) {
                tempList.add(attachesList.get(0));
            } else {
                tempList.addAll(attachesList);
            }
            Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", tempList);
            intent.putExtra("position", pos);
            startActivity(intent);
        } else {
            // Only maskStatus 1 with a known review status (not -1) can block here. Status 2
            // offers a profile update and status 0 shows a waiting notice; both return before the
            // tips switch. Any other status falls through to the switch.
            if (maskStatus == 1) {
                if (reviewStatus != -1) {
                    if (reviewStatus == 2) {
                        twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！",
                                "去更新", "取消");
                        twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                            }
                        });
                        twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                                Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                                // The type 2 extra is sent only on the failed-review path, not on
                                // the complete-profile path below.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        });
                        return;
                    } else if (reviewStatus == 0) {
                        messageDialog.setTwoTexts("资料审核中，请耐心等待", "确定");
                        messageDialog.show();
                        messageDialog.setSecondClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageDialog.dismiss();
                            }
                        });
                        return;
                    }
                }
            }
            switch (tipsStatus) {
                case 0://完全显示--预览图集
                    Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                    // Passes the full list and the tapped position. For example, tapping pos 2
                    // opens the viewer on the third photo with all photos available.
                    intent.putExtra("photo_list", attachesList);
                    intent.putExtra("position", pos);
                    startActivity(intent);
                    break;
                case 1://仅自己可以看
                    messageDialog.setTwoTexts("对不起，此信息私密无权查看", "知道了");
                    messageDialog.show();
                    messageDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    });
                    break;
                case 2://仅好友可以看
                    messageDialog.setTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    messageDialog.show();
                    messageDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    });
                    break;
                case 3://完善信息可以看
                    twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！",
                            "去完善", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 4://登录可以看
                    twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~",
                            "立即登录", "取消");
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        finish();
    }

    /**
     * Called through the bus registration. It stores the new review status, so the next tap uses
     * it without reopening the screen.
     */
    public void onEvent(IntValueHolder intValueHolder) {
        reviewStatus = intValueHolder.getValue();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
