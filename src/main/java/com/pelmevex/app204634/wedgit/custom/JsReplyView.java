/*
 * Presents a bottom-sheet reply composer for a thread or a web page and collects text, emoji,
 * @mentions, an anonymous flag and image or video attachments. Each picked file starts uploading
 * at once, and its UploadManager in myListenerMap records the upload status and result. The
 * adapter draws each cell from that state and registers its holder so later upload callbacks
 * redraw the same cell. Send runs a fixed chain: login, upload state and content checks, then a
 * forbid check, an optional filter check, and doPublish. doPublish either posts the reply over
 * Retrofit (isAndroid) or hands a JsReplyData back to the web view through FunctionCallback.
 * showReplyView must supply the ReplyConfig before the view is created, or the dialog closes
 * itself.
 */
package com.pelmevex.app204634.wedgit.custom;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.apiservice.OtherService;
import com.pelmevex.app204634.apiservice.UserService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.ForbidEntity;
import com.pelmevex.app204634.entity.HasFilterEntity;
import com.pelmevex.app204634.entity.JsReplyData;
import com.pelmevex.app204634.entity.forum.CustomReplyEntity;
import com.pelmevex.app204634.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.event.forum.CustomForumReplyEvent;
import com.pelmevex.app204634.event.my.SelectContactsEvent;
import com.pelmevex.app204634.event.post.ForumReplySuccessEvent;
import com.pelmevex.app204634.js.FunctionCallback;
import com.pelmevex.app204634.util.ConfigUtils;
import com.pelmevex.app204634.util.DeviceUtil;
import com.pelmevex.app204634.util.IntentUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.wedgit.CircleIndicator;
import com.pelmevex.app204634.wedgit.PasteEditText;
import com.pelmevex.app204634.wedgit.ReplyEmojiPagerAdapter;
import com.pelmevex.app204634.wedgit.WrapContentHeightViewPager;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.QiNiuUploader;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.QiNiuMediaInfoEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.MapProviderManager;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.base.tondun.TDUtils;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.dbhelper.wedgit.RObject;
import com.miterix.qfwebview.IWebView;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.GlobalThreadPool;
import com.miterix.utilslibrary.KeyboardUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.ImageCompressUtil;
import com.miterix.utilslibrary.video.VideoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * A fragment dialog that showReplyView adds to a FragmentManager under the config's string as tag.
 * It listens on the application bus for SelectContactsEvent from onCreateView until onDestroy.
 */
public class JsReplyView extends DialogFragment {

    /**
     * Used twice: onTextChanged opens the contact picker when this character is typed, and onEvent
     * deletes a typed one before inserting the picked mention.
     */
    private static final char AT = '@';
    /**
     * Assigned only in showReplyView and never written to the saved state, so a fragment created
     * any other way has a null config and onCreateView dismisses it.
     */
    private ReplyConfig config;
    /**
     * Receives the JS comment callback in doPublish's non-isAndroid branch; it is not used when
     * isAndroid is true.
     */
    private IWebView iWebView;

    @BindView(R.id.imv_size)
    ImageView imvSize;
    @BindView(R.id.tv_page_title_pre)
    TextView tvPageTitlePre;
    @BindView(R.id.tv_page_title_after)
    TextView tvPageTitleAfter;
    @BindView(R.id.tv_send)
    RTextView tvSend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imv_image)
    ImageView imvImage;
    @BindView(R.id.imv_video)
    ImageView imvVideo;
    @BindView(R.id.imv_at)
    ImageView imvAt;
    @BindView(R.id.ll_niming)
    RTextView ll_niming;
    @BindView(R.id.et_reply)
    PasteEditText etReply;
    @BindView(R.id.imv_emoji)
    ImageView imvEmoji;
    @BindView(R.id.emoji_viewpager)
    WrapContentHeightViewPager emojiViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.rl_emoji_root)
    RelativeLayout RlEmojiRoot;
    /**
     * The non-cancelable spinner for sending. It is shown on a send tap and closed when the forbid
     * check fails, or in onAfter of the publish request.
     */
    private ProgressDialog mDialog;
    /**
     * Built lazily by showProgress and separate from mDialog, so the two spinners never share a
     * message.
     */
    private ProgressDialog progressDialog;

    /**
     * Records whether the editor is in the fixed 230 dp tall mode; initSizeChange flips it after
     * each tap.
     */
    private boolean isBigger = false;

    /**
     * Sets the display order of the attachment strip and the order of media in the published
     * payload. Drags reorder it in place, and resetData swaps in a fresh list instead of clearing
     * it.
     */
    private List<FileEntity> mAttaches = new ArrayList<>();
    /**
     * Reads mAttaches and myListenerMap directly through the enclosing instance, so it always sees
     * the current list object.
     */
    private AttachAdapter attachAdapter = new AttachAdapter();


    /**
     * Posted with a 200 ms delay from onResume, showReplyView and onEvent, so the keyboard is
     * requested after the dialog window and editor are ready.
     */
    private Runnable runnableShowKeyboard = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showKeybord(etReply);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment.
     */
    private Handler handler = new Handler();
    private OnReplyListener mOnReplyListener;
    /**
     * When false, the next text change skips the @ picker and sets this back to true, so exactly
     * one change is suppressed. onCreateDialog sets it.
     */
    private boolean mIsShowAt = true;
    private int mOldReplyId = 0;

    //定位
    private String mLatitude = "", mLongitude = "", address = "";

    /**
     * The progress dialog and bus registration come before the config check. A dismissed instance
     * is therefore still registered and is unregistered in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.js_reply_component, container, false);
        ButterKnife.bind(this, view);
        MyApplication.getBus().register(this);
        mDialog = BaseProgressDialogFactory.getProgressDialog(getContext());
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("评论发布中...");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Every init method below dereferences config, so without it the dialog closes and only
        // the bare inflated layout is returned.
        if (config == null) {
            dismiss();
            return view;
        }
        // Each init reads config; initEdit and the send button also read mAttaches, which is empty
        // at this point.
        initSizeChange();
        initTitle();
        initRecyclerView();
        initAttach();
        initEmoji();
        initAt();
        initNiMing();
        initEdit();
        initSend();
        initLocation();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initSizeChange() {
        // Each tap swaps modes. For example, the first tap (isBigger false) fixes the height at
        // 230 dp and shows the no-expand icon; the second returns to wrap content capped by
        // js_reply_et_max_height.
        imvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBigger) {
                    // The collapsed mode re-applies the max height so that wrap content stops
                    // growing at the dimension value instead of following the text.
                    etReply.setMaxHeight((int) getContext().getResources().getDimension(R.dimen.js_reply_et_max_height));
                    ViewGroup.LayoutParams layoutParams = etReply.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    etReply.setLayoutParams(layoutParams);
                    imvSize.setImageResource(R.mipmap.ic_dimiss);
                } else {
                    ViewGroup.LayoutParams layoutParams = etReply.getLayoutParams();
                    layoutParams.height = DeviceUtils.dp2px(getContext(), 230);
                    etReply.setLayoutParams(layoutParams);
                    imvSize.setImageResource(R.mipmap.ic_noexpand);
                }
                isBigger = !isBigger;
            }
        });
    }

    private void initTitle() {
        tvPageTitlePre.setText(config.page_title_pre);
        tvPageTitleAfter.setText(config.page_title_after);
    }

    private void initRecyclerView() {
        // Swipe flags are 0, so onSwiped below is never reached; the horizontal layout makes left
        // and right the reorder direction.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 只支持左右拖动, 不支持滑动
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // 得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                // 拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();
                // Moves the dragged item with adjacent swaps so the items in between shift by one.
                // For example, [A,B,C] from 0 to 2 gives [B,A,C] and then [B,C,A]. A single
                // swap(0,2) would give [C,B,A] and not match notifyItemMoved.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mAttaches, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mAttaches, i, i - 1);
                    }
                }
                // The data is already reordered, so the adapter is only told to animate. Returning
                // true accepts the move so the helper keeps calling onMove as the drag continues.
                attachAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        // The helper is attached after the adapter and layout manager are set so that drag
        // positions map onto the live list.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(attachAdapter);
        helper.attachToRecyclerView(recyclerView);
    }

    private void initAttach() {
        // config.attach selects the buttons: 1 is image only, 2 is video only, 3 is both, and any
        // other value hides both. The video button may be changed again by the fromType block
        // below.
        switch (config.attach) {
            default:
                //都隐藏
                imvImage.setVisibility(View.GONE);
                imvVideo.setVisibility(View.GONE);
                break;
            case 1:
                imvImage.setVisibility(View.VISIBLE);
                imvVideo.setVisibility(View.GONE);
                break;
            case 2:
                //显示视频
                imvImage.setVisibility(View.GONE);
                imvVideo.setVisibility(View.VISIBLE);
                break;
            case 3:
                //都显示
                imvImage.setVisibility(View.VISIBLE);
                imvVideo.setVisibility(View.VISIBLE);
                break;
        }

        imvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker (model 0) capped at the options' upload count. Results go
                // to notifyDataChanged, which starts their uploads right away.
                PictureSelector.create()
                        .setChoosePicModel(0)
                        .setChooseOriginOpen(false)
                        .setNeedPictureSelectHelpCompress(false)
                        .setShowRecord(false)
                        .setPhotoNum(config.getOptions().getUploadNum())
                        .setShowTakePhoto(config.getOptions().isShowCamera())
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntities) {
                                LogUtils.d("jsReply image-->" + fileEntities.toString());
                                notifyDataChanged(fileEntities);
                            }
                        });
            }
        });

        imvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the video picker (model 1) with photos hidden and no jump to the record
                // page; no count cap is set here.
                PictureSelector.create()
                        .setChoosePicModel(1)
                        .setGotoRecordPage(false)
                        .setChooseOriginOpen(false)
                        .setNeedPictureSelectHelpCompress(false)
                        .setShowPhoto(false)
                        .setShowTakePhoto(config.getOptions().isShowCamera())
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> fileEntities) {
                                LogUtils.d("jsReply video-->" + fileEntities.toString());
                                notifyDataChanged(fileEntities);
                            }
                        });
            }
        });
        // Last word on the video button. For FROM_VIDEO it is shown only when short-video upload
        // is on and isReplyAuthor is true, and left as initAttach set it when replying to someone
        // else. Other types show it whenever forum upload is on, except FROM_CUSTOM, which keeps
        // config.attach's choice. Example: attach 1 with fromType FROM and forum upload on ends
        // with both buttons visible.
        if (fromType == FromType.FROM_VIDEO) {
            if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.PAI)) {
                if (isReplyAuthor){
                    imvVideo.setVisibility(View.VISIBLE);
                }
            } else {
                imvVideo.setVisibility(View.GONE);
            }
        } else if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
            if (fromType != FromType.FROM_CUSTOM) {
                imvVideo.setVisibility(View.VISIBLE);
            }
        } else {
            imvVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads are started before the files enter mAttaches. uploadQiNiu skips a file already
     * present as a map key, but addAll still appends it, so a repeated pick shows twice and shares
     * one upload.
     */
    private void notifyDataChanged(List<FileEntity> fileEntities) {
        for (FileEntity fileEntity : fileEntities) {
            uploadQiNiu(fileEntity);
        }
        mAttaches.addAll(fileEntities);
        // Any attachment is enough to enable send even with empty text, matching the rule in
        // onTextChanged.
        if (mAttaches.size() > 0) {
            tvSend.setEnabled(true);
        }
        attachAdapter.notifyDataSetChanged();
    }

    /**
     * Each cell is drawn from its UploadManager's status and then handed to that manager, so later
     * progress callbacks draw into the cell currently bound.
     */
    class AttachAdapter extends RecyclerView.Adapter<BaseView> {
        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(getContext()).inflate(R.layout.item_js_reply_attach, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position) {
            FileEntity fileEntity = mAttaches.get(position);
            ImageView sdvAttach = holder.getView(R.id.sdv_attach);
            ImageView imvCenter = holder.getView(R.id.imv_center);
            ImageView imvDelete = holder.getView(R.id.imv_delete);
            JsReplyProgressBar progressBar = holder.getView(R.id.progressBar);
            // The manager can be absent after resetData or a delete; the cell then shows only the
            // thumbnail with no status overlay.
            UploadManager uploadManager = myListenerMap.get(fileEntity);
            QfImage.INSTANCE.loadImage(sdvAttach, fileEntity.getPath());
            if (uploadManager != null) {
                switch (uploadManager.uploadStatus) {
                    // Only visibility is set here; the bar's value is written by MyGetUrlListener
                    // callbacks and by compressAndUpload.
                    case UploadStatus.ING:
                        progressBar.setVisibility(View.VISIBLE);
                        imvCenter.setVisibility(View.GONE);
                        break;
                    case UploadStatus.FAILURE: {
                        // A failed item shows the resend icon; tapping it calls startUpload, which
                        // builds a fresh listener and sets the status back to ING.
                        imvCenter.setImageResource(R.mipmap.ic_js_attach_resend);
                        imvCenter.setVisibility(View.VISIBLE);
                        imvCenter.setClickable(true);
                        imvCenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploadManager.startUpload();
                            }
                        });
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    case UploadStatus.SUCCESS: {
                        imvCenter.setClickable(false);
                        // Type 2 files get a play icon once uploaded; other types show no center
                        // icon.
                        if (fileEntity.getType() == 2) {
                            imvCenter.setImageResource(R.mipmap.ic_js_reply_attach_play);
                            imvCenter.setVisibility(View.VISIBLE);
                        } else {
                            imvCenter.setVisibility(View.GONE);
                        }
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    // Status 0, meaning startUpload has not run, only disables the center icon.
                    default:
                        imvCenter.setClickable(false);
                }

                // Done after the status is drawn so the manager's next callback updates this
                // holder and not one it drew into before recycling.
                uploadManager.setViewHolder(holder);
            }
            imvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is found at click time because deletes and drags shift positions
                    // after binding. Removing the map entry also drops the item from the upload
                    // checks. Example: [A,B,C] without B gives removedPosition 1 and rebinds range
                    // (1, 2 − 1 = 1), which is C.
                    int removedPosition = mAttaches.indexOf(fileEntity);
                    mAttaches.remove(fileEntity);
                    myListenerMap.remove(fileEntity);
                    if (mAttaches.size() == 0) {
                        tvSend.setEnabled(false);
                    }
                    notifyItemRemoved(removedPosition);
                    notifyItemRangeChanged(removedPosition, mAttaches.size() - removedPosition);
                }
            });

            sdvAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the preview list from every attachment in the current order, using
                    // local paths as both the small and big URL.
                    ArrayList<AttachesEntity> fileImageList = new ArrayList<>();
                    for (FileEntity fileEntityObj : mAttaches) {
                        final AttachesEntity attachesEntity = new AttachesEntity();
                        attachesEntity.setUrl(fileEntityObj.getPath());
                        attachesEntity.setBig_url(fileEntityObj.getPath());
                        attachesEntity.setType(fileEntityObj.getType());
                        // Images are only bounds-decoded, which fills outWidth and outHeight
                        // without loading pixels; every other type is read as a video for its
                        // size.
                        if (fileEntityObj.getType() == 0) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(fileEntityObj.getPath(), options);
                            attachesEntity.setWidth(options.outWidth);
                            attachesEntity.setHeight(options.outHeight);
                        } else {
                            PLMediaFile plMediaFile = new PLMediaFile(fileEntityObj.getPath());
                            // A 90 or 270 degree rotation swaps the sides, so a 1920x1080 clip
                            // rotated 90 is reported as 1080 wide and 1920 high.
                            if (plMediaFile.getVideoRotation() == 90 || plMediaFile.getVideoRotation() == 270) {
                                attachesEntity.setWidth(plMediaFile.getVideoHeight());
                                attachesEntity.setHeight(plMediaFile.getVideoWidth());
                            } else {
                                attachesEntity.setWidth(plMediaFile.getVideoWidth());
                                attachesEntity.setHeight(plMediaFile.getVideoHeight());
                            }
                        }
                        // Only type 2 gets video_url, which marks the entry as playable in the
                        // preview.
                        if (fileEntityObj.getType() == 2) {
                            attachesEntity.setVideo_url(fileEntityObj.getPath());
                        }
                        fileImageList.add(attachesEntity);
                    }
                    Intent intent = new Intent(getContext(), PhotoSeeAndSaveActivity.class);
                    intent.putExtra("show_save", false);
                    intent.putExtra("show_hint", false);
                    intent.putExtra("show_num", true);
                    // The preview opens at the tapped holder's current adapter position, which
                    // stays correct after drags.
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("photo_list", fileImageList);
                    startActivity(intent);
                }
            });

        }


        @Override
        public int getItemCount() {
            return mAttaches.size();
        }
    }

    /**
     * Holds one UploadManager per attachment and is the only source for the send-time upload
     * checks and the published media. Entries are removed on delete and cleared by resetData.
     */
    private Map<FileEntity, UploadManager> myListenerMap = new HashMap<>();


    private void uploadQiNiu(FileEntity fileEntity) {
        // Only the first request for a file creates and starts a manager; retries call startUpload
        // on the existing manager directly.
        if (!myListenerMap.containsKey(fileEntity)) {
            UploadManager myGetUrlListener = new UploadManager(fileEntity);
            myGetUrlListener.startUpload();
            myListenerMap.put(fileEntity, myGetUrlListener);
        }
    }

    /**
     * Images are compressed on a pool thread, and the upload then starts from the main thread.
     * Videos are transcoded first when VideoUtils says so; otherwise they are uploaded from the
     * pool thread as they are. Either path reports through getUrlListener.
     */
    private void compressAndUpload(final FileEntity mFileEntity, final MyGetUrlListener getUrlListener) {
        if (mFileEntity.getType() == 0) {
            //压缩
            GlobalThreadPool.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    JsUploadOptions options = config.getOptions();
                    // Without options, quality 80 and max size 0 are passed to the compressor.
                    int compressOption = options == null ? 80 : options.getCompressOption();
                    String path = ImageCompressUtil.compressImage(mFileEntity.getPath(), AppConfig.TEMP, compressOption, options == null ? 0 : options.getPicMaxSize());
                    // Posting to tvSend moves the view updates and the upload start onto the main
                    // thread.
                    tvSend.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getUrlListener.getHolder() != null) {
                                ImageView imvCenter = getUrlListener.getHolder().getView(R.id.imv_center);
                                JsReplyProgressBar progressBar = getUrlListener.getHolder().getView(R.id.progressBar);
                                imvCenter.setClickable(false);
                                imvCenter.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                // Compression counts as the first half, so the bar jumps to 50 and
                                // onProgress maps upload progress into 50–100.
                                progressBar.setProgress(50);
                            }
                            // Uploads the compressed path, not the original. The media kind
                            // argument is 0 for type 0 files and 1 for all others.
                            QiNiuUploader.INSTANCE.getTokenAndGetUrl(Position.FORUM, config.attach_type, mFileEntity.getType() == 0 ? 0 : 1, path, mFileEntity.getType() == 0 ? 800 : 0, getUrlListener);
                        }
                    });
                }
            });


        } else {
            GlobalThreadPool.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    String videoPath = mFileEntity.getPath();
                    // Stored on the listener so onProgress knows whether upload progress fills the
                    // whole bar or only the second half.
                    getUrlListener.isVideoNeedCompress = VideoUtils.isVideoNeedCompress(videoPath);
                    if (getUrlListener.isVideoNeedCompress) {
                        // The timestamp keeps each transcode output path distinct.
                        String outPutPath = AppConfig.VIDEO_LOCAL_FOLDER + "crop_comp" + System.currentTimeMillis() + ".mp4";  // 转码保存的目标地址

                        PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(ApplicationUtils.getApp(), videoPath, outPutPath);

                        PLMediaFile plMediaFile = new PLMediaFile(videoPath);

                        // The target size is derived from the source width and height, with 960
                        // passed as the third argument.
                        Pair<Integer, Integer> videoSize = VideoUtils.getTargetPublishVideoSize(plMediaFile.getVideoWidth(), plMediaFile.getVideoHeight(), 960);

                        int videoBitrate = VideoUtils.getTargetBitrate(plMediaFile.getVideoBitrate());

                        mShortVideoTranscoder.transcode(videoSize.first, videoSize.second, videoBitrate, new PLVideoSaveListener() {
                            @Override
                            public void onSaveVideoSuccess(final String s) {
                                tvSend.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        QiNiuUploader.INSTANCE.getTokenAndGetUrl(Position.FORUM, config.attach_type, mFileEntity.getType() == 0 ? 0 : 1, s, mFileEntity.getType() == 0 ? 800 : 0, getUrlListener);
                                    }
                                });

                            }

                            @Override
                            public void onSaveVideoFailed(int i) {
                                tvSend.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A transcode failure goes through the same onFailure as
                                        // an upload failure, so the item shows the resend icon and
                                        // its status becomes FAILURE.
                                        getUrlListener.onFailure("视频压缩失败 code:" + i);
                                    }
                                });
                            }

                            @Override
                            public void onSaveVideoCanceled() {

                            }

                            @Override
                            public void onProgressUpdate(final float v) {
                                // 压缩进度只占总进度的前一半
                                tvSend.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getUrlListener.getHolder() != null) {
                                            ImageView imvCenter = getUrlListener.getHolder().getView(R.id.imv_center);
                                            JsReplyProgressBar progressBar = getUrlListener.getHolder().getView(R.id.progressBar);
                                            imvCenter.setClickable(false);
                                            imvCenter.setVisibility(View.GONE);
                                            progressBar.setVisibility(View.VISIBLE);
                                            // Transcode progress v runs 0–1 and fills the first
                                            // half, so v = 0.6 gives (int)(60 / 2) = 30.
                                            int progress = (int) (v * 100 / 2);
                                            LogUtils.d("onProgressUpdate progress-->" + progress);
                                            progressBar.setProgress(progress);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // The original file is uploaded from the worker thread, and
                        // isVideoNeedCompress is false, so upload progress uses the full 0–100
                        // range.
                        QiNiuUploader.INSTANCE.getTokenAndGetUrl(Position.FORUM, config.attach_type, mFileEntity.getType() == 0 ? 0 : 1, mFileEntity.getPath(), mFileEntity.getType() == 0 ? 800 : 0, getUrlListener);
                    }
                }
            });
        }
    }

    /**
     * Tracks one attachment: status 0 until startUpload, then ING, then SUCCESS or FAILURE from
     * its listener. It keeps the uploaded media info that doPublish and attachToJsCallback read.
     */
    class UploadManager {
        private FileEntity fileEntity;
        private int uploadStatus;
        private BaseView baseView;
        private QiNiuMediaInfoEntity jsUploadCallBack;
        private MyGetUrlListener getUrlListener;

        public UploadManager(FileEntity fileEntity) {
            this.fileEntity = fileEntity;
        }

        public void startUpload() {
            // Each start builds a new listener subclass, so a retry does not reuse the failed
            // attempt's listener or its flags.
            getUrlListener = new MyGetUrlListener(fileEntity) {
                @Override
                public void onSuccess(QiNiuMediaInfoEntity entity) {
                    super.onSuccess(entity);
                    // The status is written after super.onSuccess has redrawn the cell, and the
                    // bar is reset to 0 for any later redraw.
                    uploadStatus = UploadStatus.SUCCESS;
                    if (baseView != null) {
                        JsReplyProgressBar progressBar = baseView.getView(R.id.progressBar);
                        progressBar.setProgress(0);
                    }
                    // The result is copied with type forced to 0 for images and 1 for every other
                    // file type, so a type 2 video is published as 1.
                    jsUploadCallBack = new QiNiuMediaInfoEntity(entity.getKey()
                            , entity.getWidth()
                            , entity.getHeight()
                            , entity.getUrl()
                            , entity.getThumbnailUrl()
                            , (fileEntity.getType() == 0) ? 0 : 1
                    );
                }

                @Override
                public void onFailure(String errorMsg) {
                    super.onFailure(errorMsg);
                    uploadStatus = UploadStatus.FAILURE;
                    if (baseView != null) {
                        JsReplyProgressBar progressBar = baseView.getView(R.id.progressBar);
                        progressBar.setProgress(0);
                    }
                }
            };
            // The status becomes ING before work is queued, so a send tap during compression
            // already sees the upload as running.
            uploadStatus = UploadStatus.ING;
            // A retry carries the currently bound holder over to the new listener so its progress
            // appears in the visible cell.
            if (baseView != null) {
                getUrlListener.setBaseView(baseView);
            }
            compressAndUpload(fileEntity, getUrlListener);
        }

        public void setViewHolder(BaseView baseView) {
            // getUrlListener is set because uploadQiNiu runs startUpload before storing the
            // manager, so any manager the adapter finds has started.
            this.baseView = baseView;
            getUrlListener.setBaseView(baseView);
        }

        public int getUploadStatus() {
            return uploadStatus;
        }

        public QiNiuMediaInfoEntity getJsUploadCallBack() {
            return jsUploadCallBack;
        }
    }

    /**
     * Draws upload state into the holder when one is set; with no holder only the logging runs,
     * while UploadManager's subclass still records the status.
     */
    class MyGetUrlListener implements QiNiuUploader.GetUrlListener {
        private BaseView holder;
        private FileEntity fileEntity;
        /**
         * Written on the pool thread in compressAndUpload before any upload starts, and read by
         * onProgress.
         */
        public boolean isVideoNeedCompress;

        public MyGetUrlListener(FileEntity fileEntity) {
            this.fileEntity = fileEntity;
        }

        public void setBaseView(BaseView holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(QiNiuMediaInfoEntity entity) {
            LogUtils.d("jsReplyView :onSuccess");
            if (holder != null) {
                ImageView imvCenter = holder.getView(R.id.imv_center);
                JsReplyProgressBar progressBar = holder.getView(R.id.progressBar);
                imvCenter.setClickable(false);
                progressBar.setVisibility(View.GONE);
                if (fileEntity.getType() == 2) {
                    imvCenter.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imvCenter.setVisibility(View.VISIBLE);
                } else {
                    imvCenter.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onProgress(int progress) {
            LogUtils.d("jsReplyView :progress-->" + progress);
            if (holder != null) {
                ImageView imvCenter = holder.getView(R.id.imv_center);
                JsReplyProgressBar progressBar = holder.getView(R.id.progressBar);
                imvCenter.setClickable(false);
                imvCenter.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (fileEntity.getType() == 0) {
                    // Images were compressed first, so upload progress fills the second half: 40
                    // gives 50 + 20 = 70, and 100 gives 100.
                    progressBar.setProgress((int) (50 + progress / 2.0f));
                } else {
                    if (isVideoNeedCompress) {
                        progressBar.setProgress((int) (50 + progress / 2.0f));
                    } else {
                        // An uncompressed video had no first stage, so upload progress is shown as
                        // it is.
                        progressBar.setProgress(progress);
                    }
                }

            }
        }

        @Override
        public void onFailure(String errorMsg) {
            LogUtils.d("jsReplyView :onFailure");
            if (holder != null) {
                ImageView imvCenter = holder.getView(R.id.imv_center);
                JsReplyProgressBar progressBar = holder.getView(R.id.progressBar);
                // Turns the center into a clickable resend icon and hides the bar, the same look
                // onBindViewHolder gives a FAILURE item.
                imvCenter.setVisibility(View.VISIBLE);
                imvCenter.setImageResource(R.mipmap.ic_js_attach_resend);
                imvCenter.setClickable(true);
                progressBar.setVisibility(View.GONE);
                imvCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the manager up again at click time; if the item was deleted in the
                        // meantime this lookup returns null and the tap does nothing.
                        UploadManager uploadManager = myListenerMap.get(fileEntity);
                        if (uploadManager != null) {
                            uploadManager.startUpload();
                        }
                    }
                });
            }
        }

        public BaseView getHolder() {
            return holder;
        }
    }


    private void initNiMing() {
        // hideUser 0 hides the toggle, 1 shows it off, and 2 shows it on; other values leave the
        // layout's visibility and isNiMing false.
        ll_niming.setText(ConfigHelper.getAnonymous(getActivity()));
        switch (config.hideUser) {
            case 0:
                ll_niming.setVisibility(View.GONE);
                break;
            case 1:
                ll_niming.setVisibility(View.VISIBLE);
                setNiMing(false);
                break;
            case 2:
                ll_niming.setVisibility(View.VISIBLE);
                setNiMing(true);
                break;
        }
        ll_niming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNiMing(!isNiMing);
            }
        });
    }

    /**
     * Read only in initAttach for FROM_VIDEO, so it takes effect only when set before the view is
     * created.
     */
    private boolean isReplyAuthor = true;

    public void setReplyAuthor(boolean replyAuthor) {
        isReplyAuthor = replyAuthor;
    }

    private void setNiMing(boolean niMing) {
        // The flag set here is what doPublish sends as is_anonymous, anonymous or hide_user; the
        // icon only mirrors it.
        isNiMing = niMing;
        if (isNiMing) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.niming_selected);
            ll_niming.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.niming_normal);
            ll_niming.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        }
    }

    private void initEmoji() {
        // The pager is built even when the button is hidden; the adapter gets etReply so picked
        // emoji go straight into the editor.
        if (config.isNeedEmoticon()) {
            imvEmoji.setVisibility(View.VISIBLE);
        } else {
            imvEmoji.setVisibility(View.GONE);
        }
        ReplyEmojiPagerAdapter mAdapter = new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply);
        emojiViewpager.setAdapter(mAdapter);
        circleIndicator.setViewPager(emojiViewpager);

        imvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel and the keyboard are exclusive: opening the panel hides the keyboard,
                // and closing it shows the keyboard again.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                    KeyboardUtils.showKeybord(etReply);
                } else {
                    RlEmojiRoot.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(etReply);
                }
            }
        });
    }

    private void initAt() {
        if (config.isNeedAt()) {
            imvAt.setVisibility(View.VISIBLE);
        } else {
            imvAt.setVisibility(View.GONE);
        }

        imvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact picker is tagged with this class's full name; the pick comes back as
                // a SelectContactsEvent that onEvent matches by that name.
                IntentUtils.selectContact(getContext(), JsReplyView.this.getClass().getName());
            }
        });
    }

    private void initEdit() {
        // content 0 hides the editor, leaving attachments as the only way to enable send.
        if (config.content == 0) {
            etReply.setVisibility(View.GONE);
        } else {
            etReply.setVisibility(View.VISIBLE);
        }
        // The hint is prefixed with a space.
        etReply.setHint(" " + config.contentPlaceholder);
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled when there is text or at least one attachment. The null and
                // context checks cover callbacks after the view is gone.
                if (StringUtils.isEmpty(etReply.getText().toString()) && mAttaches.size() <= 0) {
                    if (tvSend != null && getContext() != null) {
                        tvSend.setEnabled(false);
                    }
                } else {
                    if (tvSend != null && getContext() != null) {
                        tvSend.setEnabled(true);
                    }
                }

                String sString = s.toString();
                if (mIsShowAt) {
                    // Opens the picker only when one '@' was just typed. For example, typing '@'
                    // after "hi" gives start 2 and count 1, so it fires. Pasting "@bob" gives
                    // count 4, so it does not.
                    if (config.isNeedAt() && !StringUtils.isEmpty(sString) && start >= 0 && start < etReply.getText().length() && sString.charAt(start) == AT && count == 1) {
                        IntentUtils.selectContact(getContext(), JsReplyView.this.getClass().getName());
                    }
                } else {
                    // The skipped change re-arms the trigger, so only one change is suppressed.
                    mIsShowAt = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus drives the keyboard: losing focus hides it and gaining focus shows it.
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(etReply);
                } else {
                    KeyboardUtils.showKeybord(etReply);
                }
            }
        });
        etReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the editor closes the emoji panel so the keyboard and panel are not both
                // open.
                if (RlEmojiRoot.getVisibility() == View.VISIBLE) {
                    RlEmojiRoot.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSend() {
        // Checks run in this order: login (only when config.login is 1), running uploads, failed
        // uploads, empty content. Then the spinner shows and the forbid check starts; on success
        // judgeHasFilter calls doPublish.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.检查登录
                if (config.login == 1 && !UserDataUtils.getInstance().isLogin()) {
                    //没登录
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                // Upload state is checked before content, so a pending or failed attachment blocks
                // sending even when text is present.
                if (isUploading()) {
                    Toast.makeText(getContext(), "文件还在上传...请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isFailure()) {
                    Toast.makeText(getContext(), "文件上传失败...请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(etReply.getText().toString()) && mAttaches.size() <= 0) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mDialog.show();
                RetrofitUtils.getInstance().creatBaseApi(UserService.class).isForbid(config.getForbid_type()).enqueue(new QfCallback<BaseEntity<ForbidEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ForbidEntity> dataBeanBaseEntity) {
                        // A zero is_forbid passes on to the filter step with the spinner still
                        // showing; otherwise the server's reason is shown.
                        if (dataBeanBaseEntity.getData().is_forbid == 0) {
                            judgeHasFilter();
                        } else {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(getContext(), dataBeanBaseEntity.getData().forbid_reason, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForbidEntity>> call, Throwable t, int code) {
                        // Request failures and other return codes close the spinner with no
                        // message here, and the dialog keeps its content.
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForbidEntity> response, int code) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        });
    }

    /**
     * Scans every manager; deleted attachments are no longer in the map and so cannot block
     * sending.
     */
    private boolean isUploading() {
        boolean isUploading = false;
        for (Map.Entry<FileEntity, UploadManager> entry : myListenerMap.entrySet()) {
            if (entry.getValue().uploadStatus == UploadStatus.ING) {
                isUploading = true;
                break;
            }
        }
        return isUploading;
    }

    /**
     * Same scan as isUploading, for FAILURE; a failed item blocks sending until it is retried or
     * deleted.
     */
    private boolean isFailure() {
        boolean isFailure = false;
        for (Map.Entry<FileEntity, UploadManager> entry : myListenerMap.entrySet()) {
            if (entry.getValue().uploadStatus == UploadStatus.FAILURE) {
                isFailure = true;
                break;
            }
        }
        return isFailure;
    }

    /**
     * 强制隐藏输入法键盘
     *
     * @param context
     */
    public static void hideSoftInput(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View v = context.getCurrentFocus();
        if (v == null) {
            v = new View(context);
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Context context, View view) {
        // A null view returns early before the input service is looked up.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private boolean isNiMing = false;

    private void callBackJsMethod() {
        // Every path that publishes goes through here from judgeHasFilter.
        doPublish();
    }

    private void doPublish() {
        // isAndroid true sends the reply to the server; false returns the data to the web page and
        // makes no request.
        if (isAndroid) {
            JSONArray mediaArray = new JSONArray();
            // Builds one media entry per attachment in display order from the manager's stored
            // upload result.
            if (mAttaches != null) {
                for (int i = 0; i < mAttaches.size(); i++) {
                    FileEntity fileEntity = mAttaches.get(i);
                    UploadManager uploadManager = myListenerMap.get(fileEntity);
                    QiNiuMediaInfoEntity jsUploadCallBack = uploadManager.getJsUploadCallBack();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("height", jsUploadCallBack.getHeight());
                    jsonObject.put("type", jsUploadCallBack.getType());
                    // FROM replies send the storage key as url; other sources send the full URL.
                    if (fromType == FromType.FROM) {
                        jsonObject.put("url", jsUploadCallBack.getKey());
                    } else {
                        jsonObject.put("url", jsUploadCallBack.getUrl());
                    }
                    jsonObject.put("width", jsUploadCallBack.getWidth());
                    mediaArray.add(jsonObject);
                }
            }
            // The reply is a one-element array serialized into the content string. For example,
            // "hi" with one image becomes an array holding one object with inputContent "hi",
            // position 0, is_anonymous and a one-entry imagePath array.
            JSONObject replyObject = new JSONObject();
            replyObject.put("position", 0);
            replyObject.put("inputContent", etReply.getText().toString());
            replyObject.put("is_anonymous", isNiMing?1:0);
            replyObject.put("imagePath", mediaArray);
            JSONArray parameterArray = new JSONArray();
            parameterArray.add(replyObject);

            // The anonymous flag is sent twice, inside content as is_anonymous and at the top
            // level as anonymous.
            Map<String, Object> paramsMap = new HashMap<>(16);
            paramsMap.put("fid", this.fid);
            paramsMap.put("tid", this.tid);
            paramsMap.put("threadtitle", this.threadTitle);
            paramsMap.put("pid", this.pid);
            paramsMap.put("quoteuid", this.r_authorid);
            paramsMap.put("touid", this.authorUid);
            paramsMap.put("content", parameterArray.toString());
            paramsMap.put("position", 3);
            // Empty strings are sent when location has not arrived or was never requested.
            paramsMap.put("lat", "" + mLatitude);
            paramsMap.put("lng", "" + mLongitude);
            paramsMap.put("mac", DeviceUtil.getMacAddress());
            paramsMap.put("device", DeviceUtil.getPhoneType());
            paramsMap.put("net", MyApplication.getNetworkName());
            paramsMap.put("product_code", "541");
            paramsMap.put("at_uid", etReply.getAtUidList());
            paramsMap.put("black_box", TDUtils.getBlackBox(getContext()));
            paramsMap.put("anonymous", (isNiMing) ? 1 : 0);
            UmengAnalyticsUtils.contentComment(this.tid + "", "帖子", this.fid + "");
            // The custom endpoint is used only when cusData exists; FROM_CUSTOM without cusData
            // falls through to the normal reply request.
            if (fromType == FromType.FROM_CUSTOM && cusData != null) {
                try {
                    // The request URL and extra parameters both come from cusData.
                    paramsMap.put("additional_params", cusData.get("additionalParams"));
                    RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestCustomReply(cusData.get("requestUrl"), paramsMap).enqueue(new QfCallback<BaseEntity<CustomReplyEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<CustomReplyEntity> baseEntity) {
                            // Success posts a CustomForumReplyEvent carrying jsTag, callbackName
                            // and the server's callback parameter, then closes and clears the
                            // composer.
                            CustomForumReplyEvent customForumReplyEvent = new CustomForumReplyEvent();
                            customForumReplyEvent.setAnonymous(isNiMing ? 1 : 0);
                            customForumReplyEvent.setTag(cusData.get("jsTag"));
                            customForumReplyEvent.setCallbackName(cusData.get("callbackName"));
                            customForumReplyEvent.setCallbackParams(baseEntity.getData().getCallbackParam());
                            MyApplication.getBus().post(customForumReplyEvent);
                            JsReplyView.this.dismiss();
                            resetData();
                        }

                        @Override
                        public void onFail(Call<BaseEntity<CustomReplyEntity>> call, Throwable t, int code) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<CustomReplyEntity> response, int code) {

                        }


                        @Override
                        public void onAfter() {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }

                        }
                    });

                } catch (Exception ex) {
                    // An exception while building or enqueuing the request closes the spinner so
                    // the composer is usable again.
                    ex.printStackTrace();
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            } else {
                RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestReplyThread(paramsMap).enqueue(new QfCallback<BaseEntity<ResultPublishForumEntity.ResultForumEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultPublishForumEntity.ResultForumEntity> baseEntity) {
                        // FROM replies clear the shared image list and post a
                        // ForumReplySuccessEvent tagged with the tid. A server tips string is
                        // shown as a long toast.
                        if (fromType == FromType.FROM) {
                            MyApplication.getAllImageList().clear();
                            int hasaffair = MyApplication.getHasaffair();
                            ForumReplySuccessEvent event = new ForumReplySuccessEvent(null, parameterArray.toString(), hasaffair, pid);
                            event.setTag("" + tid);
                            event.setTask_reply_info(baseEntity.getData().getTask_reply_info());
                            MyApplication.getBus().post(event);
                            if (baseEntity.getData() != null && !StringUtils.isEmpty(baseEntity.getData().getTips())) {
                                Toast.makeText(getContext(), baseEntity.getData().getTips(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Other sources get a success toast and an onReply(null) call.
                            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                            if (mOnReplyListener != null) {
                                mOnReplyListener.onReply(null);
                            }
                        }
                        // Dismissing before resetData clears state the closing dialog no longer
                        // shows.
                        JsReplyView.this.dismiss();
                        resetData();

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultPublishForumEntity.ResultForumEntity> response, int code) {

                    }

                    @Override
                    public void onAfter() {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }


                });
            }
            // Logged right after the request is queued, whatever its result.
            RongMediaProviderManger.getProvider().commentaryLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(this.tid), threadTitle, parameterArray.toString());
        } else {
            // No request is made here, so the spinner is closed at once and the editor's
            // abbreviated content is used.
            mDialog.dismiss();
            JsReplyData jsReplyData = new JsReplyData();
            jsReplyData.content = etReply.getAbbContent();
            jsReplyData.title = "";

            if (isNiMing) {
                jsReplyData.hide_user = 1;
            } else {
                jsReplyData.hide_user = 0;
            }

            //没附件也要传个数组
            if (mAttaches != null && mAttaches.size() != 0) {
                // The list holds the stored upload results in display order.
                jsReplyData.attaches = attachToJsCallback();
            } else {
                jsReplyData.attaches = new ArrayList<>();
            }

            jsReplyData.lat = mLatitude + "";
            jsReplyData.lng = mLongitude + "";
            jsReplyData.address = address + "";
            // Carries whatever the last successful filter check stored.
            jsReplyData.has_filter = this.has_filter;

            // Calls the JS function named in config.callBackName with status 1.
            FunctionCallback.callBackJsComment(iWebView, 1,
                    jsReplyData, config.callBackName);
            if (mOnReplyListener != null) {
                mOnReplyListener.onReply(null);
            }
            dismiss();

            resetData();
        }
    }


    /**
     * Set only by the long showReplyView overload; the short overload keeps earlier values.
     */
    private int fid;
    private int tid;
    private String pid;
    private String authorUid;
    private String r_authorid;
    private String threadTitle;

    /**
     * Maps each attachment, in display order, to its manager's stored upload result.
     */
    private List<QiNiuMediaInfoEntity> attachToJsCallback() {
        List<QiNiuMediaInfoEntity> list = new ArrayList<>();
        for (FileEntity fileEntity : mAttaches) {
            QiNiuMediaInfoEntity jsUploadCallBack = myListenerMap.get(fileEntity).getJsUploadCallBack();
            list.add(jsUploadCallBack);
        }
        return list;
    }

    /**
     * Defaults to false, which routes publishing to the web page callback.
     */
    private boolean isAndroid = false;
    /**
     * Defaults to 0, which is FROM_VIDEO.
     */
    private int fromType = 0;
    /**
     * Supplies requestUrl, additionalParams, jsTag and callbackName for the custom reply path.
     */
    private Map<String, String> cusData;


    /**
     * Holds the result of the most recent successful filter check and is read when a JsReplyData
     * is built.
     */
    int has_filter = 0;

    private void judgeHasFilter() {
        // Publishing is triggered from onAfter, so it runs whether the filter request succeeds,
        // fails or returns another code.
        if (config.isNeedFilter_type()) {
            RetrofitUtils.getInstance().creatBaseApi(OtherService.class).hasFilter(config.filter_type + "", etReply.getText().toString()).enqueue(new QfCallback<BaseEntity<HasFilterEntity>>() {
                @Override
                public void onSuc(BaseEntity<HasFilterEntity> entity) {
                    has_filter = entity.getData().has_filter;
                }

                @Override
                public void onFail(Call<BaseEntity<HasFilterEntity>> call, Throwable t, int code) {

                }

                @Override
                public void onOtherRet(BaseEntity<HasFilterEntity> response, int code) {

                }

                @Override
                public void onAfter() {
                    callBackJsMethod();
                }
            });
        } else {
            callBackJsMethod();
        }
    }


    private void initLocation() {
        // Location is fetched only when config asks for it and both fine and coarse permissions
        // are already granted; nothing here requests them.
        if (config.isNeedPosition() && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //定位
            MapProviderManager.getiMapServiceProvider().getLocation(ApplicationUtils.getTopActivity(), new LocationListener() {
                @Override
                public void locationSuccess(LocationResultEntity locationResultEntity) {
                    // The three values are stored as strings and read when a reply is sent.
                    mLatitude = locationResultEntity.getLatitude() + "";
                    mLongitude = locationResultEntity.getLongitude() + "";
                    address = locationResultEntity.getAddress() + "";
                }

                @Override
                public void locationError(String msg) {

                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On a first show etReply is still null here, so mIsShowAt keeps its value.
        if (etReply != null) {
            // When the editor holds exactly "@", the next text change will not reopen the picker.
            mIsShowAt = !"@".equals(etReply.getText().toString());
        }
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme) {
            @Override
            public void dismiss() {
                // Every close path through Dialog.dismiss hides the keyboard for the editor and
                // for the top activity's focused view.
                KeyboardUtils.hideKeyboard(etReply);
                hideSoftInput(ApplicationUtils.getTopActivity());
                super.dismiss();
            }
        };
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so this is where its size and position can be set.
        initDialogParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 延时弹出键盘
        handler.postDelayed(runnableShowKeyboard, 200);
    }

    // 设置 Dialog 属性
    private void initDialogParams() {
        // Stretches the window to the screen's pixel width, keeps the default height and pins it
        // to the bottom with the slide animation.
        Dialog dialog = getDialog();
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.AnimBottom);// 设置窗口弹出动画
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);// 设置宽度
            dialog.getWindow().setGravity(Gravity.BOTTOM);// 设置显示位置
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A tap outside closes the dialog, unlike the send spinner, which cannot be cancelled.
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
    }

    public void showReplyView(FragmentManager fragmentManager, ReplyConfig replyConfig, IWebView iWebView, boolean isAndroid, int fromType,
                              int fid, int tid, String pid, String authorUid, String r_authorid, String threadTitle, Map<String, String> cusData) {
        this.isAndroid = isAndroid;
        this.fromType = fromType;
        this.fid = fid;
        this.tid = tid;
        this.pid = pid;
        this.authorUid = authorUid;
        this.r_authorid = r_authorid;
        if (authorUid.equals(r_authorid)) {
            this.r_authorid = "0";
        }

        this.threadTitle = threadTitle;
        this.cusData = cusData;
        showReplyView(fragmentManager, replyConfig, iWebView);
    }

    /**
     * The config is stored before the fragment is added, so onCreateView sees it.
     */
    public void showReplyView(FragmentManager fragmentManager, ReplyConfig replyConfig, IWebView iWebView) {
        this.config = replyConfig;
        this.iWebView = iWebView;
        // The fragment is added only when it is not added already and no fragment uses the same
        // tag, which is replyConfig.toString().
        if (!isAdded() && fragmentManager.findFragmentByTag(replyConfig.toString()) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, replyConfig.toString() + "");
            // Allowing state loss lets the add go through even after the host has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
            handler.postDelayed(runnableShowKeyboard, 200);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this fragment in its own transaction before the normal show; any exception is
        // printed and the dialog is not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            //先移除当前fragment再显示
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetData() {
        // Clearing the text triggers the watcher, which disables send because mAttaches still
        // holds the old items at that moment.
        etReply.setText("");
        // A new list is assigned rather than cleared; the adapter reads the field, so it sees the
        // empty list on its next bind.
        mAttaches = new ArrayList<>();
        myListenerMap.clear();
    }

    private void showProgress(String desc) {
        // Created once and reused; later calls only change the message.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(desc);
        progressDialog.show();
    }

    private void dissmissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onEvent(SelectContactsEvent event) {
        // The picker was tagged with the full class name, so a suffix match accepts events for
        // this class.
        if (getClass().getName().endsWith(event.getTag())) {
            // Removes an '@' typed just before the cursor so the mention does not repeat it. For
            // example, "hi @" with the cursor at 4 checks index 3, finds '@' and deletes it.
            int currentIndex = etReply.getSelectionStart() - 1;
            String currentText = etReply.getText().toString();
            if (currentIndex >= 0 && currentIndex < currentText.length() && currentText.charAt(currentIndex) == AT) {
                etReply.getText().delete(currentIndex, currentIndex + 1);
            }
            RObject object = new RObject();
            object.setObjectRule("@");
            object.setObjectText(event.getEntity().getNickname());
            object.setUid(event.getEntity().getUser_id());

            // The mention carries the user id, which doPublish later reads through getAtUidList.
            etReply.setObject(object);
            // Brings the keyboard back after the picker closes and hides the emoji panel.
            etReply.postDelayed(runnableShowKeyboard, 200);
            RlEmojiRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, which runs even when the view dismissed
        // itself.
        MyApplication.getBus().unregister(this);
    }


    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    /**
     * Selects the video button rules in initAttach and the url field and endpoint in doPublish.
     */
    public @interface FromType {
        int FROM_VIDEO = 0;
        int FROM = 1;
        int FROM_CUSTOM = 2;
    }

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    /**
     * Status 0, which is not listed, means startUpload has not run; the adapter draws it through
     * the default case.
     */
    public @interface UploadStatus {
        int ING = 1;
        int SUCCESS = 2;
        int FAILURE = 3;
    }

}
