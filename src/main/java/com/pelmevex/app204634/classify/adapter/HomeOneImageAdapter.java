/*
 * Renders one classified-listing entry as a single-item vlayout module and wires its buttons to
 * network requests, dialogs, activity launches and app-bus events. The constructor's viewType
 * field picks one of four holder layouts. The entity, position and viewType fields are shared by
 * every handler and are copied into posted events, bottom-sheet data and intents. Dialogs and
 * request objects are created lazily and then reused. fetchClassifyResult can chain into
 * fetchBottomData(false), which updates a bottom sheet already on screen, while reloadBottomData
 * opens it with a loading dialog first.
 */
package com.pelmevex.app204634.classify.adapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.classify.activity.ClassifyPublishActivity;
import com.pelmevex.app204634.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app204634.classify.entity.ClassifyBottomDataEntity;
import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;
import com.pelmevex.app204634.classify.entity.MyClassifyResultEntity;
import com.pelmevex.app204634.entity.BaseIntEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.BaseAnimation;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.FadeInAnimation;
import com.miterix.utilslibrary.ActivityUtils;
import com.pelmevex.app204634.api.ApiRequest;
import com.pelmevex.app204634.wedgit.dialog.ActionDialog;
import com.pelmevex.app204634.event.ClassifyEvent;
import com.pelmevex.app204634.event.ItemChangedEvent;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.util.PageNavigator;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import app.setting.AppSettings;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder type is the base RecyclerView.ViewHolder because onCreateViewHolder returns one of
 * four holder subclasses, and onQfBindViewHolder tells them apart with instanceof.
 */
public class HomeOneImageAdapter extends QfModuleAdapter<ClassifyItemEntity, RecyclerView.ViewHolder> {
    /**
     * Built on the first refresh check that succeeds and reused afterwards. Its button listeners
     * are replaced on every check, so only the latest ones run.
     */
    public Custom2btnDialog refreshDialog;

    /**
     * Wraps info_id in a SendPacketEntity of the classify target type and passes it under
     * "red_packet_entity". The add-packet button calls this only when the entity has no red
     * package id.
     */
    public void sendRedPacket(int info_id) {
        SendPacketEntity packetEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CLASSIFY, info_id);
        Intent intent = new Intent(context, SendRedPacketActivity.class);
        intent.putExtra("red_packet_entity", packetEntity);
        context.startActivity(intent);
    }

    /**
     * Has no views of its own. onCreateViewHolder uses it for every viewType other than 2, 3 and
     * 4, which includes 1, 100, 101 and the -1 default, and the bind code checks those values.
     */
    public class HistoryViewHolder extends BaseClassifyViewHolder {

        public HistoryViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Layout for viewType 2. The tv_delete field is looked up from R.id.tv_edit, and tapping it
     * opens showEditDialog.
     */
    public class ShowViewHolder extends BaseClassifyViewHolder {
        public TextView tv_add_packet, tv_delete, tv_manager, tv_set_top;

        public ShowViewHolder(View view) {
            super(view);
            tv_add_packet = view.findViewById(R.id.tv_add_packet);
            tv_delete = view.findViewById(R.id.tv_edit);
            tv_manager = view.findViewById(R.id.tv_manager);
            tv_set_top = view.findViewById(R.id.tv_my_set_top);
        }
    }

    /**
     * Layout for viewType 4. Its refresh button starts fetchClassifyResult, and its delete button
     * posts the top event.
     */
    public class ExpireViewHolder extends BaseClassifyViewHolder {
        public TextView tv_refresh, tv_delete;


        public ExpireViewHolder(View view) {
            super(view);
            tv_refresh = view.findViewById(R.id.tv_refresh);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Layout for viewType 3. Its pay button starts requestPay, and its delete button posts the top
     * event.
     */
    public class PayViewHolder extends BaseClassifyViewHolder {
        public TextView tv_delete, tv_pay;


        public PayViewHolder(View view) {
            super(view);
            tv_delete = view.findViewById(R.id.tv_delete);
            tv_pay = view.findViewById(R.id.tv_pay);
        }
    }

    /**
     * Cached in the constructor so onCreateViewHolder can inflate each layout without looking up a
     * new inflater.
     */
    public LayoutInflater inflater;
    /**
     * Used for dialogs, toasts and startActivity, so it must be a context that can show dialogs
     * and start activities.
     */
    public Context context;
    /**
     * The single item this adapter shows. Handlers read it when they run, and addNewestLog and
     * setNewestLog change it in place.
     */
    public ClassifyItemEntity entity;
    /**
     * Selects the layout and the click rules. It is separate from the RecyclerView view-type
     * parameter, which is always 316 here.
     */
    public int viewType;
    /**
     * The list position sent in ClassifyEvent, in the bottom-sheet data, in the PayActivity extra
     * and to ActionDialog. The bind method's position parameter shadows it.
     */
    public int position;
    public ClassifyBottomSheetDialog bottomSheetDialog;
    public ProgressDialog loadingDialog;
    public ActionDialog actionDialog;
    public Custom2btnDialog confirmDialog;


    /**
     * Passes -1 for both viewType and position. With viewType -1 the adapter shows the history
     * layout, adds no long-press menu and does not block taps.
     */
    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity) {
        this(context, entity, -1, -1);
    }

    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity, int viewType, int position) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
        this.position = position;

        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Only the stored value changes and nothing is redrawn. Later events and intents carry the new
     * position.
     */
    public void setPosition2(int position) {
        this.position = position;
    }

    @Override
    public int getItemCount() {
        // Each module instance holds exactly one entity, so 0 is the only valid adapter position,
        // and setNewestLog depends on that.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant is returned for every position. The real layout choice comes from the
        // viewType field in onCreateViewHolder.
        return 316;
    }

    @Override
    public ClassifyItemEntity getBindData() {
        return this.entity;
    }

    public ApiRequest<MyClassifyResultEntity> classifyRequest;

    /**
     * Shows the loading dialog, then asks the server about refresh info for info_id. If ret is 0
     * and data is not marked no-more, it hides the loader and asks the user to confirm. A confirm
     * posts ClassifyEvent(4, …) with the entity's own info_id, position and viewType. In the
     * no-more branch the loader stays up until fetchBottomData's callback dismisses it. A non-zero
     * ret or an error only hides the loader.
     */
    public final void fetchClassifyResult(int info_id) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage("正在加载中");
        loadingDialog.show();
        if (classifyRequest == null) {
            classifyRequest = new ApiRequest<>();
        }
        classifyRequest.getRefreshInfo(info_id, new ResultCallback<MyClassifyResultEntity>() {
            @Override
            public void onSuccess(MyClassifyResultEntity dataEntity) {
                super.onSuccess(dataEntity);
                if (dataEntity.getRet() == 0) {
                    if (!dataEntity.getData().isNoMore()) {
                        // Dismissed only in this branch. In the else branch the loader is left for
                        // fetchBottomData's callback to close.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (refreshDialog == null) {
                            refreshDialog = new Custom2btnDialog(context);
                        }
                        // The dialog asks the user to confirm using one refresh before anything is
                        // posted.
                        refreshDialog.showInfo("确定要使用1次刷新？", "确定", "取消");
                        refreshDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshDialog.dismiss();
                                // This adapter does not carry out the refresh. It only publishes
                                // the event, and the bus subscribers act on it.
                                MyApplication.getBus().post(new ClassifyEvent(4, entity.getInfo_id(), position, viewType));
                            }
                        });
                        refreshDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshDialog.dismiss();
                            }
                        });
                    } else {
                        // nothing left to refresh: show the bottom sheet data without a loading dialog
                        fetchBottomData(false);
                    }


                } else {
                    // A non-zero ret closes the loader without showing the user any message.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int error) {
                super.onError(request, e, error);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called by the expired layout's refresh button, after the fast-click guard.
     */
    public void refresh(int info_id) {
        fetchClassifyResult(info_id);
    }

    /**
     * A forbid flag of 1 shows a toast and returns before any dialog is built. Otherwise,
     * confirming launches ClassifyPublishActivity with from_edit=2 and INFO_ID set to info_id,
     * then closes the dialog. The warning text says edited content may need review again.
     */
    public void showEditDialog(int info_id, String breadCrumbName) {
        if (AppSettings.getInstance().getIsForbid() == 1) {
            Toast.makeText(context, "您已被禁言，无法编辑", Toast.LENGTH_LONG).show();
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.showInfo("确定要重新编辑？", "编辑后，内容可能需要重新审核，其他用户暂时不可见，请慎重操作", "确定", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ClassifyPublishActivity.class);
                intent.putExtra("from_edit", 2);
                intent.putExtra("INFO_ID", info_id);
                context.startActivity(intent);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * ClassifyEvent code 5 with the current info_id, position and viewType. Both the pay and
     * expired layouts send it from their tv_delete buttons.
     */
    public void sendTopEvent() {
        MyApplication.getBus().post(new ClassifyEvent(5, entity.getInfo_id(), position, viewType));
    }

    /**
     * Replaces every log entry with one entry and redraws item 0. getNewestLogs must return a
     * non-null, modifiable list.
     */
    public void setNewestLog(String content) {
        ClassifyItemEntity.NewestLogsBean logsBean = new ClassifyItemEntity.NewestLogsBean();
        logsBean.setPretty_content(content);
        entity.getNewestLogs().clear();
        entity.getNewestLogs().add(logsBean);
        notifyItemChanged(0);
    }

    /**
     * Setting done to 1 means that, once the red package shows a zero status, the next bind greys
     * out and disables the add-packet button. The new log is added at the front, and the whole
     * module is redrawn.
     */
    public void addNewestLog(String content) {
        entity.setDone(1);
        ClassifyItemEntity.NewestLogsBean logsBean = new ClassifyItemEntity.NewestLogsBean();
        logsBean.setPretty_content(content);
        entity.getNewestLogs().add(0, logsBean);
        notifyDataSetChanged();
    }

    public ApiRequest<ClassifyBottomDataEntity> bottomDataRequest;

    /**
     * If isFirst is true, it shows the loader and then opens the bottom sheet with showData. If
     * false, it calls updateData on the sheet and shows no loader. Either way the callback closes
     * any loader still showing, which covers the one left up by fetchClassifyResult.
     */
    public final void fetchBottomData(boolean isFirst) {
        if (isFirst) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(context);
            }
            loadingDialog.setMessage("正在加载中");
            loadingDialog.show();
        }
        if (bottomDataRequest == null) {
            bottomDataRequest = new ApiRequest<>();
        }
        // A missing category or group becomes 0. For example, category id 7 with no group requests
        // (7, 0, info_id).
        int category_id = entity.getCategory() != null ? entity.getCategory().getId() : 0;
        int group_id = entity.getGroup() != null ? entity.getGroup().getId() : 0;
        bottomDataRequest.getBottomData(category_id, group_id, entity.getInfo_id(), new ResultCallback<ClassifyBottomDataEntity>() {
            @Override
            public void onSuccess(ClassifyBottomDataEntity dataEntity) {
                super.onSuccess(dataEntity);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (dataEntity.getRet() == 0) {
                    // The loader has already closed, so an empty response just ends quietly.
                    if (dataEntity.getData() == null) {
                        return;
                    }
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new ClassifyBottomSheetDialog();
                    }
                    // The top activity must be a FragmentActivity because of the cast below. If
                    // there is no top activity, the response is dropped.
                    if (ActivityUtils.getTopActivity() != null) {
                        // Stamps the adapter's position, viewType (sent as index), expiry and
                        // info_id onto the response before the sheet gets it.
                        dataEntity.getData().setPosition(position);
                        dataEntity.getData().setIndex(viewType);
                        dataEntity.getData().setExpire_at(entity.getExpire_at());
                        dataEntity.getData().setInfo_id(entity.getInfo_id());
                        if (isFirst) {
                            bottomSheetDialog.showData(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), dataEntity.getData());
                        } else {
                            bottomSheetDialog.updateData(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), dataEntity.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e, int error) {
                super.onError(request, e, error);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called by the show layout's manager button. It always takes the first-show path with a
     * loader.
     */
    public void reloadBottomData() {
        fetchBottomData(true);
    }

    /**
     * Uses "0" as the order id when the entity has no publish order, otherwise the order id as
     * text, for example 1523 becomes "1523". A new ApiRequest is made on each call. On ret 0 it
     * opens PayActivity with the pay info, a fixed tag, the position as text and the entity
     * status.
     */
    public void requestPay() {
        String order_id;
        if (entity.getPublish_order() == null) {
            order_id = "0";
        } else {
            order_id = entity.getPublish_order().getId() + "";
        }
        new ApiRequest<BaseIntEntity>().getPayInfo(order_id, new ResultCallback<BaseIntEntity>() {
            @Override
            public void onSuccess(BaseIntEntity dataEntity) {
                super.onSuccess(dataEntity);
                try {
                    if (dataEntity != null) {
                        if (dataEntity.getRet() == 0) {
                            Intent intent = new Intent(context, PayActivity.class);
                            intent.putExtra("pay_info", dataEntity.getData());
                            intent.putExtra("tag", "MyClassifyFragment3");
                            intent.putExtra("functionName", position + "");
                            intent.putExtra("status", entity.getStatus());
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onError(Request request, Exception e, int error) {
                super.onError(request, e, error);

            }
        });
    }

    /**
     * Set to true after a tap that navigates, and never reset here. Only the history holder
     * receives it in bind, and the other three layouts always pass false.
     */
    public boolean clicked = false;

    /**
     * The viewType parameter is ignored, and the field decides the layout: 2 gives show, 3 gives
     * pay, 4 gives expired, anything else gives history.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == 2) {
            return new ShowViewHolder(inflater.inflate(R.layout.item_classify_show, parent, false));
        } else if (this.viewType == 3) {
            return new PayViewHolder(inflater.inflate(R.layout.item_classify_pay, parent, false));
        } else if (this.viewType == 4) {
            return new ExpireViewHolder(inflater.inflate(R.layout.item_classify_expire, parent, false));
        } else {
            return new HistoryViewHolder(inflater.inflate(R.layout.item_classify_history, parent, false));
        }
    }

    /**
     * The position parameter is the adapter position used for notifyItemChanged. The listeners use
     * HomeOneImageAdapter.this.position for events and dialogs, and index goes to
     * EventTracker.trackClick.
     */
    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, final int index) {
        if (holder instanceof HistoryViewHolder) {
            final HistoryViewHolder holder1 = (HistoryViewHolder) holder;
            holder1.bind(context, entity, clicked, this.viewType);
            // Only viewType 100 or 101 gets a long-press menu. Each shows ActionDialog with one
            // action label, plus the info_id, viewType and the stored position.
            if (this.viewType == 100 || this.viewType == 101) {
                holder1.container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (HomeOneImageAdapter.this.viewType == 100) {
                            if (actionDialog == null) {
                                actionDialog = new ActionDialog(context);
                            }
                            List<String> actionNames = new ArrayList<>();
                            actionNames.add("取消收藏");
                            actionDialog.show(actionNames, entity.getInfo_id(), HomeOneImageAdapter.this.viewType, HomeOneImageAdapter.this.position);
                        } else if (HomeOneImageAdapter.this.viewType == 101) {
                            if (actionDialog == null) {
                                actionDialog = new ActionDialog(context);
                            }
                            List<String> actionNames = new ArrayList<>();
                            actionNames.add("删除");
                            actionDialog.show(actionNames, entity.getInfo_id(), HomeOneImageAdapter.this.viewType, HomeOneImageAdapter.this.position);
                        }
                        // Returning true reports the long press as consumed.
                        return true;
                    }
                });
            }
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For viewType 1 a tap only shows a review-pending toast and returns before
                    // any navigation or tracking.
                    if (HomeOneImageAdapter.this.viewType == 1) {
                        Toast.makeText(context, "内容正在审核中", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The link only decides whether navigation happens, and the jump uses
                    // getDirect. The steps after it mark the item clicked, post ItemChangedEvent,
                    // grey the text at once and redraw so bind sees clicked=true. Then the click
                    // is tracked.
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        if (ActivityRouter.isFastClick()) return;
                        ActivityRouter.jump(context, entity.getDirect(), false);
                        clicked = true;
                        MyApplication.getBus().post(new ItemChangedEvent(entity.getInfo_id()));
                        holder1.content.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                        HomeOneImageAdapter.this.notifyItemChanged(position);
                        EventTracker.trackClick(getOffsetTotal(), entity.getInfo_id(), index, entity.getInfo_id());
                    }
                }
            });
            // Keeping the container out of focus means one tap goes straight to the click
            // listener.
            holder1.container.setFocusable(false);
            holder1.container.setFocusableInTouchMode(false);
        } else if (holder instanceof ShowViewHolder) {
            final ShowViewHolder holder1 = (ShowViewHolder) holder;
            holder1.bind(context, entity, false, this.viewType);
            // When share rewards are allowed, the button is always visible. A red package with a
            // non-zero status shows the record label and is enabled. Otherwise it shows the add
            // label, greyed and disabled when done is 1 and enabled otherwise. When rewards are
            // not allowed, it appears only as the record label for a non-zero package id, and is
            // hidden otherwise.
            if (entity.isAllow_share_reward()) {
                holder1.tv_add_packet.setVisibility(View.VISIBLE);
                if (entity.getRedpackage() != null && entity.getRedpackage().getStatus() != 0) {
                    holder1.tv_add_packet.setText("红包记录");
                    holder1.tv_add_packet.setBackgroundResource(R.drawable.corner_ccc_14);
                    holder1.tv_add_packet.setTextColor(context.getResources().getColor(R.color.color_333333));
                    holder1.tv_add_packet.setClickable(true);
                    holder1.tv_add_packet.setEnabled(true);
                } else {
                    holder1.tv_add_packet.setText("加分享红包");
                    if (entity.getDone() == 1) {
                        holder1.tv_add_packet.setBackgroundResource(R.drawable.corner_ccc_14_unclick);
                        holder1.tv_add_packet.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                        holder1.tv_add_packet.setClickable(false);
                        holder1.tv_add_packet.setEnabled(false);
                    } else {
                        holder1.tv_add_packet.setBackgroundResource(R.drawable.corner_ccc_14);
                        holder1.tv_add_packet.setTextColor(context.getResources().getColor(R.color.color_333333));
                        holder1.tv_add_packet.setClickable(true);
                        holder1.tv_add_packet.setEnabled(true);
                    }
                }
            } else {
                if (entity.getRedpackage() != null && entity.getRedpackage().getId() != 0) {
                    holder1.tv_add_packet.setText("红包记录");
                    holder1.tv_add_packet.setBackgroundResource(R.drawable.corner_ccc_14);
                    holder1.tv_add_packet.setTextColor(context.getResources().getColor(R.color.color_333333));
                    holder1.tv_add_packet.setClickable(true);
                    holder1.tv_add_packet.setEnabled(true);
                    holder1.tv_add_packet.setVisibility(View.VISIBLE);
                } else {
                    holder1.tv_add_packet.setVisibility(View.GONE);
                }
            }
            // The edit button is hidden when there is no category or allow_info_modify is 2, and
            // shown for any other value. This also means its handler's getCategory().getName()
            // call only runs on entries that have a category.
            if (entity.getCategory() == null) {
                holder1.tv_delete.setVisibility(View.GONE);
            } else {
                if (entity.getCategory().getAllow_info_modify() == 2) {
                    holder1.tv_delete.setVisibility(View.GONE);
                } else {
                    holder1.tv_delete.setVisibility(View.VISIBLE);
                }
            }
            // The set-top label shows only while top_effective is true.
            if (entity.isTop_effective()) {
                holder1.tv_set_top.setVisibility(View.VISIBLE);
            } else {
                holder1.tv_set_top.setVisibility(View.GONE);
            }
            holder1.tv_add_packet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chooses by package id, not by the status the label uses. A non-zero id opens
                    // the packet detail, and anything else starts sendRedPacket.
                    if (entity.getRedpackage() != null && entity.getRedpackage().getId() != 0) {
                        PageNavigator.openRedPacketDetail(context, entity.getRedpackage().getId());
                    } else {
                        sendRedPacket(entity.getInfo_id());
                    }
                }
            });
            holder1.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityRouter.isFastClick()) return;
                    showEditDialog(entity.getInfo_id(), entity.getCategory().getName());
                }
            });
            holder1.tv_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadBottomData();
                }
            });
            // Unlike the history layout, this layout has no review-pending block: it navigates
            // whenever the link is non-empty.
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        if (ActivityRouter.isFastClick()) return;
                        ActivityRouter.jump(context, entity.getDirect(), false);
                        clicked = true;
                        MyApplication.getBus().post(new ItemChangedEvent(entity.getInfo_id()));
                        holder1.content.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                        HomeOneImageAdapter.this.notifyItemChanged(position);
                        EventTracker.trackClick(getOffsetTotal(), entity.getInfo_id(), index, entity.getInfo_id());
                    }
                }
            });
        } else if (holder instanceof PayViewHolder) {
            PayViewHolder holder1 = (PayViewHolder) holder;
            holder1.bind(context, entity, false, this.viewType);
            holder1.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTopEvent();
                }
            });
            holder1.tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityRouter.isFastClick()) return;
                    requestPay();
                }
            });
            // In the pay layout a tap never navigates. It shows a pay-first toast but still
            // records the click.
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "请先支付", Toast.LENGTH_LONG).show();
                    EventTracker.trackClick(getOffsetTotal(), entity.getInfo_id(), index, entity.getInfo_id());
                }
            });
        } else if (holder instanceof ExpireViewHolder) {
            ExpireViewHolder holder1 = (ExpireViewHolder) holder;
            holder1.bind(context, entity, false, this.viewType);
            holder1.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTopEvent();
                }
            });
            holder1.tv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast-click guard stops repeated taps from starting overlapping refresh
                    // checks and loaders.
                    if (ActivityRouter.isFastClick()) return;
                    refresh(entity.getInfo_id());
                }
            });
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same navigate, mark, grey, redraw and track sequence as the
                    // history layout, with no fast-click guard.
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        ActivityRouter.jump(context, entity.getDirect(), false);
                        clicked = true;
                        MyApplication.getBus().post(new ItemChangedEvent(entity.getInfo_id()));
                        holder1.content.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                        HomeOneImageAdapter.this.notifyItemChanged(position);
                        EventTracker.trackClick(getOffsetTotal(), entity.getInfo_id(), index, entity.getInfo_id());
                    }
                }
            });
        }
    }

    /**
     * Places the module's single item with vlayout's linear layout helper.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Returns a new fade-in animation each time it is called.
     */
    public BaseAnimation createPresenter() {
        return new FadeInAnimation();
    }

}
