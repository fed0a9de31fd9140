/*
 * Two-pane forum directory: the left list holds the top-level forums, and the right list holds the
 * sub-forums of the selected one. getData loads the whole tree, keeps it in forums and in the
 * app-wide cache, and selects the first entry. Both adapters report taps and follow changes
 * through the shared handler. The handler either selects another parent, or updates the follow
 * flag of a sub-forum under the selected parent and caches the list again. Choosing a sub-forum
 * opens its forum page.
 */
package com.pelmevex.app204634.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app204634.activity.Forum.adapter.Publish_ChildForumSelectAdapter;
import com.pelmevex.app204634.activity.Forum.adapter.Publish_ParentForumSelectAdapter;
import com.pelmevex.app204634.base.BaseHomeFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.FragmentAllForumBinding;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;
import com.pelmevex.app204634.entity.forum.ThemeTypeEntity;
import com.pelmevex.app204634.fragment.forum.ForumPlateFragment;
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.retrofitutils.RetrofitUtils;

import app.api.ForumApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 全部版块：左侧一级版块，右侧其子版块；点子版块进入版块详情
 */
public class HomeAllForumFragment extends BaseHomeFragment {

    public FragmentAllForumBinding binding;
    public Publish_ParentForumSelectAdapter parentForumAdapter;
    public Publish_ChildForumSelectAdapter childForumAdapter;
    /**
     * forums is the single list that both panes and the app cache are filled from. Each getData
     * success replaces its contents.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums = new ArrayList<>();
    /**
     * selectedParentIndex is the position of the highlighted parent. It is used to find a
     * sub-forum named only by its child index.
     */
    public int selectedParentIndex = 0;

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ForumPublishSelectActivity.EVENT_CLICK_PARENT_FORUM:
                    // arg1 carries the tapped parent's position in forums.
                    selectParent(msg.arg1);
                    break;
                case ForumPublishSelectActivity.EVENT_FOLLOW_CHILD_FORUM:
                    // arg1 is the sub-forum's position under the selected parent, and arg2 is the
                    // new follow value. The whole list is then stored again, so the cache matches
                    // the change.
                    forums.get(selectedParentIndex).getSubforum().get(msg.arg1).setIsfavor(msg.arg2);
                    MyApplication.addAllForumData(forums);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public int getLayoutID() {
        return R.layout.fragment_all_forum;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated against flHolder without being attached, and its root is
        // returned as the content view. init later uses the same binding.
        binding = FragmentAllForumBinding.inflate(inflater, flHolder, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        parentForumAdapter = new Publish_ParentForumSelectAdapter(mContext, handler);
        binding.parentFourmRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.parentFourmRecyclerview.setAdapter(parentForumAdapter);
        childForumAdapter = new Publish_ChildForumSelectAdapter(mContext, handler);
        binding.childForumRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.childForumRecyclerview.setAdapter(childForumAdapter);
        childForumAdapter.setOnSelectForumListener(new Publish_ChildForumSelectAdapter.OnSelectForumListener() {
            @Override
            public void onSelect(String fid, String fname, int threadTypes, ThemeTypeEntity themeTypeEntity) {
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                intent.putExtra(ForumPlateFragment.EXTRA_FID, fid);
                intent.putExtra(ForumPlateFragment.EXTRA_FNAME, fname);
                intent.putExtra(ForumPlateFragment.EXTRA_FROM_SOURCE_BY_ALLPLAT, true);
                // The selected parent's position goes along with the forum id and name, so the
                // forum page knows which parent the sub-forum came from.
                intent.putExtra(ForumPlateFragment.EXTRA_CHILD_PLAT_INDEX, selectedParentIndex);
                startActivity(intent);
            }
        });
        binding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish call gets the host activity's sid extra, which defaults to 0 when
                // absent.
                JumpUtils.publishPost(mContext, getActivity().getIntent().getIntExtra("sid", 0));
            }
        });
        getData();
    }

    /**
     * index must be a valid position in forums, or the get calls throw IndexOutOfBoundsException.
     */
    public void selectParent(int index) {
        selectedParentIndex = index;
        for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : forums) {
            // All flags are cleared first, so exactly one parent ends up selected.
            forumsEntity.setIsSelected(false);
        }
        forums.get(index).setIsSelected(true);
        // The parent adapter is refilled from the same list so that its rows show the new
        // selection.
        parentForumAdapter.clear();
        parentForumAdapter.addData(forums);
        childForumAdapter.clear();
        // A parent without sub-forums leaves the right pane empty after the clear.
        if (forums.get(index).getSubforum() != null) {
            childForumAdapter.addData(forums.get(index).getSubforum());
        }
    }

    public void getData() {
        // The loading view is shown on every call, including the retry from the failure view.
        mLoadingView.showLoading(false);
        RetrofitUtils.getInstance().create(ForumApi.class).getForums(0, 2).enqueue(new QfCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> response, int ret) {
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> response) {
                mLoadingView.dismissLoadingView();
                // The list is cleared before filling, so a retry never doubles the entries. A null
                // data or a null forum list leaves it empty.
                forums.clear();
                if (response.getData() != null && response.getData().getForums() != null) {
                    forums.addAll(response.getData().getForums());
                }
                if (forums.isEmpty()) {
                    // The empty view is shown and nothing is cached or selected, so selectParent
                    // never runs on an empty list.
                    mLoadingView.showEmpty();
                    return;
                }
                MyApplication.addAllForumData(forums);
                // The cache is written before the first parent is selected, and the first parent
                // is always the one shown after loading.
                selectParent(0);
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void cleanCache() {
    }

    @Override
    public void initSkin(Module module) {
    }

    @Override
    public void scrollToTop() {
        // Both scroll methods jump the sub-forum list to its top without animation, and the parent
        // list is not moved.
        binding.childForumRecyclerview.scrollToPosition(0);
    }

    @Override
    public void fastScrollToTop() {
        binding.childForumRecyclerview.scrollToPosition(0);
    }
}
