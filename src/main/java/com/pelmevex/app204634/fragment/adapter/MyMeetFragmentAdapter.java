/*
 * Backs a RecyclerView of meet-record users followed by one footer row whose look is driven by
 * footerState. The owning screen calls setData to replace the rows and set listType, addData to
 * append, and setFooterState to redraw only the footer. Tapping the footer's retry view sends a
 * message to the owner's Handler. Each user row shows avatar, online mark, VIP badge, a
 * gender-coloured age tag, height and education. Its action button opens chat, shows a pay dialog
 * or loads greetings, depending on mode and listType. deleteRecord calls the delete API behind a
 * shared progress dialog and drops the row on success.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.DatingHomeActivity;
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.MeetRecordListUserEntity;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.pelmevex.app204634.util.DatingHiUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.dialog.GreetDialog;
import com.pelmevex.app204634.wedgit.dialog.PayOptionDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ViewShapeUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.apiservice.MeetApi;

import com.pelmevex.app204634.event.MeetEvent;

import app.setting.AppSettings;

import retrofit2.Call;

/**
 * 历史记录适配器
 */
public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * View-type ids for user rows and the single footer row; getItemViewType and
     * onCreateViewHolder must use the same values.
     */
    private static final int ITEM_TYPE = 1204;
    private static final int FOOTER_TYPE = 1203;
    /**
     * Footer display state read by updateFooter; each of 1103 to 1106 makes one footer view
     * visible, and the start value shows the progress bar. Changed only through setFooterState.
     */
    private int footerState = 1103;// 装态
    private LayoutInflater inflater;
    private Context context;
    private List<MeetRecordListUserEntity> items;
    private Custom2btnDialog customDialog;
    /**
     * Created lazily by the first deleteRecord and reused by later calls.
     */
    private ProgressDialog progressDialog;
    /**
     * Set once at construction. 2 turns the row button into messaging, 1 makes successful deletes
     * post a MeetEvent, and any value other than 2 uses greeting.
     */
    private int mode;
    /**
     * Owned by the caller; the footer retry tap posts a message to it.
     */
    private Handler handler;
    /**
     * 15dp converted to pixels once, then passed with the colour to
     * ViewShapeUtil.setRoundBackground for the age tag.
     */
    private int marginPx;
    /**
     * Set by setData. Type 1 shows the online mark and last-login line, and lets mode 2 open chat
     * directly instead of the pay dialog.
     */
    private int listType;

    public MyMeetFragmentAdapter(Context context, Handler handler, int mode) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        items = new ArrayList<>();
        marginPx = DensityUtil.dp2px(context, 15.0f);
    }

    /**
     * 加载更多数据
     *
     * @param list
     */
    public void addData(List<MeetRecordListUserEntity> list) {
        // A null list is ignored; otherwise rows are appended and the whole list rebinds, footer
        // included.
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows it: 0 items give 1, 3 items
        // give 4.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 items the count is 4, and position 3 gives
        // 3 + 1 == 4.
        if (position + 1 == getItemCount()) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    public class MeetItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private ImageView line;
        private TextView name;
        private ImageView vip;
        private LinearLayout ageLayout;
        private ImageView sex;
        private TextView age;
        private TextView height;
        private TextView education;
        private TextView option;
        private TextView desc;

        public MeetItemViewHolder(View inflate) {
            super(inflate);
            avatar = inflate.findViewById(R.id.iv_avatar_item_meet);
            line = inflate.findViewById(R.id.iv_line_item_meet);
            name = inflate.findViewById(R.id.tv_name);
            vip = inflate.findViewById(R.id.iv_vip_item_meet);
            ageLayout = inflate.findViewById(R.id.ll_age_item_meet);
            sex = inflate.findViewById(R.id.iv_sex_item_meet);
            age = inflate.findViewById(R.id.tv_age_item_meet);
            height = inflate.findViewById(R.id.tv_height_item_meet);
            education = inflate.findViewById(R.id.tv_education_item_meet);
            option = inflate.findViewById(R.id.tv_option_item_meet);
            desc = inflate.findViewById(R.id.tv_des_my_meet);
        }
    }

    public class MeetFooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView noMoreView, loadMoreView;
        private TextView againView;
        private LinearLayout footerLayout;

        public MeetFooterViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.pro_footer);
            noMoreView = v.findViewById(R.id.tv_footer_nomore);
            againView = v.findViewById(R.id.tv_footer_again);
            loadMoreView = v.findViewById(R.id.tv_footer_loadmore);
            footerLayout = v.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Called only for the footer holder, which the cast assumes. Each known state shows exactly
     * one of progress bar, load-more, no-more or retry and hides the rest. An unknown state leaves
     * the views as they were.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        MeetFooterViewHolder myMeetFooterViewHolder = (MeetFooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                myMeetFooterViewHolder.progressBar.setVisibility(View.VISIBLE);
                myMeetFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.noMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1104:
                myMeetFooterViewHolder.progressBar.setVisibility(View.GONE);
                myMeetFooterViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                myMeetFooterViewHolder.noMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1105:
                myMeetFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.progressBar.setVisibility(View.GONE);
                myMeetFooterViewHolder.noMoreView.setVisibility(View.VISIBLE);
                myMeetFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1106:
                myMeetFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.progressBar.setVisibility(View.GONE);
                myMeetFooterViewHolder.noMoreView.setVisibility(View.GONE);
                myMeetFooterViewHolder.againView.setVisibility(View.VISIBLE);
                // The listener is attached only while the retry view is shown. It hands the reload
                // back to the owner through the handler.
                myMeetFooterViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Deletes by record id on the server, then removes the row at position. position must still be
     * that record's adapter index when the response arrives.
     */
    public final void deleteRecord(int id, int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
        }
        // The same dialog is reshown on every call, so overlapping deletes share one dialog.
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        RetrofitUtils.getInstance().create(MeetApi.class).deleteRecord(id).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {
                // Each result path (fail, other return, success) dismisses the dialog; onAfter
                // does nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> o, int code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> o) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Removes by index, not by id. An out-of-range position throws here and is
                    // only printed by the catch, which leaves the list unchanged.
                    items.remove(position);
                    notifyDataSetChanged();
                    // Only mode 1 notifies other screens, through the application event bus.
                    if (mode == 1) {
                        MyApplication.getBus().post(new MeetEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE:
                holder = new MeetItemViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            case FOOTER_TYPE:
                holder = new MeetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                break;

        }
        // An unknown view type is logged and yields null.
        if (holder == null) {
            LogUtils.e(TAG, "onCreateViewHolder,no such type");
            return null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MeetItemViewHolder) {
            MeetItemViewHolder myMeetItemViewHolder = (MeetItemViewHolder) holder;
            // position indexes items directly because the instanceof check has already excluded
            // the footer.
            final MeetRecordListUserEntity meetRecordListUserEntity = items.get(position);
            QfImage.INSTANCE.loadImage(myMeetItemViewHolder.avatar, meetRecordListUserEntity.getData().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());

            // The online mark and last-login line appear only for listType 1. Other types hide
            // both, so recycled rows keep no stale visibility.
            if (listType == 1) {
                if (meetRecordListUserEntity.getData().is_online() == 1) {//在线
                    myMeetItemViewHolder.line.setVisibility(View.VISIBLE);
                } else {//不在线
                    myMeetItemViewHolder.line.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getLast_login())) {
                    myMeetItemViewHolder.desc.setVisibility(View.GONE);
                } else {
                    myMeetItemViewHolder.desc.setVisibility(View.VISIBLE);
                    // The last-login text is followed by the online string resource.
                    myMeetItemViewHolder.desc.setText(meetRecordListUserEntity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                myMeetItemViewHolder.line.setVisibility(View.GONE);
                myMeetItemViewHolder.desc.setVisibility(View.GONE);
            }
            myMeetItemViewHolder.name.setText(meetRecordListUserEntity.getData().getUsername());
            if (meetRecordListUserEntity.getData().is_vip() == 1) {
                myMeetItemViewHolder.vip.setVisibility(View.VISIBLE);
            } else {
                myMeetItemViewHolder.vip.setVisibility(View.GONE);
            }
            // Gender 1 gets one tag colour and icon; any other value gets the other pair.
            if (meetRecordListUserEntity.getData().getGender() == 1) {
                ViewShapeUtil.setRoundBackground(myMeetItemViewHolder.ageLayout, Color.parseColor("#3BC9FF"), marginPx);
                myMeetItemViewHolder.sex.setImageResource(R.mipmap.icon_boy);
            } else {
                ViewShapeUtil.setRoundBackground(myMeetItemViewHolder.ageLayout, Color.parseColor("#FF6596"), marginPx);
                myMeetItemViewHolder.sex.setImageResource(R.mipmap.icon_gril);
            }
            myMeetItemViewHolder.age.setText(meetRecordListUserEntity.getData().getAge());
            // Height and education are hidden when empty and shown again otherwise, because a
            // recycled holder may still be hidden from an earlier row.
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getHeight())) {
                myMeetItemViewHolder.height.setVisibility(View.GONE);
            } else {
                myMeetItemViewHolder.height.setVisibility(View.VISIBLE);
                myMeetItemViewHolder.height.setText(meetRecordListUserEntity.getData().getHeight());
            }
            if (TextUtils.isEmpty(meetRecordListUserEntity.getData().getEducation())) {
                myMeetItemViewHolder.education.setVisibility(View.GONE);
            } else {
                myMeetItemViewHolder.education.setVisibility(View.VISIBLE);
                myMeetItemViewHolder.education.setText(meetRecordListUserEntity.getData().getEducation());
            }
            // The label depends on mode alone; the click handler below also checks listType.
            if (mode == 2) {
                myMeetItemViewHolder.option.setText("发消息");
            } else {
                myMeetItemViewHolder.option.setText("打招呼");
            }
            myMeetItemViewHolder.option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A signed-out user is sent to login and no row action runs.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        PageNavigator.launchLoginFromAppContext();
                        return;
                    }
                    if (mode == 2) {
                        // The user id is sent as a string, and the avatar under the headimagename
                        // key.
                        if (listType == 1) {//发消息
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips", true);
                            intent.putExtra("uid", meetRecordListUserEntity.getData().getUser_id() + "");
                            intent.putExtra("nickname", meetRecordListUserEntity.getData().getUsername());
                            intent.putExtra("headimagename", meetRecordListUserEntity.getData().getAvatar());
                            context.startActivity(intent);
                        } else {
                            // Other list types in mode 2 show a pay dialog whose callback opens
                            // PayMakeFriendsActivity and ignores the Integer it receives.
                            new PayOptionDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }
                            }).show();
                        }
                    } else {
                        showPaiHi(meetRecordListUserEntity);
                    }
                }
            });
            myMeetItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings flag picks the profile screen. The two targets read the id
                    // under different extra keys, user_id and uid.
                    if (AppSettings.getInstance().getOpenJiaoyouAdvanced() == 1) {//有新版的交友模式
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", meetRecordListUserEntity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", meetRecordListUserEntity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof MeetFooterViewHolder) {
            // The footer is redrawn from footerState on each bind, which is how setFooterState
            // takes effect.
            updateFooter(holder);
        }
    }

    /**
     * 打招呼
     *
     * @param entity
     */
    private void showPaiHi(MeetRecordListUserEntity entity) {
        // The string user id is parsed to int, so a non-numeric id throws NumberFormatException
        // before any request is made.
        DatingHiUtil.INSTANCE.loadHiList(Integer.parseInt(entity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer o) {
                // Only result code 0 is handled. A non-empty greeting list opens GreetDialog with
                // the user's id, avatar, name and VIP flag. An empty or null list shows the
                // response text as a toast. Other codes do nothing.
                if (o == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        new GreetDialog(context, "MyMeetActivity").showRecommend(Integer.parseInt(entity.getData().getUser_id()), listBaseEntity.getData(), entity.getData().getAvatar(), entity.getData().getUsername(), entity.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, listBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<MeetRecordListUserEntity> list, int listType) {
        // listType is updated even when list is null, so the next bind uses the new type with the
        // old rows.
        this.listType = listType;
        if (list != null) {
            // Replaces rather than appends, then rebinds everything, footer included.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * 设置底部状态
     *
     * @param state
     */
    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only it rebinds; for example, 5 items notify
        // position 5.
        notifyItemChanged(getItemCount() - 1);
    }
}
