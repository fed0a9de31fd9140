/*
 * Publishing screen for a forum thread. It reads the target forum and its categories from the
 * intent, lets the user pick one category, and takes a title and content. init fills types and
 * typePosition from the intent, and the category adapter's click updates them. publish checks the
 * input and builds a PublishForumPageData from these fields. The button stays disabled while the
 * request runs. On success the page opens the new thread when an id comes back, then closes.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.adapter.ThemeClassifyAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import app.api.ForumApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 经典发帖页：版块、主题分类（必填时须选）、标题和正文，提交 publish/add，成功后打开新帖
 */
public class ForumPublishActivity extends BaseActivity {

    public String fid;
    public String fname;
    public ThemeTypeEntity themeType;
    public List<TypesBean> types = new ArrayList<>();
    /**
     * -1 means no category is chosen; any other value is an index into types.
     */
    public int typePosition = -1;
    public ThemeClassifyAdapter typeAdapter;
    public EditText etTitle;
    public EditText etContent;
    public TextView tvPublish;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        setSlideBack();
        // Read as a plain Object so fid may arrive as a number or a string. For example, int 12
        // becomes "12", and a missing extra becomes "".
        Object fidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fid");
        fid = fidExtra == null ? "" : String.valueOf(fidExtra);
        fname = getIntent().getStringExtra("fname");
        ForumInitEntity.DataEntity publishData = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
        // When PUBLISH_DATA is present it supplies both the categories and the fallback forum
        // name; otherwise the ftheme extra supplies the categories.
        themeType = publishData != null ? publishData.getType() : (ThemeTypeEntity) getIntent().getSerializableExtra("ftheme");
        if (publishData != null && StringUtils.isEmpty(fname)) {
            fname = publishData.getName();
        }
        if (themeType != null && themeType.getTypes() != null) {
            types.addAll(themeType.getTypes());
        }
        // A preset position is marked as selected only when it lies within types.
        typePosition = getIntent().getIntExtra("type_position", -1);
        if (typePosition >= 0 && typePosition < types.size()) {
            types.get(typePosition).setSelect(true);
        }
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        tvPublish = findViewById(R.id.tv_publish);
        ((TextView) findViewById(R.id.tv_forum_name)).setText(StringUtils.isEmpty(fname) ? "" : "发布到：" + fname);
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new ThemeClassifyAdapter(mContext, types);
        typeAdapter.setItemClickListener(new ThemeClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag first keeps exactly one category selected.
                for (TypesBean bean : types) {
                    bean.setSelect(false);
                }
                types.get(position).setSelect(true);
                typePosition = position;
                typeAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(typeAdapter);
        // The category grid is hidden when the forum has no categories.
        rvType.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    public void publish() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // A category is demanded only when the forum has categories and none is chosen. Required
        // values other than 1 never block publishing.
        if (themeType != null && themeType.getRequired() == 1 && typePosition < 0 && !types.isEmpty()) {
            Toast.makeText(mContext, "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        PublishForumPageData data = new PublishForumPageData();
        data.title = title;
        data.forum_name = fname;
        try {
            // A non-numeric or empty fid falls back to 0; for example, "" gives target_fid 0.
            data.target_fid = Integer.parseInt(fid);
        } catch (NumberFormatException e) {
            data.target_fid = 0;
        }
        if (typePosition >= 0 && typePosition < types.size()) {
            data.target_sid = types.get(typePosition).getTypeid();
        }
        ForumItemEntity item = new ForumItemEntity();
        // The whole body is sent as one text item of type TYPE_TEXT_7.
        item.setType(ForumItemEntity.TYPE_TEXT_7);
        item.content = content;
        data.items_data.add(item);
        // Stays disabled until onAfter, so a second tap cannot send the same post again while the
        // request runs.
        tvPublish.setEnabled(false);
        RetrofitUtils.getInstance().create(ForumApi.class).publishForum(data).enqueue(new QfCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> response) {
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                // No data or an id of 0 leaves no thread to open, but the page still closes.
                if (response.getData() != null && response.getData().id != 0) {
                    Intent intent = new Intent(mContext, SystemPostActivity.class);
                    intent.putExtra("tid", "" + response.getData().id);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onAfter() {
                tvPublish.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> response, int ret) {
                // Shows the server's text for a non-success reply.
                Toast.makeText(mContext, "" + response.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // isGoToMain sends back to the main page instead of the previous screen.
        if (getIntent().getBooleanExtra("isGoToMain", false)) {
            finishAndGoToMain();
        } else {
            super.onBackPressed();
        }
    }
}
