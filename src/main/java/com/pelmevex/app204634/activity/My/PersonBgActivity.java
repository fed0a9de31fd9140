/*
 * Shows the built-in covers in a three-column grid and lets the user pick one. A position maps to
 * a cover id by adding one, so covers[0] is id 1, and coverId from the intent marks the current
 * cover. Tapping calls selectCover. When the server accepts it, coverId is updated, ChangeBgEvent
 * is posted on the app bus and the screen closes; otherwise nothing happens and the screen stays
 * open.
 */
package com.pelmevex.app204634.activity.My;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.ActivityPersonBgBinding;
import com.pelmevex.app204634.event.ChangeBgEvent;

import app.api.UserApi;
import retrofit2.Call;

/**
 * Cover of the personal home page: the twelve built-in covers ("cover_id" = the current one, 1 to 12); the one
 * tapped is sent to user/select-cover and announced as ChangeBgEvent.
 */
public class PersonBgActivity extends BaseActivity {
    /**
     * Order matters, because index i is sent to the server as cover id i + 1.
     */
    private final int[] covers = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};
    /**
     * 0 when the extra is missing, which matches no position, so no cover is marked.
     */
    private int coverId;

    @Override
    public void init(Bundle savedInstanceState) {
        ActivityPersonBgBinding binding = ActivityPersonBgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        coverId = getIntent().getIntExtra("cover_id", 0);
        binding.toolBar.setContentInsetsAbsolute(0, 0);
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new CoverAdapter());
    }

    private void selectCover(final int id) {
        RetrofitUtils.getInstance().create(UserApi.class).selectCover(String.valueOf(id)).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                coverId = id;
                MyApplication.getBus().post(new ChangeBgEvent(id));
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
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    private class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            // Square cells a third of the screen width, matching the three grid columns. A 1080 px
            // wide screen gives 360 by 360 cells.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The padding is in raw pixels, not dp.
            imageView.setPadding(6, 6, 6, 6);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setImageResource(covers[position]);
            // Marks the current cover by the offset of one: coverId 4 marks position 3.
            imageView.setSelected(position + 1 == coverId);
            imageView.setAlpha(position + 1 == coverId ? 0.5f : 1f);
            // The id sent is position + 1, captured when the row is bound.
            imageView.setOnClickListener(v -> selectCover(position + 1));
        }

        @Override
        public int getItemCount() {
            return covers.length;
        }
    }
}
