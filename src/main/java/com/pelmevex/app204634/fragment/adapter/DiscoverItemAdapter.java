/*
 * Renders the shortcut cells of one discover grid and handles taps on them. A cell shows a cover
 * image that is rounded as a circle or not per show_model, a name, and a hot or new badge per
 * show_tag. Entries whose belong_id or belong_type is -1 render as blank cells that cannot be
 * clicked. A tap opens the entry's target through ActivityRouter.openBelong, then posts a discover
 * action of type 2 through a DataLoader created on first use. The shared preference
 * is_first_open_new, true by default, controls the new badge. It is cleared by the first tap on a
 * new-tagged entry that passes the login check.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.BaseResultEntity;
import com.pelmevex.app204634.entity.discover.DiscoverDetailEntity;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.api.DataLoader;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.imageloader.ImageLoader;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class DiscoverItemAdapter extends RecyclerView.Adapter<DiscoverItemAdapter.ViewHolder> {
    /**
     * Changed only through addItems and clearItems, which both redraw the whole grid.
     */
    public List<DiscoverDetailEntity> items;
    public LayoutInflater inflater;
    public Context context;

    public DiscoverItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_discover, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int p) {
        final DiscoverDetailEntity discoverDetailEntity = items.get(p);
        // Either field at -1 marks a placeholder; removing the listener stops a recycled cell from
        // keeping an old tap action.
        if (discoverDetailEntity.getBelong_id() == -1 || discoverDetailEntity.getBelong_type() == -1) {
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.name.setVisibility(View.GONE);
            viewHolder.container.setOnClickListener(null);
        } else {
            viewHolder.cover.setVisibility(View.VISIBLE);
            viewHolder.name.setVisibility(View.VISIBLE);

            int show_model = discoverDetailEntity.getShow_model();
            // 0 圆角 1 方形
            int show_tag = discoverDetailEntity.getShow_tag();
            // 0 不显示  1 hot图标  2 new 图标
            if (show_tag == 0) {
                viewHolder.hotIcon.setVisibility(View.GONE);
                viewHolder.newIcon.setVisibility(View.GONE);
            } else if (show_tag == 1) {
                viewHolder.hotIcon.setVisibility(View.VISIBLE);
                viewHolder.newIcon.setVisibility(View.GONE);
            } else if (show_tag == 2) {
                viewHolder.hotIcon.setVisibility(View.GONE);

                // The new badge appears only while is_first_open_new is still true.
                if (SpUtils.getInstance().getBoolean("is_first_open_new", true)) {
                    viewHolder.newIcon.setVisibility(View.VISIBLE);
                }
            }
            // Reuses the hierarchy's existing rounding params and only toggles circle rounding;
            // show_model values other than 0 or 1 leave rounding unchanged.
            RoundingParams roundingParams = viewHolder.cover.getHierarchy().getRoundingParams();
            if (show_model == 1) {
                roundingParams.setRoundAsCircle(false);
                viewHolder.cover.getHierarchy().setRoundingParams(roundingParams);
            } else if (show_model == 0) {
                roundingParams.setRoundAsCircle(true);
                viewHolder.cover.getHierarchy().setRoundingParams(roundingParams);
            }

            // The cover string is parsed into a Uri and then turned back into a string for
            // ImageLoader.
            Uri uri = Uri.parse(discoverDetailEntity.getCover());
            ImageLoader.load(viewHolder.cover, uri.toString());
            viewHolder.name.setText(discoverDetailEntity.getName());
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // belong_id is turned into a string, and empty names and URLs are replaced
                    // with empty strings before routing.
                    String belong_id = discoverDetailEntity.getBelong_id() + "";
                    String name = discoverDetailEntity.getName();
                    if (StringUtils.isEmpty(name)) {
                        name = "";
                    }
                    String url = discoverDetailEntity.getUrl();
                    if (StringUtils.isEmpty(url)) {
                        url = "";
                    }
                    int belong_type = discoverDetailEntity.getBelong_type();
                    int is_need_login = discoverDetailEntity.getIs_need_login();

                    // Only for a new-tagged entry while the flag is still set, a login-required
                    // entry with no user logged in opens LoginActivity. It then returns without
                    // routing, sending the action or clearing the flag. Otherwise the flag is
                    // cleared and this cell is rebound so its badge disappears. Outside this
                    // branch the login requirement is only passed on to openBelong.
                    if (discoverDetailEntity.getShow_tag() == 2 && SpUtils.getInstance().getBoolean("is_first_open_new", true)) {
                        if (is_need_login == 1 && !UserDataUtils.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        SpUtils.getInstance().putBoolean("is_first_open_new", false);
                        notifyItemChanged(p);
                    }
                    ActivityRouter.openBelong(context, belong_type, belong_id, name, url, is_need_login);
                    // Sent after routing, with type 2, for every tap that reaches this point.
                    sendAction(discoverDetailEntity.getId(), 2);
                }
            });
        }
    }

    /**
     * Created lazily by the first sendAction and reused for later ones.
     */
    public DataLoader<BaseResultEntity> requestHelper;

    /**
     * Posts the entry id and action type. The result's ret is read and discarded, and errors are
     * ignored, so the tap's outcome does not depend on it.
     */
    public final void sendAction(int id, int type) {

        if (requestHelper == null) {
            requestHelper = new DataLoader<>();
        }
        requestHelper.postDiscoverAction(id, type, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity result) {
                super.onSuccess(result);
                result.getRet();
            }

            @Override
            public void onError(Request request, Exception e, int errorId) {
            }

        });
    }

    /**
     * Appends rather than replaces, which is why DiscoverFragmentAdapter calls clearItems first.
     */
    public void addItems(List<DiscoverDetailEntity> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        public TextView name;
        public LinearLayout container;
        public ImageView hotIcon;
        public ImageView newIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            cover = (SimpleDraweeView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.text);
            container = (LinearLayout) itemView.findViewById(R.id.linearlayout);
            hotIcon = (ImageView) itemView.findViewById(R.id.iv_hot);
            newIcon = (ImageView) itemView.findViewById(R.id.iv_new);
        }
    }

}
