/*
 * Collects a post's text, picked images or one recorded video, topics, a location and mentioned
 * users, then snapshots them into a PaiPublishPageData and hands it to a PaiPublishTask before
 * closing. init fills the shared files list from intent extras and builds the grid adapter over
 * that same list, so pickImages only has to append and notify. The listeners set up in
 * initListeners write into topics, atUids and publishData as results come back from other screens
 * through DataCallback handlers. publish reads all of that state once and then finishes the
 * activity.
 */
package com.pelmevex.app204634.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.SelectContactsActivity;
import com.pelmevex.app204634.activity.Pai.adapter.PaiPublishAddImageAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.databinding.ActivityPaipublishBinding;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.entity.pai.PaiPublishPageData;
import com.pelmevex.app204634.entity.pai.PaiPublishTask;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;

/**
 * 发动态：文字、最多 9 个图片或一个视频、话题、位置和 @ 的人；发布时交给 PaiPublishTask 上传文件并提交 side/create
 */
public class PaiPublishActivity extends BaseActivity {

    public ActivityPaipublishBinding binding;
    public PaiPublishAddImageAdapter adapter;
    /**
     * Shared with the adapter by reference, so anything added here shows in the grid after
     * notifyDataSetChanged.
     */
    public List<FileEntity> files = new ArrayList<>();
    /**
     * Location fields are written here as they are picked; content and the lists are copied in
     * only at publish time.
     */
    public PaiPublishPageData publishData = new PaiPublishPageData();
    public List<String> topics = new ArrayList<>();
    public List<Integer> atUids = new ArrayList<>();
    public String videoPath;
    /**
     * Static so the started task stays reachable after this activity finishes; each publish
     * replaces it.
     */
    public static PaiPublishTask lastTask;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paipublish);
        binding = ActivityPaipublishBinding.bind(findViewById(R.id.ll_root_layout));
        setSlideBack();
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        // Pre-selected files come first, and a video from VIDEO_PATH is appended after them.
        List<FileEntity> beforeSelect = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (beforeSelect != null) {
            files.addAll(beforeSelect);
        }
        // The content extra wins; share_text is used only when content is null or empty.
        String content = getIntent().getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            content = getIntent().getStringExtra("share_text");
        }
        if (!TextUtils.isEmpty(content)) {
            binding.paiPublishEtInput.setText(content);
            // Puts the cursor at the end of the prefilled text.
            binding.paiPublishEtInput.setSelection(content.length());
        }
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        // With a video, the image grid is hidden and the cover preview is shown instead; the video
        // still goes into files so the empty check in publish counts it.
        if (!TextUtils.isEmpty(videoPath)) {
            binding.rlVideo.setVisibility(View.VISIBLE);
            binding.photoGridview.setVisibility(View.GONE);
            QfImage.INSTANCE.loadPath(binding.sdvVideoCover, getIntent().getStringExtra("COVER_PATH"));
            FileEntity video = new FileEntity();
            video.setPath(videoPath);
            video.setType(2);
            video.setCoverImage(getIntent().getStringExtra("COVER_PATH"));
            files.add(video);
        }
        // Created before any pickImages call, because pickImages reads adapter.maxCount.
        adapter = new PaiPublishAddImageAdapter(mContext, files, null);
        adapter.setAddClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pickImages();
            }
        });
        binding.photoGridview.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.photoGridview.setAdapter(adapter);
        // Lets a caller open the picker straight away; it runs after the adapter is set so the
        // remaining count can be computed.
        if (getIntent().getBooleanExtra("need_start_photo_select_activity", false)) {
            pickImages();
        }
        initListeners();
    }

    public void pickImages() {
        // Limits the picker to the free slots: with a maxCount of 9 and 3 files already chosen, at
        // most 6 more can be picked. Results are appended in pick order.
        UploadController.createDefault().setUploadType(0).setMaxCount(adapter.maxCount - files.size())
                .setUploadRequired(false).startPicker(new FileSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> selected) {
                        files.addAll(selected);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initListeners() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pai_Publish_ChooseTopicActivity.navToActivity(mContext, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        // Topics are kept unique by title, so picking the same topic twice leaves
                        // one entry.
                        if (!topics.contains(data.getTitle())) {
                            topics.add(data.getTitle());
                        }
                        showTopics();
                    }
                });
            }
        });
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LbsMapRouter.pickLocation(mContext, publishData.latitude, publishData.longitude, publishData.address, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        // The entry named 显示位置 means no location, so it reuses the delete button's
                        // handler instead of storing that entry.
                        if ("显示位置".equals(data.poi_name)) {
                            binding.imvDelAddress.performClick();
                            return;
                        }
                        // Both latitude/longitude and lat/lng receive the same picked coordinates.
                        publishData.address = data.poi_name;
                        publishData.latitude = data.latitude;
                        publishData.longitude = data.lontitude;
                        publishData.lat = data.latitude;
                        publishData.lng = data.lontitude;
                        binding.tvAddress.setText(data.poi_name);
                        binding.imvDelAddress.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        binding.imvDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets the coordinate pair to null but lat/lng to empty strings, and
                // restores the placeholder text.
                publishData.address = null;
                publishData.latitude = null;
                publishData.longitude = null;
                publishData.lat = "";
                publishData.lng = "";
                binding.tvAddress.setText("所在位置");
                binding.imvDelAddress.setVisibility(View.GONE);
            }
        });
        binding.llAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectContactsActivity.navToActivityFromForum(mContext, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        // A null result leaves both the text and the ids unchanged.
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity entity : data) {
                            // Only users who are not yet mentioned get their id stored and
                            // '@nickname ' appended to the end of the text, so picking a user
                            // again adds nothing.
                            if (!atUids.contains(entity.getUser_id())) {
                                atUids.add(entity.getUser_id());
                                binding.paiPublishEtInput.getText().append("@" + entity.getNickname() + " ");
                            }
                        }
                    }
                });
            }
        });
        // The emoji pager writes into the same input field; the face button only toggles whether
        // the pager is shown.
        binding.emojiViewpager.init(getSupportFragmentManager(), binding.paiPublishEtInput);
        binding.llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.emojiViewpager.setVisibility(binding.emojiViewpager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.llHideKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void showTopics() {
        // Renders each topic as #title# separated by spaces, so [a, b] gives '#a# #b#' after
        // trimming; with no topics the placeholder is shown.
        StringBuilder builder = new StringBuilder();
        for (String topic : topics) {
            builder.append("#").append(topic).append("# ");
        }
        binding.tvTopic.setText(topics.isEmpty() ? "#话题" : builder.toString().trim());
    }

    public void publish() {
        // Rejects the post only when the trimmed text is empty and there are no files, so images
        // or a video alone can be published.
        String content = binding.paiPublishEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) && files.isEmpty()) {
            Toast.makeText(mContext, "说点什么吧", Toast.LENGTH_SHORT).show();
            return;
        }
        publishData.content = content;
        // The lists are copied so publishData holds its own snapshot of the picked files, ids and
        // topics.
        publishData.fileEntityList = new ArrayList<>(files);
        publishData.at_uid = new ArrayList<>(atUids);
        publishData.tag_names = new ArrayList<>(topics);
        publishData.isLongClickPublish = getIntent().getBooleanExtra("long_click_publish_text", false);
        hideSoftKeyboard();
        // The task id is 'pai' plus the current time in milliseconds; the activity closes right
        // after start, and the task stays referenced from lastTask.
        lastTask = new PaiPublishTask("pai" + System.currentTimeMillis(), publishData);
        lastTask.start();
        finish();
    }
}
