/*
 * Plays a vertically paged feed of short videos, one per screen, through a single shared player.
 * init reads the mode, first target and cursor, sets up the pager and loads page 1. The layout
 * manager's callbacks then drive playback: onPageSelected prepares the selected page's video and
 * asks for the next page when it is one of the last two. share() builds a share dialog for the
 * current video, and its delete callback either closes the screen or scrolls back one page so that
 * onPageSelected drops the deleted item.
 */
package com.pelmevex.app204634.fragment.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app204634.entity.webview.LocalShareEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.event.EventDispatcher;
import com.pelmevex.app204634.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app204634.fragment.pai.listener.OnLoadingFinishListener;
import com.pelmevex.app204634.wedgit.DragOutLayout;
import com.pelmevex.app204634.wedgit.pagerlayoutmanager.ViewPagerLayoutManager;
import com.pelmevex.app204634.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AliyunPlayerManager;
import com.cyrofen.base.wedgit.listener.OnViewPagerListener;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import app.dialog.ShareHelper;
import app.setting.AppSettings;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 短视频详情：竖向翻页的视频列表（side/small-videos，按 mode 与首个目标分页）
 */
public class NewDetailVideoFragment extends BaseFragment implements OnViewPagerListener {

    /**
     * State of the shared player for the current page, as its player reports it; the adapter's single
     * tap reads it (IPlayer.started 3, IPlayer.paused 4).
     */
    public static int playState = 0;

    RecyclerView recyclerView;
    FrameLayout flBack;
    FrameLayout flShare;
    LinearLayout llTop;
    FrameLayout flContent;
    ProgressBar progressBar;
    DragOutLayout dragOutLayout;
    RelativeLayout titleLayout;
    CircleTaskProgress circle_task_progress;

    public NewDetailVideoAdapter adapter;
    public ViewPagerLayoutManager layoutManager;
    public int mode;
    public int firstTargetType;
    public String firstTargetId;
    public int firstRelateId;
    public String cursor;
    public String scenario;
    public int page = 1;
    public boolean loading = false;
    public boolean hasMore = true;
    public boolean autoScroll = false;
    private OnLoadingFinishListener loadFinishListener;

    /**
     * Packs every argument into the bundle; init reads back only mode, the first target fields,
     * cursor and SCENARIO.
     */
    public static NewDetailVideoFragment newInstance(int mode, int firstTargetType, String firstTargetId, int firstRelateId, String cursor,
                                                     int replyId, boolean fromRecommend, boolean showUpload, ModuleDataEntity.DataEntity initData,
                                                     int targetX, int targetY, int targetWidth, int targetHeight, String scenario) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putInt("first_target_type", firstTargetType);
        bundle.putString("first_target_id", firstTargetId);
        bundle.putInt("first_relate_id", firstRelateId);
        bundle.putString("cursor", cursor);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putBoolean("FROM_RECOMMEND", fromRecommend);
        bundle.putBoolean("SHOW_UPLOAD", showUpload);
        bundle.putSerializable("INIT_DATA", initData);
        bundle.putInt("target_x", targetX);
        bundle.putInt("target_y", targetY);
        bundle.putInt("target_width", targetWidth);
        bundle.putInt("target_height", targetHeight);
        bundle.putString("SCENARIO", scenario);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps its own reference so loadVideos can notify the listener when a request finishes.
     */
    @Override
    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        super.setOnLoadingFinishListener(listener);
        this.loadFinishListener = listener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            firstTargetType = getArguments().getInt("first_target_type");
            firstTargetId = getArguments().getString("first_target_id");
            firstRelateId = getArguments().getInt("first_relate_id");
            cursor = getArguments().getString("cursor");
            scenario = getArguments().getString("SCENARIO");
        }
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        };
        flShare.setOnClickListener(shareListener);
        // Dragging the page out to its target closes the activity with no exit animation; onReset
        // does nothing.
        dragOutLayout.setOnArriveTargetListener(new DragOutLayout.OnArriveTargetListener() {
            @Override
            public void onArriveTarget() {
                if (getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onReset() {
            }
        });
        // The layout manager reports page changes back to this fragment through
        // OnViewPagerListener, and those callbacks are what start playback.
        layoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewDetailVideoAdapter(context, recyclerView, circle_task_progress, getActivity(), getChildFragmentManager(), null);
        adapter.setShareClickListener(shareListener);
        adapter.setFromPage("");
        recyclerView.setAdapter(adapter);
        // The first request uses page 1 and the cursor taken from the arguments.
        loadVideos();
    }

    public void loadVideos() {
        loading = true;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .getVideoDetail(mode, firstTargetType, firstTargetId, firstRelateId, page, cursor)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        ModuleDataEntity.DataEntity data = response.getData();
                        List<PaiNewDetailEntity> list = new ArrayList<>();
                        if (data != null && data.getFeed() != null) {
                            // The cursor is replaced only when the response has a feed, and it is
                            // sent again with the next page request.
                            cursor = data.getCursors();
                            for (ModuleItemEntity item : data.getFeed()) {
                                // Items that getInfoFlowEntity cannot turn into a
                                // PaiNewDetailEntity are skipped, so a page can hold fewer videos
                                // than the feed had.
                                PaiNewDetailEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), PaiNewDetailEntity.class);
                                if (entity != null) {
                                    list.add(entity);
                                }
                            }
                        }
                        // hasMore comes from the converted list, so a feed whose items all fail
                        // conversion also ends paging.
                        hasMore = !list.isEmpty();
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        if (loadFinishListener != null) {
                            loadFinishListener.onLoadingFinish();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // Only the first page shows a failure screen; its retry hides the loading
                        // view and calls loadVideos again with the same page and cursor.
                        if (page == 1) {
                            loadingView.showFailed(false, httpCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.dismissLoadingView();
                                    loadVideos();
                                }
                            });
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        if (page == 1) {
                            loadingView.showFailed(false, ret);
                        }
                    }
                });
    }

    /**
     * Fires once the first page is laid out; selecting position 0 here starts its video, since no
     * scroll has selected it.
     */
    @Override
    public void onInitComplete() {
        onPageSelected(0, false);
    }

    @Override
    public void onPageRelease(boolean isReverseScroll, int position) {
        // Resetting playState keeps a tap on the next page from reading the old page's started or
        // paused state.
        playState = 0;
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (autoScroll) {
            // Set only by a delete: the page after the one scrolled back to is the deleted video.
            adapter.getData().remove(position + 1);
            adapter.notifyItemRemoved(position + 1);
        }
        // Cleared on every selection, so only the page reached right after a delete removes an
        // item.
        autoScroll = false;
        prepareVideo(position);
        // Loads more when the selected page is one of the last two; e.g. with 10 items, selecting
        // position 8 raises page from 1 to 2 and loads it. loading blocks a second request while
        // one is running, and hasMore blocks requests after an empty page.
        if (!loading && hasMore && position >= adapter.getItemCount() - 2) {
            page++;
            loadVideos();
        }
    }

    public final void prepareVideo(int position) {
        // The holder is looked up by layout position, so a page not yet laid out gives null or
        // another holder type and no video is prepared.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder) {
            final NewDetailVideoAdapter.VideoViewHolder vh = (NewDetailVideoAdapter.VideoViewHolder) holder;
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(adapter.getPlayUrl(position));
            // The one player held by AliyunPlayerManager is set up again on this page's view each
            // time, so only the selected page plays.
            AliyunPlayerManager.instance.init(context, vh.getVideoView(), IPlayer.ScaleMode.SCALE_ASPECT_FIT, false);
            vh.getVideoView().setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    // The cover stays visible until the first frame renders, then is hidden so the
                    // video shows.
                    vh.getCoverImageView().setVisibility(View.INVISIBLE);
                }
            });
            vh.getVideoView().setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    playState = newState;
                }
            });
            AliyunPlayerManager.instance.setDataSource(urlSource);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AliyunPlayerManager.instance.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when the current page holds a video view; the play icon is hidden
        // because the video runs again.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(layoutManager.getCurrentPosition());
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder) {
            AliyunPlayerManager.instance.resume();
            ((NewDetailVideoAdapter.VideoViewHolder) holder).getPlayIcon().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AliyunPlayerManager.instance.release();
    }

    /**
     * Cached between taps, so a dialog is only built again when the author state changes.
     */
    public ShareHelper shareDialog;
    /**
     * Records the isAuthor value the cached dialog was built with; the delete option depends on
     * it, so a change forces a rebuild.
     */
    private boolean shareDialogIsAuthor;

    public final void share() {
        try {
            // Everything is read from the item on the current page; any exception thrown while
            // assembling the share data is caught at the end and only printed, which ends the
            // method.
            final PaiNewDetailEntity paiNewDetailEntity = adapter.getItem(layoutManager.getCurrentPosition());
            String shareBthContent = paiNewDetailEntity.getTarget_id() + "";
            // When the share data has no title, one is built from the author's name and the
            // configured pai name.
            String contentTitle = TextUtils.isEmpty(paiNewDetailEntity.getShare().getTitle()) ? "来自" + paiNewDetailEntity.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(context) : paiNewDetailEntity.getShare().getTitle();
            String sharePageUrl = paiNewDetailEntity.getShare().getUrl();
            boolean isAuthor = UserDataUtils.getInstance().isLogin() && paiNewDetailEntity.getAuthor().getUser_id() == UserDataUtils.getInstance().getUid();
            int shareRedId = paiNewDetailEntity.getRedpackage() != null ? paiNewDetailEntity.getRedpackage().getId() : 0;
            int shareRedStatus = paiNewDetailEntity.getRedpackage() != null ? paiNewDetailEntity.getRedpackage().getStatus() : 0;
            // The add-red-packet option shows only to a logged-in author when the switch is 1 and
            // the red packet status is 0; e.g. with status 2 the option is hidden and the dialog
            // is told a red packet exists.
            boolean isShowSetUpFav = isAuthor && ConfigProvider.getInstance().getShareRedPacketSwitch() == 1 && shareRedStatus == 0;
            // A cached dialog is reused while the author flag is unchanged; only its red packet
            // options are updated for the current video.
            if (shareDialog == null || shareDialogIsAuthor != isAuthor) {
                ShareHelper.Builder builder = new ShareHelper.Builder(context, 1);
                builder.setShowCollect(true);
                builder.setShowReport(true);
                builder.setShowManage(AppSettings.getInstance().getIsAdmin() == 1);
                builder.setShowDelete(isAuthor);
                builder.setShowAddRedPacket(isShowSetUpFav);
                builder.setHasRedPacket(shareRedStatus != 0);
                builder.setShowSaveVideo(true);
                shareDialog = builder.build();
                shareDialogIsAuthor = isAuthor;
            } else {
                shareDialog.updateRedPacketState(isShowSetUpFav, shareRedStatus != 0);
            }
            ShareEntity shareEntity = new ShareEntity(shareBthContent, contentTitle, sharePageUrl, paiNewDetailEntity.getContent(), paiNewDetailEntity.getShare().getImage(),
                    1, shareRedId, shareRedStatus, 1, paiNewDetailEntity.getShare().getDirect());
            shareEntity.setWxParams(paiNewDetailEntity.getShare().getWxMiniProgram());
            LocalShareEntity localShareEntity = new LocalShareEntity(shareBthContent, sharePageUrl, 1, shareRedId,
                    shareRedStatus, paiNewDetailEntity.getIs_collected(), null);
            localShareEntity.setReportUid(paiNewDetailEntity.getAuthor().getUser_id());
            localShareEntity.setReportType(1);
            localShareEntity.setReportBelongId(paiNewDetailEntity.getTarget_id());
            // The save-video option uses the download URL of the first attachment.
            localShareEntity.setVideoUrl(paiNewDetailEntity.getAttaches().get(0).getDown_url());
            localShareEntity.setPid(shareRedId);
            shareDialog.share(shareEntity, localShareEntity, null);
            // The listener is replaced on every call, so its callbacks refer to the video that was
            // current when share was tapped.
            shareDialog.setShareListener(new ShareListener() {
                @Override
                public void onCollect(int isCollected) {
                    super.onCollect(isCollected);
                    // Updating the entity keeps the collect state right the next time share builds
                    // a LocalShareEntity for it.
                    paiNewDetailEntity.setIs_collected(isCollected);
                }

                @Override
                public void onDelete() {
                    super.onDelete();
                    // Other screens learn of the delete through this event before this screen
                    // updates itself.
                    EventDispatcher.dispatchPaiDeleteEvent(paiNewDetailEntity.getTarget_id());
                    // Deleting the only video, or the first page, closes the screen. Otherwise the
                    // list scrolls back one page and onPageSelected removes the deleted video.
                    if (adapter.getData().size() == 1 || layoutManager.getCurrentPosition() == 0) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Scrolls to the page before the deleted one; e.g. deleting at position 3
                        // scrolls to 2, and onPageSelected(2) then removes position 3.
                        recyclerView.smoothScrollToPosition(adapter.getData().indexOf(paiNewDetailEntity) - 1);
                        autoScroll = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
