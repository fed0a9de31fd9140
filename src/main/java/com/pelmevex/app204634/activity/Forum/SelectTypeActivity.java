/*
 * Lets the user pick a topic category within a forum before posting, then opens
 * ForumPublishActivity with that choice. init reads fid, fname, PUBLISH_DATA and beforeselectlist
 * from the intent; without a fid it sends the user to ForumPublishSelectActivity instead. Forum
 * data comes from the intent when present and otherwise from ForumService.getForumInfo. showTypes
 * copies its categories into types, which backs a three-column grid. Each way out ends in
 * openPublish, which forwards the collected extras and finishes this activity.
 */
package com.pelmevex.app204634.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ItemTypeBinding;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 发帖前选择版块内的主题分类；选中后带 type_position 打开发帖页。没有版块时先去选版块
 */
public class SelectTypeActivity extends BaseActivity {

    public String fid;
    public String fname;
    /**
     * publishData is passed to the publish page as PUBLISH_DATA; when the intent already carries
     * it, no request is made.
     */
    public ForumInitEntity.DataEntity publishData;
    /**
     * beforeSelectList is only carried through to the publish page unchanged.
     */
    public Serializable beforeSelectList;
    public List<TypesBean> types = new ArrayList<>();
    public TypeAdapter adapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        setSlideBack();
        // fid is read as a plain Object so number and string extras both work: String.valueOf
        // turns an int 12 into "12", and a missing extra becomes "".
        Object fidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fid");
        fid = fidExtra == null ? "" : String.valueOf(fidExtra);
        fname = getIntent().getStringExtra("fname");
        publishData = (ForumInitEntity.DataEntity) getIntent().getSerializableExtra("PUBLISH_DATA");
        beforeSelectList = getIntent().getSerializableExtra("beforeselectlist");
        if (StringUtils.isEmpty(fid)) {
            // The return stops init here, so no views, listeners or requests are set up for an
            // activity that is already finishing.
            startActivity(new Intent(mContext, ForumPublishSelectActivity.class));
            finish();
            return;
        }
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_forum_name)).setText(StringUtils.isEmpty(fname) ? "" : "发布到：" + fname);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new TypeAdapter();
        recyclerView.setAdapter(adapter);
        if (publishData != null) {
            showTypes(publishData);
        } else {
            loadForumInfo();
        }
    }

    public void loadForumInfo() {
        mLoadingView.showLoading(true);
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).getForumInfo(params).enqueue(new QfCallback<BaseEntity<ForumInitEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumInitEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                publishData = data.getData();
                // A name from the intent wins; the server's name is used, and the header updated,
                // only when none was passed in.
                if (publishData != null && StringUtils.isEmpty(fname)) {
                    fname = publishData.getName();
                    ((TextView) findViewById(R.id.tv_forum_name)).setText("发布到：" + fname);
                }
                // showTypes also runs when data is null, which leaves types empty and goes
                // straight to the publish page.
                showTypes(publishData);
            }

            @Override
            public void onOtherRet(BaseEntity<ForumInitEntity.DataEntity> data, int ret) {
                showFailure(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ForumInitEntity.DataEntity>> call, Throwable t, int httpCode) {
                showFailure(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailure(int code) {
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole request, including showing the loading view again.
                loadForumInfo();
            }
        });
    }

    /**
     * 没有分类的版块直接进入发帖页
     */
    public void showTypes(ForumInitEntity.DataEntity data) {
        // types is rebuilt from scratch on every call, so a repeated load never doubles the grid.
        types.clear();
        if (data != null && data.getType() != null && data.getType().getTypes() != null) {
            types.addAll(data.getType().getTypes());
        }
        if (types.isEmpty()) {
            // -1 makes openPublish leave out type_position, so the publish page gets no category.
            openPublish(-1);
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void openPublish(int typePosition) {
        Intent intent = new Intent(mContext, ForumPublishActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("fname", fname);
        // Only a picked category adds type_position, which is the index of the tapped cell in
        // types.
        if (typePosition >= 0) {
            intent.putExtra("type_position", typePosition);
        }
        if (publishData != null) {
            intent.putExtra("PUBLISH_DATA", publishData);
        }
        if (beforeSelectList != null) {
            intent.putExtra("beforeselectlist", beforeSelectList);
        }
        // The webview_publish_forum flag is passed on as received, or false when it is absent.
        intent.putExtra("webview_publish_forum", getIntent().getBooleanExtra("webview_publish_forum", false));
        startActivity(intent);
        // finish takes this picker off the back stack, so backing out of the publish page does not
        // return here.
        finish();
    }

    public class TypeAdapter extends RecyclerView.Adapter<TypeViewHolder> {
        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeViewHolder(ItemTypeBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(TypeViewHolder holder, final int position) {
            holder.binding.typeName.setText(types.get(position).getTypename());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index at bind time; it matches types because types only
                    // changes in showTypes, which either rebinds the whole grid or leaves the
                    // page.
                    openPublish(position);
                }
            });
        }
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public final ItemTypeBinding binding;

        public TypeViewHolder(ItemTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
