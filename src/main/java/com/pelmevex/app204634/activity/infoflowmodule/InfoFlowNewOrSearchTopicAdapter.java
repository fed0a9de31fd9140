/*
 * Renders one topic card in a vlayout list with a title, a description, an icon loaded over a
 * randomly chosen placeholder colour, and a follow button that is visible only when comeFrom is 1.
 * Tapping the card opens PaiTagActivity with the topic id, its follow state and the module
 * position. Tapping the button requires a login, shows a shared progress dialog and sends a follow
 * request through PaiService. On success the callback flips mEntity's is_follow flag in place and
 * calls notifyItemChanged, so the next bind redraws the button from the updated entity.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.Random;

import retrofit2.Call;

public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {
    /**
     * The single topic this adapter shows. The follow callback changes its is_follow field in
     * place, so later binds and card taps read the new state.
     */
    private InfoFlowTopicEntity mEntity;
    private Context mContext;
    /**
     * Created on the first follow tap that passes the login check and reused for later taps. It is
     * dismissed in onFail and onAfter.
     */
    private ProgressDialog progressDialog;
    /**
     * Only the value 1 makes the follow button visible; any other value hides it, while its text
     * and style are still set.
     */
    private int comeFrom;

    public InfoFlowNewOrSearchTopicAdapter(Context mContext, InfoFlowTopicEntity mEntity, int comeFrom) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.comeFrom = comeFrom;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowTopicEntity getBindData() {
        return mEntity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_newtopic, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int modulePosition) {
        holder.setText(R.id.tv_name, mEntity.getTitle());
        holder.setText(R.id.tv_description, mEntity.getDesc());
        ImageView mSdvImage = (ImageView) holder.getView(R.id.simpleDraweeView);
        // A new Random is made on every bind, so the placeholder colour can change each time the
        // row is rebound. nextInt(7) yields 0 to 6, which indexes into ChangeColors.
        Random random = new Random();
        int i = random.nextInt(7);
        QfImage.INSTANCE.loadImage(mSdvImage, mEntity.getIcon(), ImageOptions.Companion
                .placeholder(ChangeColors[i])
                .errorImage(R.color.color_c3c3c3)
                .centerCrop()
                .build());
        // The id is converted to a String for the "tag_id" extra. modulePosition, not the bind
        // position, is sent as the item position.
        holder.getView(R.id.rel_item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                intent.putExtra("tag_id", mEntity.getId() + "");
                intent.putExtra("pai_follow_topic", mEntity.getIs_follow());
                intent.putExtra("pai_new_topic_item_position", modulePosition);
                mContext.startActivity(intent);
            }
        });
        TextView mTvFollow = (TextView) holder.getView(R.id.tv_follow);
        if (comeFrom == 1) {
            mTvFollow.setVisibility(View.VISIBLE);
        } else {
            mTvFollow.setVisibility(View.GONE);
        }
        // The styling follows is_follow even when the button is hidden: 1 gives the followed text
        // and hollow grey style, and any other value gives the follow text and blue style.
        if (mEntity.getIs_follow() == 1) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(mContext.getResources().getColor(R.color.color_999999_50));
            mTvFollow.setBackgroundResource(R.drawable.corner_999_50_hollow);
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(mContext.getResources().getColor(R.color.color_15bfff));
            mTvFollow.setBackgroundResource(R.drawable.corner_15b);
        }
        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils reports as a fast double click are dropped before the
                // login check, so no request is sent for them.
                if (FastClickUtils.isFastDoubleClick()) return;
                boolean mLogin = UserDataUtils.getInstance().isLogin();
                // A logged-out user is sent to LoginActivity and no request is made, so the user
                // must tap again after logging in.
                if (!mLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                if (progressDialog == null) {
                    progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // position is the bind position captured by this listener, and it is the row that
                // notifyItemChanged refreshes after success.
                requestFollowPaiTopic(mEntity.getId(), position);
            }
        });
    }

    /**
     * Sends the topic id as a String to the same follow endpoint whether the topic is followed or
     * not. The success handler decides the new state by toggling the local flag rather than
     * reading the response: is_follow 1 becomes 0 with no toast, and 0 becomes 1 with a "关注成功"
     * toast.
     */
    private void requestFollowPaiTopic(final int id, final int position) {
        PaiService tagApi = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        Call<BaseEntity<Void>> call = tagApi.requestPaiTopicFollow(id + "");
        call.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                if (mEntity.getIs_follow() == 1) {
                    mEntity.setIs_follow(0);
                } else {
                    mEntity.setIs_follow(1);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                }
                //下面是刷新数据源的方法
                notifyItemChanged(position);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int error_code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Other result codes leave the entity and the button unchanged.
            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row, always bound from mEntity.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, different from the values returned by the other three adapters in
        // this package.
        return 118;
    }

    /**
     * Placeholder colour resources, picked by the random index in onQfBindViewHolder while the
     * icon loads.
     */
    private static final int[] ChangeColors = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
    };

}
