package com.pelmevex.app204634.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天里的大图浏览：左右翻页，点图片或空白处关闭，可保存当前这张
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    public ViewPager viewPager;
    public TextView numView;
    public TextView saveView;
    public List<PhotoPreviewEntity> photoList;
    public MessageHandler handler = new MessageHandler();

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photoList, int position, boolean showSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photoList));
        intent.putExtra("position", position);
        intent.putExtra("show_save", showSave);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public class MessageHandler extends Handler {
        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // 1203：点了图片或图片外
            if (msg.what == 1203) {
                finish();
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        photoList = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.viewpager);
        numView = findViewById(R.id.tv_num);
        saveView = findViewById(R.id.tv_save);
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photoList, handler));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
        if (position >= 0 && position < photoList.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showNum(viewPager.getCurrentItem());
        saveView.setVisibility(getIntent().getBooleanExtra("show_save", true) ? View.VISIBLE : View.GONE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() < photoList.size()) {
                    new LongClickDialog(mContext).showRemoteImage(photoList.get(viewPager.getCurrentItem()).getDownLoadPic());
                }
            }
        });
    }

    public void showNum(int position) {
        numView.setVisibility(photoList.size() > 1 ? View.VISIBLE : View.GONE);
        numView.setText((position + 1) + "/" + photoList.size());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
