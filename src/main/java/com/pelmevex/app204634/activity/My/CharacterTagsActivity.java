/*
 * Lets the user pick up to MAX_TAGS tags from the server list, with the ones already in
 * MyApplication.mTags chosen from the start. init fills chosenIds from that shared list and builds
 * an inline adapter over allTags. Each tap adds or removes an id in chosenIds, and then loadTags
 * fills allTags. saveTags sends the chosen ids, and MyApplication.mTags is replaced only once the
 * server accepts them, so a failed save leaves the shared list as it was. Selection is kept as ids
 * rather than entities, so it survives allTags being reloaded.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.my.TagsData;
import com.pelmevex.app204634.wedgit.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;
import retrofit2.Call;

/**
 * Dating character tags: all tags from meet/tag-list, the user's own (MyApplication.mTags) chosen; at most 10.
 * Saving sends the chosen ids to meet/set-tag and keeps them in MyApplication.mTags for the profile editor.
 */
public class CharacterTagsActivity extends BaseActivity {
    private static final int MAX_TAGS = 10;
    /**
     * Filled only by loadTags, which clears it on every successful load, so a retry never
     * duplicates rows.
     */
    private final List<TagsData> allTags = new ArrayList<>();
    /**
     * Ids picked so far, in tap order. Display only checks membership, and saveTags reorders them
     * to follow allTags.
     */
    private final List<Integer> chosenIds = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_character_tags);
        setSlideBack();
        // Filled before any load, so earlier picks show as chosen as soon as the list arrives.
        for (TagsData tag : MyApplication.mTags) {
            chosenIds.add(tag.getId());
        }
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveTags());
        RecyclerView rvTags = findViewById(R.id.rv_tags);
        rvTags.setLayoutManager(new AutoLineFeedLayoutManager());
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous holder is enough because onBindViewHolder casts itemView straight
                // to TextView, so the item layout's root must stay a TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tags_edit_info, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TagsData tag = allTags.get(position);
                TextView textView = (TextView) holder.itemView;
                textView.setText(tag.getName());
                boolean chosen = chosenIds.contains(tag.getId());
                textView.setSelected(chosen);
                // Unchosen tags are dimmed to half opacity, while chosen ones are fully opaque.
                textView.setAlpha(chosen ? 1f : 0.5f);
                textView.setOnClickListener(v -> {
                    if (chosenIds.contains(tag.getId())) {
                        // Integer.valueOf makes this List.remove(Object), removing by value. With
                        // a plain int it would remove by index: for chosen [5, 12], tapping tag 12
                        // must drop the value 12, not look for index 12.
                        chosenIds.remove(Integer.valueOf(tag.getId()));
                    } else if (chosenIds.size() < MAX_TAGS) {
                        chosenIds.add(tag.getId());
                    } else {
                        Toast.makeText(mContext, R.string.character_tags_tip, Toast.LENGTH_SHORT).show();
                    }
                    // Rebinds just this row so its selected state and alpha refresh. The position
                    // is read at click time, not captured at bind time.
                    notifyItemChanged(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return allTags.size();
            }
        };
        rvTags.setAdapter(adapter);
        loadTags();
    }

    private void loadTags() {
        mLoadingView.showLoading(true);
        // Both a network failure and a non-success ret turn the loading view into a failure state
        // whose retry calls loadTags again.
        RetrofitUtils.getInstance().create(UserApi.class).getTagList().enqueue(new QfCallback<BaseEntity<List<TagsData>>>() {
            @Override
            public void onSuc(BaseEntity<List<TagsData>> entity) {
                mLoadingView.dismissLoadingView();
                allTags.clear();
                if (entity.getData() != null) {
                    allTags.addAll(entity.getData());
                }
                // A full refresh is needed because the whole list was replaced.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<List<TagsData>>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadTags());
            }

            @Override
            public void onOtherRet(BaseEntity<List<TagsData>> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadTags());
            }
        });
    }

    private void saveTags() {
        StringBuilder ids = new StringBuilder();
        final List<TagsData> chosen = new ArrayList<>();
        // Walks allTags rather than chosenIds, so ids go out in list order with commas only
        // between them. If allTags holds 3, 5 and 9 and the user chose 9 then 3, the string is
        // "3,9". With nothing chosen, an empty string is sent.
        for (TagsData tag : allTags) {
            if (chosenIds.contains(tag.getId())) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(tag.getId());
                chosen.add(tag);
            }
        }
        RetrofitUtils.getInstance().create(UserApi.class).setMeetTags(ids.toString()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Refills the shared list in place, keeping the same instance, so code holding
                // MyApplication.mTags sees the new tags.
                MyApplication.mTags.clear();
                MyApplication.mTags.addAll(chosen);
                finish();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Shows the server's message text when the save is refused.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
