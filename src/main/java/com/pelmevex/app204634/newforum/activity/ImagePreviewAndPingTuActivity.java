/*
 * Shows the attachments in a ViewPager with a page counter, a delete button for the current image
 * and a toggle for pingTuType. navToActivity copies the caller's list into the static images, so
 * deletions change only that copy, and it also stores the position, type and callback statically.
 * Every exit goes through onBackPressed: the back key, the finish button and deleting the last
 * image. So in each case callBack receives the edited list and the current type.
 */
package com.pelmevex.app204634.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览帖子里一组图片：可删除当前图片，可切换是否拼图展示（attach_type "1" 为拼图）；返回时把结果交给回调
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {

    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> dataBeans, String pingTuType);
    }

    /**
     * Replaced by a fresh copy on each navToActivity; the pager, the title and the callback all
     * read this one list.
     */
    public static List<CommonAttachEntity> images = new ArrayList<>();
    public static int startPosition;
    public static String pingTuType = "0";
    public static PingTuDataCallBack callBack;

    private ViewPager viewPager;
    private TextView tvTitle;
    private TextView tvPingTu;
    private PreviewAdapter adapter;

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType, PingTuDataCallBack dataCallBack) {
        images = new ArrayList<>(list);
        startPosition = position;
        // Null counts as off.
        pingTuType = attachType == null ? "0" : attachType;
        callBack = dataCallBack;
        context.startActivity(new Intent(context, ImagePreviewAndPingTuActivity.class));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview_pingtu);
        setSlideBack();
        viewPager = findViewById(R.id.viewpager);
        tvTitle = findViewById(R.id.tv_title);
        tvPingTu = findViewById(R.id.tv_pingtu);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // Clamps the start index into range. For example, position 7 with 5 images opens the last
        // page, and a negative value opens the first. With no images the index becomes 0.
        viewPager.setCurrentItem(Math.max(0, Math.min(startPosition, images.size() - 1)), false);
        // Called directly because selecting page 0, which is already current, fires no
        // onPageSelected.
        showTitle();
        showPingTu();
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the result is delivered the same way as with the
                // back key.
                onBackPressed();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to delete when the list is empty.
                if (images.isEmpty()) {
                    return;
                }
                // Removes by the pager's current index. Because getItemPosition returns
                // POSITION_NONE, notifyDataSetChanged then rebuilds the pages.
                images.remove(viewPager.getCurrentItem());
                adapter.notifyDataSetChanged();
                if (images.isEmpty()) {
                    // Deleting the last image closes the screen and reports an empty list.
                    onBackPressed();
                } else {
                    showTitle();
                }
            }
        });
        tvPingTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1" flips to "1", so an unknown type turns the toggle on.
                pingTuType = "1".equals(pingTuType) ? "0" : "1";
                showPingTu();
            }
        });
    }

    private void showTitle() {
        // The counter is 1-based; for example, the third of five images shows 3/5.
        tvTitle.setText(images.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    private void showPingTu() {
        tvPingTu.setText("1".equals(pingTuType) ? "拼图展示：开" : "拼图展示：关");
    }

    @Override
    public void onBackPressed() {
        if (callBack != null) {
            // Called on every back press, so the caller receives the list even when nothing
            // changed.
            callBack.getData(images, pingTuType);
        }
        super.onBackPressed();
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged drop and recreate every page. This is what lets a deleted
            // image disappear instead of its old view staying at that index.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads by URL each time a page is created; no page views are cached.
            QfImage.INSTANCE.loadImage(imageView, images.get(position).getUrl());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
