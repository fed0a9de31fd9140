/*
 * Runs the form for publishing a classified listing. The form's fields and settings come from a
 * locally saved draft (init) or from the server (loadData). They are handed to
 * ClassifyPublishAdapter, and each picker's answer is written back into the adapter at a list
 * position, usually currentPosition. Pickers shown as separate screens answer through the bus
 * onEvent methods, so currentPosition must be set before one is opened. Publishing runs
 * checkRequiredFields, then a server limit check, then an optional draft save and UpLoadService;
 * the service reports back through UploadEvents, and commitPublish then sends the final request.
 * commitResultEntity is shared by these steps and carries the draft cid and the sticky choice.
 */
package com.pelmevex.app204634.classify.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.activity.Chat.BaiduMapActivity;
import com.pelmevex.app204634.activity.Forum.MultipleSelectActivity;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.activity.login.SelectCountryActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app204634.classify.adapter.ClassifyPublishAdapter;
import com.pelmevex.app204634.classify.adapter.SingleSelectAdapter;
import com.pelmevex.app204634.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app204634.classify.entity.ClassifyBottomDataEntity;
import com.pelmevex.app204634.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app204634.classify.entity.ClassifyPublishBean;
import com.pelmevex.app204634.classify.entity.ClassifyPublishEntity;
import com.pelmevex.app204634.classify.entity.CommitResultEntity;
import com.pelmevex.app204634.classify.entity.OnClassifyItemClickListener;
import com.pelmevex.app204634.classify.entity.PublishCallBackEntity;
import com.pelmevex.app204634.classify.entity.PublishLimitEntity;
import com.pelmevex.app204634.entity.forum.MultiLevelEntity;
import com.pelmevex.app204634.entity.forum.SortTypeEntity;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.service.UpLoadService;
import com.miterix.dbhelper.model.ClassifyHiddenDataEntity;
import com.miterix.dbhelper.model.ClassifyPhotoEntity;
import com.miterix.dbhelper.model.ClassifyPublishTableEntity;
import com.miterix.dbhelper.model.FieldsInfoEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import app.setting.AppSettings;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.wedgit.dialog.DateTimePickerDialog;
import com.pelmevex.app204634.event.classify.NoticeMeasuredEvent;
import com.pelmevex.app204634.event.classify.ClassifyRefreshEvent;
import com.pelmevex.app204634.event.classify.ClassifyStickyEvent;
import com.cyrofen.base.util.DraftDbHelper;
import com.cyrofen.base.entity.AddressEntity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.event.UploadEvent;
import com.cyrofen.base.util.RequestHelper;
import com.pelmevex.app204634.util.ActivityStack;
import com.cyrofen.base.util.CameraLauncher;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.MessageDialog;
import com.pelmevex.app204634.wedgit.dialog.CommonTipDialog;
import com.pelmevex.app204634.wedgit.dialog.CustomDialog;
import com.cyrofen.base.util.PublishCheckHelper;
import okhttp3.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassifyPublishActivity extends BaseActivity {
    public static final String MUST = "1";
    public static final String NUM_FORMAT = "0.00";
    public RequestHelper<PublishLimitEntity> publishLimitRequest;
    /**
     * Limit set by the last selectPhotos call (9 when none is given); updateSelectedPhotos appends
     * the "add" placeholder only while the list is shorter than this.
     */
    public int maxPhotoCount;
    /**
     * 1 when the top photo list is being picked, 2 for a single row's photo list; selectPhotos,
     * onActivityResult and updateSelectedPhotos all branch on it.
     */
    public int photoType;
    /**
     * Payload given to UpLoadService. It also holds the draft cid that deleteDraft uses and the
     * sticky choice (top type, days, position, location) set by the ClassifyStickyEvent handler.
     */
    public CommitResultEntity commitResultEntity;
    /**
     * Entity handed back by the upload service in the classify_qiniu_key event; commitPublish
     * sends this one, not commitResultEntity.
     */
    public CommitResultEntity uploadResultEntity;
    public DateTimePickerDialog timePickerDialog;
    public Dialog singleSelectDialog;
    public Dialog uploadDialog;
    public ClassifyBottomSheetDialog bottomSheetDialog;
    /**
     * Percent label inside uploadDialog, looked up once in initUploadDialog and updated by
     * progress events.
     */
    public TextView tvProgress;
    /**
     * inputMobile is whatever was typed into the mobile field, captured by checkRequiredFields;
     * mobile is the account number from the server params or the draft, possibly with a national
     * prefix. checkPublishLimit compares the two.
     */
    public String inputMobile;
    public String mobile;
    public ProgressDialog progressDialog;
    public MessageDialog publishFailedDialog;
    /**
     * Extra entries from the server response or the draft; saveDraft stores them under the same
     * cid as the fields.
     */
    public List<ClassifyHiddenDataEntity> hiddenDataList;
    public ClassifyPublishBean.PublishNoticeBean publishNotice;
    public ClassifyPublishBean.ParamsBean paramsBean;
    public ClassifyBottomEntity bottomEntity;
    /**
     * True when the intent has forum_draft set; the form is then rebuilt from local tables, and no
     * network load happens.
     */
    public boolean isFromDraft;
    /**
     * Passed as is to the publish limit request; defaults to 1 when the extra is missing.
     */
    public int fromEdit;
    /**
     * need_check and get_new_refresh from the commit response, kept so the PayResultEvent handler
     * can choose the tab after payment.
     */
    public int needCheck;
    public int newRefresh;
    public LinearLayoutManager layoutManager;
    public CustomDialog limitDialog;
    public TextView publish_forum_title;
    public TextView rl_finish;
    public RecyclerView rv_content;
    public String categoryName;
    public Toolbar toolbar;
    public List<ClassifyPhotoEntity> photoList;
    public List<ClassifyPhotoEntity> itemPhotoList;
    public ClassifyPublishAdapter adapter;
    public RequestHelper<ClassifyPublishEntity> publishDataRequest;
    public RequestHelper<PublishCallBackEntity> commitRequest;
    public RequestHelper<ClassifyBottomDataEntity> bottomDataRequest;
    /**
     * categoryId and groupId are read from a VIEW link's query first, then the intent extras, and
     * are replaced by the draft's values when a draft is opened.
     */
    public int categoryId = 0;
    public int groupId = 0;
    /**
     * Adapter position that the pending picker answer belongs to; -1 until a picker is opened.
     */
    public int currentPosition = -1;
    /**
     * -1 for a new listing. Any other value is copied onto the upload result and makes the upload
     * paths delete the draft.
     */
    public int infoId = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 519) {
            try {
                // photoType 2 means a row's photos were picked, so the row list saved in
                // onPhotoAction is the one that gets updated.
                if (photoType == 2) {
                    updateSelectedPhotos(itemPhotoList);
                } else {
                    updateSelectedPhotos(photoList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitPublish, so the user is asked about the draft instead of the
        // screen closing at once.
        exitPublish();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus that initView registered, and dismisses the dialogs that may
        // still be showing so that none is left attached to a destroyed window.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        Dialog dialog = publishFailedDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogFragment fragment = bottomSheetDialog;
        if (fragment != null) {
            fragment.dismiss();
        }
        ProgressDialog loadingDialog = progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dispatches on the event tag: mu_commite carries a multi-select answer for currentPosition;
     * classify_qiniu_key brings the upload service's result, which is completed and committed;
     * upload_image_progress updates the dialog; image_upload_fail shows the retry dialog. Events
     * with any other tag are ignored.
     */
    public void onEvent(UploadEvent event) {
        if ("mu_commite".equals(event.getTag())) {
            adapter.setSelectedChoices((ArrayList) event.getSelectList(), currentPosition);
        } else if ("classify_qiniu_key".equals(event.getTag())) {
            uploadResultEntity = (CommitResultEntity) event.getCommitResultEntity();
            // The service's entity does not get the screen's ids by itself here, so category and
            // group are copied onto it before the commit request.
            uploadResultEntity.setCategoryId(categoryId);
            uploadResultEntity.setGroupId(groupId);
            int id = infoId;
            if (id != -1) {
                uploadResultEntity.setInfoId(id);
            }
            commitPublish();
            // When editing (infoId set), the draft is deleted right after the commit request
            // starts, without waiting for its answer.
            if (id != -1) {
                deleteDraft();
            }
        } else if ("upload_image_progress".equals(event.getTag())) {
            // Progress arrives as a fraction and is truncated, so 0.457 gives 45 and 1.0 gives
            // 100, which the next step turns into 99.
            int progress = (int) (event.getProgress() * 100.0);
            // 100% is only shown once the commit request succeeds
            if (progress == 100) {
                progress--;
            }
            TextView view = tvProgress;
            if (view != null) {
                view.setText(progress + "%");
            }
        } else if ("image_upload_fail".equals(event.getTag())) {
            // An edit's draft is dropped even when the upload fails, before the retry dialog is
            // shown.
            if (infoId != -1) {
                deleteDraft();
            }
            showPublishFailedDialog();
        }
    }

    /**
     * Writes the current form into the local draft tables. DBService.insertMyDraft creates the
     * draft list row and returns its cid, and every other table row (publish settings, hidden
     * data, fields and photos) is tagged with that cid, so init can read them back by the same id.
     * Each call creates a new cid, so saving twice without deleteDraft leaves two drafts.
     */
    public final void saveDraft() {
        List<FieldsInfoEntity> list = adapter.getInputFields();
        int i = 0;
        String cover;
        // The first image found becomes the draft cover
        while (true) {
            // No image field with photos leaves the draft without a cover (null).
            if (i >= list.size()) {
                cover = null;
                break;
            }
            FieldsInfoEntity entity = list.get(i);
            if ("image".equals(entity.getType()) && entity.getImages() != null && entity.getImages().size() > 0) {
                cover = ((ClassifyPhotoEntity) entity.getImages().get(0)).getUrl();
                break;
            }
            i++;
        }
        // The title is built from the field ids in the title config: one id gives that field's
        // value, two give first value + sep + second value, and any other count leaves it empty.
        // Example: values Bike and Red with sep "-" give "Bike-Red".
        String draftTitle = "";
        ClassifyPublishBean.ParamsBean.TitleBean title = paramsBean.getTitle();
        if (title != null) {
            List<String> field_ids = title.getField_ids();
            if (field_ids != null) {
                if (field_ids.size() == 1) {
                    for (int j = 0; j < list.size(); j++) {
                        if (field_ids.get(0).equals(list.get(j).getField_id())) {
                            draftTitle = list.get(j).getValue();
                            break;
                        }
                    }
                } else if (field_ids.size() == 2) {
                    for (int j = 0; j < list.size(); j++) {
                        if (field_ids.get(0).equals(list.get(j).getField_id())) {
                            draftTitle = list.get(j).getValue();
                            break;
                        }
                    }
                    for (int j = 0; j < list.size(); j++) {
                        if (field_ids.get(1).equals(list.get(j).getField_id())) {
                            draftTitle = draftTitle + title.getSep() + list.get(j).getValue();
                            break;
                        }
                    }
                }
            }
        }
        // The returned cid is also stored in commitResultEntity, so a later deleteDraft removes
        // exactly this draft.
        Long cid = DBService.insertMyDraft(2, String.valueOf(UserDataUtils.getInstance().getUid()), draftTitle,
                categoryName, cover, 0);
        commitResultEntity.setCid(cid);
        ClassifyPublishTableEntity entity = new ClassifyPublishTableEntity();
        entity.setCategoryId(categoryId);
        entity.setGroupId(this.groupId);
        // Notice data is copied only when a notice was loaded; otherwise those columns keep their
        // defaults.
        ClassifyPublishBean.PublishNoticeBean bean = publishNotice;
        if (bean != null) {
            entity.setCost(bean.getCost());
            entity.setDays(publishNotice.getDays());
            entity.setNotice(publishNotice.getNotice());
            entity.setTips(publishNotice.getTips());
        }
        entity.setTitle(categoryName);
        entity.setPublish_cost(paramsBean.getPublish_cost());
        entity.setPublish_payment(paramsBean.getPublish_payment());
        entity.setAllow_top(paramsBean.getAllow_top());
        entity.setMobile(mobile);
        entity.setCid(cid);
        // Title config is stored so that the draft title can be built again when the draft is
        // reopened and saved.
        if (paramsBean.getTitle() != null) {
            entity.setSep(paramsBean.getTitle().getSep());
            entity.setField_ids(paramsBean.getTitle().getField_ids());
        }
        DraftDbHelper.savePublishTable(entity);
        List<ClassifyHiddenDataEntity> hiddenList = hiddenDataList;
        // Hidden data is written only when there is at least one entry.
        if (hiddenList != null && hiddenList.size() > 0) {
            for (int j = 0; j < hiddenDataList.size(); j++) {
                hiddenDataList.get(j).setCid(cid);
            }
            DraftDbHelper.saveHiddenData(hiddenDataList);
        }
        // Every field gets the cid before saving, because init looks fields up by draft id.
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setCid(cid);
        }
        DraftDbHelper.saveFieldsInfo(list);
        // Each photo records its field id as typeId along with the cid, since init reads photos
        // per field with getPhotos(field id, draft id).
        for (int j = 0; j < list.size(); j++) {
            FieldsInfoEntity field = list.get(j);
            if ("image".equals(field.getType()) && field.getImages() != null) {
                for (int k = 0; k < field.getImages().size(); k++) {
                    ClassifyPhotoEntity photo = (ClassifyPhotoEntity) field.getImages().get(k);
                    photo.setTypeId(field.getField_id());
                    photo.setCid(cid);
                }
                DraftDbHelper.savePhotos(field.getImages());
            }
        }
    }

    /**
     * Wires the close button, the adapter callbacks and the scroll listener. It runs at the end of
     * init, after initView has created the adapter. Callbacks that open a picker record the row
     * position first, so the answer lands on the right row.
     */
    public final void setListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPublish();
            }
        });
        adapter.setPhotoPickListener(new ClassifyPublishAdapter.PhotoPickListener() {
            @Override
            public void onPhotoAction(int type, String maxNum, int position) {
                // Keeps the asking row and its current photos; when the picker returns,
                // onActivityResult updates this same list.
                currentPosition = position;
                photoType = type;
                itemPhotoList = adapter.getCenterPhotos(position);
                selectPhotos(maxNum);
            }
        });
        adapter.setItemClickListener(new OnClassifyItemClickListener() {
            @Override
            public void onCountryCode(int position) {
                // The chosen country comes back as a CountryDetailEntity event, and that handler
                // applies the prefix at this position.
                currentPosition = position;
                Activity activity = ClassifyPublishActivity.this;
                activity.startActivity(new Intent(activity, SelectCountryActivity.class));
            }

            @Override
            public void onPublish() {
                publish();
            }

            @Override
            public void onSelect(String title, List<String> options, ArrayList<String> selected, String value,
                    int position, int type) {
                // The value argument is not passed on; type 8 opens a multi-select screen and
                // other types the single-choice dialog (see showSelectDialog).
                showSelectDialog(title, options, selected, position, type);
            }

            @Override
            public void onSelectAddress(int position) {
                // The map opens with zero coordinates and an empty address; the chosen place comes
                // back as an AddressEntity event for this position.
                currentPosition = position;
                Intent intent = new Intent(ClassifyPublishActivity.this, BaiduMapActivity.class);
                intent.putExtra("latitude", 0);
                intent.putExtra("longitude", 0);
                intent.putExtra("address", "");
                intent.putExtra("is_send", false);
                ClassifyPublishActivity.this.startActivity(intent);
            }

            @Override
            public void onSticky(int position) {
                showStickyDialog(position);
            }

            @Override
            public void onTimeSelect(int position, String time) {
                showTimePicker(position, time);
            }
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as
                // the user starts dragging the list.
                if (newState == 1) {
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
    }

    /**
     * Starts UpLoadService with type 18 and commitResultEntity as field_value, then shows the
     * progress dialog. The service answers with UploadEvents handled in onEvent. The retry button
     * of the failure dialog calls this again with the same entity.
     */
    public final void startUploadService() {
        Intent intent = new Intent(mContext, UpLoadService.class);
        intent.putExtra("type", 18);
        intent.putExtra("field_value", commitResultEntity);
        startService(intent);
        uploadDialog.show();
    }

    public final boolean hasEdited() {
        // Reports whether anything is worth keeping as a draft: true when a field before the
        // mobile field holds a non-empty tag list, an image or a value. Otherwise true only when
        // topping is allowed and the top type is not 1, the value the sticky handler sets when no
        // option is chosen. An empty or null field list counts as not edited.
        List<FieldsInfoEntity> list = adapter.getInputFields();
        boolean result = false;
        boolean edited;
        check: {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FieldsInfoEntity entity = list.get(i);
                    // Fields from the mobile field on are not looked at
                    if ("mobile".equals(entity.getType())) {
                        break;
                    }
                    // Tag values are JSON arrays of strings, so "[]", null or unparsable text
                    // counts as not edited.
                    if ("tag".equals(entity.getType())) {
                        try {
                            List tags = JSON.parseArray(entity.getValue(), String.class);
                            if (tags == null) {
                                continue;
                            }
                            if (tags.size() <= 0) {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                    } else if ((entity.getImages() == null || entity.getImages().size() <= 0)
                            && StringUtils.isEmpty(entity.getValue())) {
                        continue;
                    }
                    edited = true;
                    break check;
                }
            }
            // Reached when the loop ends without finding an edit, hits the mobile field, or the
            // list is empty.
            edited = false;
        }
        if (edited) {
            return true;
        }
        ClassifyPublishBean.ParamsBean bean = paramsBean;
        // result stays false, so this line decides the answer only through the sticky choice.
        return bean != null && bean.getAllow_top() == 1 && commitResultEntity.getTopType() != 1 ? true : result;
    }

    /**
     * Asks the server whether this user may publish before anything is uploaded.
     * open_category_status 2 shows its text and stops; overate_status 1 shows a tip dialog and
     * stops. Otherwise the upload starts, after a PublishCheckHelper check of the typed number
     * when it differs from the account's. Responses with ret not 0 or no data do nothing, and
     * errors only show a toast.
     */
    public final void checkPublishLimit() {
        publishLimitRequest.getPublishLimit(fromEdit, new ResultCallback<PublishLimitEntity>() {
            @Override
            public void onSuccess(PublishLimitEntity entity) {
                super.onSuccess(entity);
                if (entity != null) {
                    try {
                        if (entity.getRet() == 0 && entity.getData() != null) {
                            // overate_text is read before the category check, but it is only used
                            // when overate_status is 1.
                            int overate_status = entity.getData().getOverate_status();
                            String overate_text = entity.getData().getOverate_text();
                            if (entity.getData().getOpen_category_status() == 2) {
                                Toast.makeText(mContext, entity.getData().getOpen_category_text(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (overate_status == 1) {
                                CommonTipDialog overateDialog = new CommonTipDialog(mContext);
                                overateDialog.getConfirmButton().setClickable(false);
                                overateDialog.getConfirmButton().setEnabled(false);
                                overateDialog.setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        overateDialog.dismiss();
                                    }
                                });
                                overateDialog.setContent(overate_text, "");
                                overateDialog.show();
                            } else if (!inputMobile.equals(mobile)) {
                                // The entered number differs from the account's, so it is checked first
                                PublishCheckHelper checkHelper = new PublishCheckHelper(mContext, inputMobile);
                                checkHelper.check();
                                checkHelper.setOnCheckListener(new PublishCheckHelper.OnCheckListener() {
                                    @Override
                                    public void onSuccess() {
                                        // New forms are saved as a draft before uploading so that
                                        // commitResultEntity carries a cid for deleteDraft; a form
                                        // opened from a draft already has one.
                                        if (!isFromDraft) {
                                            saveDraft();
                                        }
                                        startUploadService();
                                    }
                                });
                            } else {
                                // Same path as the checked branch, taken when the typed number
                                // equals the account's.
                                if (!isFromDraft) {
                                    saveDraft();
                                }
                                startUploadService();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // Network errors show only a generic failure toast; no upload or draft save
                // happens.
                super.onError(request, e, code);
                try {
                    Toast.makeText(mContext, mContext.getResources()
                            .getString(com.pelmevex.app204634.R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes the draft's rows and its draft list entry by cid. It does nothing while no cid is
     * set, as on a new form that was never saved.
     */
    public final void deleteDraft() {
        if (commitResultEntity.getCid() != null) {
            DraftDbHelper.deleteClassifyData(commitResultEntity.getCid());
            DBService.deleteMyDraft(commitResultEntity.getCid());
        }
    }

    /**
     * Walks the fields in order and stops at the first required field left empty; that field's
     * name is shown in a toast and the method returns false. As a side effect it copies the mobile
     * field's value into inputMobile, which checkPublishLimit relies on. An empty or null field
     * list, or any exception, also returns false.
     */
    public final boolean checkRequiredFields() {
        try {
            List<FieldsInfoEntity> list = adapter.getInputFields();
            if (list != null && list.size() > 0) {
                boolean isValid = true;
                for (int i = 0; i < list.size(); i++) {
                    FieldsInfoEntity entity = list.get(i);
                    int require;
                    // An empty require counts as 0; only exactly 1 makes a field required, and
                    // non-numeric text throws into the catch.
                    if (!StringUtils.isEmpty(entity.getRequire())) {
                        require = Integer.valueOf(entity.getRequire());
                    } else {
                        require = 0;
                    }
                    String type = entity.getType();
                    // A field with a null type throws here and ends in the catch, so validation
                    // fails.
                    switch (type) {
                        case "input":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "multi_input":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "number":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "mobile":
                            isValid = checkValueRequired(require, "", entity);
                            inputMobile = entity.getValue();
                            break;
                        // A required range needs both ends; either one empty fails.
                        case "number_area":
                            if (require == 1
                                    && (StringUtils.isEmpty(entity.getMaxValue()) || StringUtils.isEmpty(entity.getMinValue()))) {
                                Toast.makeText(mContext, "" + entity.getName(), Toast.LENGTH_LONG).show();
                                isValid = false;
                                break;
                            }
                            isValid = true;
                            break;
                        case "image":
                            // A required image field needs at least one photo.
                            if (require == 1 && (entity.getImages() == null || entity.getImages().size() == 0)) {
                                Toast.makeText(mContext, "" + entity.getName(), Toast.LENGTH_LONG).show();
                                isValid = false;
                                break;
                            }
                            isValid = true;
                            break;
                        case "single_choice":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "multi_choice":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "datetime":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        case "tag":
                            isValid = checkValueRequired(require, "", entity);
                            break;
                        // Unknown types are not checked; isValid keeps its previous value, which
                        // is true, because the loop stops on the first false.
                        default:
                            break;
                    }
                    if (!isValid) {
                        break;
                    }
                }
                return isValid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides how to leave the screen. A new form with nothing entered closes at once. When
     * editing a listing (infoId set), a confirm dialog closes and deletes the draft. Otherwise the
     * user is asked whether to keep a draft: confirm saves a fresh one, and cancel closes without
     * saving and deletes any draft that was opened.
     */
    public final void exitPublish() {
        boolean edited = hasEdited();
        // A form opened from a draft always prompts, even when nothing was changed.
        if (isFromDraft ? true : edited) {
            if (infoId != -1) {
                MessageDialog dialog = new MessageDialog(this);
                dialog.showInfo("",
                        "\u53d6\u6d88\u7f16\u8f91\u540e\uff0c\u60a8\u521a\u521a\u7f16\u8f91\u7684\u5185\u5bb9\u5c06\u4e0d\u4f1a\u4fdd\u5b58\uff0c\u8bf7\u6ce8\u610f\uff01",
                        this.mContext.getString(com.pelmevex.app204634.R.string.ok),
                        this.mContext.getString(com.pelmevex.app204634.R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            dialog.dismiss();
                            ClassifyPublishActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // finally makes sure the draft is deleted even if dismiss or finish
                            // throws.
                            deleteDraft();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                Custom2btnDialog dialog = new Custom2btnDialog(this);
                dialog.showInfo(this.mContext.getString(com.pelmevex.app204634.R.string.publish_finish_remind_draft),
                        this.mContext.getString(com.pelmevex.app204634.R.string.ok),
                        this.mContext.getString(com.pelmevex.app204634.R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            dialog.dismiss();
                            // The opened draft is deleted first because saveDraft always creates a
                            // new cid; without this the old copy would stay next to the new one.
                            if (isFromDraft) {
                                deleteDraft();
                            }
                            saveDraft();
                            ClassifyPublishActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel on a form opened from a draft throws that draft away.
                        if (isFromDraft) {
                            deleteDraft();
                        }
                        ClassifyPublishActivity.this.finish();
                    }
                });
            }
        } else {
            finish();
        }
    }

    /**
     * Called by the adapter's publish button. Checks run in this order: required fields, then
     * AppSettings' forbid flag (1 blocks publishing with a toast), then the server limit check,
     * which starts the upload.
     */
    public final void publish() {
        if (checkRequiredFields()) {
            if (AppSettings.getInstance().getIsForbid() == 1) {
                Toast.makeText(mContext,
                        "\u60a8\u5df2\u88ab\u7ba1\u7406\u5458\u7981\u8a00\uff0c\u65e0\u6cd5\u53d1\u5e03\u4fe1\u606f", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            checkPublishLimit();
        }
    }

    /**
     * Fetches the sticky options for this category and group. On success it caches them in
     * bottomEntity, so later showStickyDialog calls skip the request, and opens the bottom sheet.
     * The spinner shown by showStickyDialog is dismissed on success and on error.
     */
    public final void requestBottomData() {
        bottomDataRequest.getBottomData(categoryId, groupId, 0, new ResultCallback<ClassifyBottomDataEntity>() {
            @Override
            public void onSuccess(ClassifyBottomDataEntity entity) {
                super.onSuccess(entity);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Responses with ret not 0 or no data leave bottomEntity null, so the next tap
                // requests again.
                if (entity.getRet() == 0 && entity.getData() != null) {
                    bottomEntity = entity.getData();
                    if (bottomSheetDialog == null) {
                        bottomSheetDialog = new ClassifyBottomSheetDialog();
                    }
                    bottomSheetDialog.showDialog(ClassifyPublishActivity.this.getSupportFragmentManager(),
                            bottomEntity, 1, -1, false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                super.onError(request, e, code);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public final void hideSoftKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when a view has focus, because the window token comes from it, and skips
        // windows whose soft input mode is STATE_HIDDEN.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Loads the field layout and settings for groupId, categoryId and infoId. On success it sets
     * categoryName, the toolbar title, the account mobile and the price label, and passes
     * everything to the adapter. Responses with ret not 0 or no data show the empty view, and
     * errors show a failed view whose tap calls loadData again.
     */
    public final void loadData() {
        mLoadingView.showLoading();
        publishDataRequest.getPublishData(groupId, categoryId, infoId, new ResultCallback<ClassifyPublishEntity>() {
            @Override
            public void onSuccess(ClassifyPublishEntity entity) {
                super.onSuccess(entity);
                if (entity != null) {
                    try {
                        if (entity.getRet() == 0 && entity.getData() != null) {
                            paramsBean = entity.getData().getParams();
                            String price = null;
                            if (paramsBean != null) {
                                categoryName = paramsBean.getCategory_name();
                                ClassifyPublishActivity.this.publish_forum_title.setText(paramsBean.getCategory_name());
                                BaseSettingDataEntity settingData = AppSettings.getSettingData();
                                if (settingData != null) {
                                    // With national numbers on, a number without a space gets the
                                    // default prefix: prefix +1 and 5551234 give "+1 5551234"; a
                                    // number that already has a space is kept.
                                    if (settingData.getOpen_national() == 1) {
                                        if (paramsBean.getMobile().contains(" ")) {
                                            mobile = paramsBean.getMobile();
                                        } else {
                                            mobile = settingData.getDefault_national_prefix() + " "
                                                    + paramsBean.getMobile();
                                        }
                                    } else {
                                        mobile = paramsBean.getMobile();
                                    }
                                } else {
                                    mobile = paramsBean.getMobile();
                                }
                                // The price label depends on publish_payment: 1 gives an empty
                                // label, 2 the cost with two decimals (5 gives "5.00"), 3 the same
                                // plus the gold name. Other values leave it null.
                                DecimalFormat format = new DecimalFormat("0.00");
                                if (paramsBean.getPublish_payment() == 1) {
                                    price = "";
                                } else if (paramsBean.getPublish_payment() == 2) {
                                    price = format.format(paramsBean.getPublish_cost()) + "";
                                } else if (paramsBean.getPublish_payment() == 3) {
                                    price = format.format(paramsBean.getPublish_cost())
                                            + AppSettings.getInstance().getGoldName();
                                }
                            }
                            // When a notice is present the loading view stays up until
                            // NoticeMeasuredEvent dismisses it.
                            if (entity.getData().getPublish_notice() == null) {
                                mLoadingView.dismissLoadingView();
                            }
                            adapter.setPublishData(entity.getData(), price, infoId);
                            publishNotice = entity.getData().getPublish_notice();
                            hiddenDataList = entity.getData().getExtra();
                        } else {
                            mLoadingView.showEmpty();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                super.onError(request, e, code);
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Builds the single-choice dialog once; showSelectDialog fills its list on each use. It sits
     * at the bottom, uses the full screen width and slides in with the AnimBottom style.
     */
    public final void initSingleSelectDialog() {
        singleSelectDialog = new Dialog(mContext, com.pelmevex.app204634.R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(com.pelmevex.app204634.R.layout.dialog_single_select, null);
        singleSelectDialog.setContentView(view);
        Window window = singleSelectDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.pelmevex.app204634.R.style.AnimBottom);
            window.setLayout(DensityUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final void initTimePickerDialog() {
        // Created lazily and reused, so showTimePicker always works on the same dialog.
        if (timePickerDialog == null) {
            timePickerDialog = new DateTimePickerDialog(this, com.pelmevex.app204634.R.style.DialogTheme);
        }
    }

    /**
     * Tapping outside does not close the upload dialog; it closes when the commit answers or
     * fails. tvProgress is looked up here for the progress events.
     */
    public final void initUploadDialog() {
        uploadDialog = new Dialog(mContext, com.pelmevex.app204634.R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(com.pelmevex.app204634.R.layout.dialog_upload_process, null);
        uploadDialog.setContentView(view);
        uploadDialog.setCanceledOnTouchOutside(false);
        tvProgress = (TextView) uploadDialog.findViewById(com.pelmevex.app204634.R.id.tv_progress);
    }

    /**
     * Must run after the intent has set categoryId and groupId, because they are copied into
     * commitResultEntity here. It creates the adapter, the request helpers and the dialogs that
     * every later step uses, and registers for bus events once. photoList is taken from the
     * adapter's getTopPhotos.
     */
    public final void initView() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        commitResultEntity = new CommitResultEntity();
        commitResultEntity.setCategoryId(categoryId);
        commitResultEntity.setGroupId(groupId);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ClassifyPublishAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);
        publishDataRequest = new RequestHelper<>();
        commitRequest = new RequestHelper<>();
        bottomDataRequest = new RequestHelper<>();
        publishLimitRequest = new RequestHelper<>();
        photoList = adapter.getTopPhotos();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        initTimePickerDialog();
        initSingleSelectDialog();
        initUploadDialog();
    }

    /**
     * Sends uploadResultEntity. With ret 0 it deletes the draft, then either opens payment for a
     * non-zero order id or opens MyClassifyActivity on a tab chosen by need_check, and finishes
     * the stacked activities. ret 70004 shows a one-button dialog with the server text; any other
     * ret shows the retry dialog. A null entity throws into the catch.
     */
    public final void commitPublish() {
        commitRequest.commit(uploadResultEntity, new ResultCallback<PublishCallBackEntity>() {
            @Override
            public void onSuccess(PublishCallBackEntity entity) {
                super.onSuccess(entity);
                try {
                    if (uploadDialog != null) {
                        uploadDialog.dismiss();
                    }
                    if (entity.getRet() == 0) {
                        if (tvProgress != null) {
                            // The upload dialog is already dismissed, so the 100% text is set on a
                            // hidden label.
                            tvProgress.setText("100%");
                        }
                        deleteDraft();
                        if (entity.getData() != null) {
                            int order_id = entity.getData().getOrder_id();
                            needCheck = entity.getData().getNeed_check();
                            newRefresh = entity.getData().getGet_new_refresh();
                            // The payment path does not finish this screen itself;
                            // onEvent(PayResultEvent) later picks the list tab with the needCheck
                            // and newRefresh kept here.
                            if (order_id != 0) {
                                Intent intent = new Intent(mContext, PayActivity.class);
                                intent.putExtra("pay_info", order_id);
                                intent.putExtra("from_classify", true);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, MyClassifyActivity.class);
                                // need_check 1 opens tab 0, 2 opens tab 1, and any other value
                                // adds no tab extra.
                                if (needCheck == 1) {
                                    intent.putExtra("TAB_POSITION", 0);
                                } else if (needCheck == 2) {
                                    intent.putExtra("TAB_POSITION", 1);
                                }
                                MyApplication.getBus().post(new ClassifyRefreshEvent());
                                intent.putExtra("new_refresh", newRefresh);
                                mContext.startActivity(intent);
                                ClassifyPublishActivity.this.finish();
                            }
                            ActivityStack.getInstance().finishAll();
                        } else {
                            // ret 0 without data only shows the server text; the draft has already
                            // been deleted.
                            Toast.makeText(mContext, entity.getText(), Toast.LENGTH_LONG).show();
                        }
                    } else if (entity.getRet() == 70004) {
                        // The limit dialog is built once and then reused; later responses with
                        // this code do not update its text.
                        if (limitDialog == null) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                            builder.setContentView2(com.pelmevex.app204634.R.layout.dialog_custom_one_button);
                            builder.setCancelable(true);
                            builder.setText4(com.pelmevex.app204634.R.id.title, "");
                            builder.setText4(com.pelmevex.app204634.R.id.content, entity.getText());
                            builder.setButton(com.pelmevex.app204634.R.id.ok, "", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    limitDialog.dismiss();
                                }
                            });
                            limitDialog = builder.create();
                        }
                        limitDialog.show();
                    } else {
                        showPublishFailedDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                // A failed request closes the upload dialog and shows a short toast; the draft is
                // not deleted here.
                super.onError(request, e, code);
                try {
                    if (uploadDialog != null) {
                        uploadDialog.dismiss();
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the reusable failure dialog after closing the spinner. Confirm starts the upload again
     * with the same commitResultEntity, and cancel closes the screen. Listeners are set again on
     * each call.
     */
    public final void showPublishFailedDialog() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (publishFailedDialog == null) {
            publishFailedDialog = new MessageDialog(mContext);
        }
        publishFailedDialog.showInfo("",
                "\u5185\u5bb9\u53d1\u5e03\u5931\u8d25\uff0c\u60a8\u53ef\u7acb\u5373\u91cd\u65b0\u53d1\u5e03\uff1b\u4e5f\u53ef\u4ee5\u7a0d\u5019\u53bb\u8349\u7a3f\u7bb1\u91cd\u65b0\u53d1\u5e03",
                "", "");
        publishFailedDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUploadService();
            }
        });
        publishFailedDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassifyPublishActivity.this.finish();
            }
        });
    }

    /**
     * Refills the app-wide list MyApplication.getmSeletedImg() with the current photo URLs, then
     * opens the picker with request code 519. updateSelectedPhotos later compares the photo list
     * with that shared list. An empty maxNum means 9 and "3" means 3; non-numeric text throws, and
     * the screen finishes.
     */
    public final void selectPhotos(String maxNum) {
        try {
            maxPhotoCount = StringUtils.isEmpty(maxNum) ? 9 : Integer.valueOf(maxNum).intValue();
            MyApplication.getmSeletedImg().clear();
            // Any photoType other than 1 or 2 leaves the shared list empty.
            if (photoType == 1) {
                addSelectedImages(photoList);
            } else if (photoType == 2) {
                addSelectedImages(itemPhotoList);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("PHOTO_NUM", maxPhotoCount);
            bundle.putBoolean("SHOW_GIF", false);
            bundle.putBoolean("show_take_photo", true);
            CameraLauncher.startCamera(this, CameraConfig.CAMERA_USE_MODE.CLASSIFY, bundle, 519);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Reads the category and group ids from a VIEW link's query or the intent extras, creates
     * views and helpers through initView, then rebuilds the form from the draft tables or loads it
     * from the server, and finally wires the listeners. initView has to come after the ids are
     * read and before the draft branch, which uses commitResultEntity and the adapter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(com.pelmevex.app204634.R.layout.activity_classify_publish);
        ButterKnife.bind(this);
        setSlidrCanBack();
        try {
            // Link parameters are read first; the extras below only fill ids that are still 0. A
            // non-numeric parameter is caught and leaves that id unchanged.
            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    String categoryParam = data.getQueryParameter("category_id");
                    if (!TextUtils.isEmpty(categoryParam)) {
                        categoryId = Integer.parseInt(categoryParam);
                    }
                    String groupParam = data.getQueryParameter("group_id");
                    if (!TextUtils.isEmpty(groupParam)) {
                        this.groupId = Integer.parseInt(groupParam);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Draft id defaults to 0 when the extra is missing; it is only used when forum_draft is
        // set.
        long draftId = getIntent().getLongExtra("edit_draft_database_id", 0L);
        Intent intent = getIntent();
        int i = 0;
        isFromDraft = intent.getBooleanExtra("forum_draft", false);
        fromEdit = getIntent().getIntExtra("from_edit", 1);
        if (categoryId == 0) {
            categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        }
        if (this.groupId == 0) {
            this.groupId = getIntent().getIntExtra("GROUP_ID", 0);
        }
        // A missing INFO_ID gives -1, which marks a new listing.
        infoId = getIntent().getIntExtra("INFO_ID", -1);
        initView();
        if (isFromDraft) {
            // Restore the form from the saved draft
            commitResultEntity.setCid(draftId);
            // Every draft table is keyed by this id, which is the cid saveDraft wrote; using it as
            // commitResultEntity's cid lets deleteDraft remove this draft.
            ClassifyPublishTableEntity entity = DraftDbHelper.getPublishTable(draftId);
            categoryId = entity.getCategoryId();
            this.groupId = entity.getGroupId();
            categoryName = entity.getTitle();
            publish_forum_title.setText(categoryName);
            paramsBean = new ClassifyPublishBean.ParamsBean();
            paramsBean.setAllow_top(entity.getAllow_top());
            paramsBean.setMobile(entity.getMobile());
            paramsBean.setPublish_cost(entity.getPublish_cost());
            paramsBean.setPublish_payment(entity.getPublish_payment());
            ClassifyPublishBean.ParamsBean.TitleBean titleBean = new ClassifyPublishBean.ParamsBean.TitleBean();
            titleBean.setSep(entity.getSep());
            titleBean.setField_ids(entity.getField_ids());
            paramsBean.setTitle(titleBean);
            publishNotice = new ClassifyPublishBean.PublishNoticeBean();
            publishNotice.setCost(entity.getCost());
            publishNotice.setDays(entity.getDays());
            publishNotice.setNotice(entity.getNotice());
            publishNotice.setTips(entity.getTips());
            String price = null;
            mobile = paramsBean.getMobile();
            // Same payment rule as loadData, but here the cost is appended as is, without the
            // two-decimal format.
            if (paramsBean.getPublish_payment() == 1) {
                price = "";
            } else if (paramsBean.getPublish_payment() == 2) {
                price = paramsBean.getPublish_cost() + "";
            } else if (paramsBean.getPublish_payment() == 3) {
                price = paramsBean.getPublish_cost() + AppSettings.getInstance().getGoldName();
            }
            ClassifyPublishBean publishBean = new ClassifyPublishBean();
            hiddenDataList = DraftDbHelper.getHiddenData(draftId);
            List<FieldsInfoEntity> list = DraftDbHelper.getFieldsInfo(draftId);
            if (list != null && list.size() > 0) {
                publishBean.setFields_info(list);
                // Image fields get their photos from the photo table by field id; other fields
                // keep their stored values.
                for (; i < list.size(); i++) {
                    FieldsInfoEntity field = list.get(i);
                    if ("image".equals(field.getType())) {
                        field.setImages(DraftDbHelper.getPhotos(field.getField_id(), draftId));
                    }
                }
                publishBean.setFields_info(list);
            }
            publishBean.setParams(paramsBean);
            List<ClassifyHiddenDataEntity> hiddenList = hiddenDataList;
            if (hiddenList != null) {
                publishBean.setExtra(hiddenList);
            }
            publishBean.setPublish_notice(publishNotice);
            adapter.setPublishData(publishBean, price, infoId);
        } else {
            loadData();
        }
        setListener();
    }

    /**
     * Skips the "add" placeholder, so only real photo URLs reach the shared selection list.
     */
    public final void addSelectedImages(List<ClassifyPhotoEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassifyPhotoEntity entity = list.get(i);
            if (!"add".equals(entity.getUrl())) {
                MyApplication.getmSeletedImg().add(entity.getUrl());
            }
        }
    }

    /**
     * Applies the option chosen in the bottom sheet. A real choice (type not 0 and position not
     * -1) stores the top days, top type type + 1, position and location, and builds the price
     * label from publish_payment combined with the option's payment_type. Otherwise the plain
     * publish price is restored and the top type is set to 1. The sticky text and price go to the
     * adapter row at currentPosition.
     */
    public void onEvent(ClassifyStickyEvent event) {
        int stickyType = event.getType();
        int stickyPosition = event.getPosition();
        DecimalFormat format = new DecimalFormat("0.00");
        String price = "";
        String stickyInfo;
        if (stickyType != 0 && stickyPosition != -1) {
            ClassifyBottomEntity.PaymentBean bean = event.getPayment();
            String stickyName;
            if (stickyType == 1) {
                commitResultEntity.setTopDays(bean.getDays());
                stickyName = "";
            } else if (stickyType == 2) {
                commitResultEntity.setTopDays(bean.getDays());
                stickyName = "";
            } else {
                commitResultEntity.setTopDays(0);
                stickyName = null;
            }
            // Type 1 stores top type 2 and type 2 stores 3, while no choice stores 1, which
            // hasEdited reads as nothing chosen.
            commitResultEntity.setTopType(stickyType + 1);
            commitResultEntity.setPosition(event.getPosition());
            commitResultEntity.setLocation(stickyType);
            // Sticky text is the option name line followed by the option's pretty text.
            stickyInfo = stickyName + "\n" + event.getPayment().getPretty();
            ClassifyPublishBean.ParamsBean params = paramsBean;
            if (params != null) {
                String publishCost = format.format(params.getPublish_cost());
                // publish_payment 1 means publishing costs nothing here, so only the option's cost
                // is shown for payment_type 2 or 3, and payment_type 1 leaves the label empty.
                if (paramsBean.getPublish_payment() == 1) {
                    if (bean != null) {
                        if (bean.getPayment_type() != 1) {
                            if (bean.getPayment_type() == 2) {
                                price = bean.getCost();
                            } else if (bean.getPayment_type() == 3) {
                                price = bean.getCost();
                            } else {
                                price = null;
                            }
                        }
                    } else {
                        price = null;
                    }
                } else if (paramsBean.getPublish_payment() == 2) {
                    if (bean != null) {
                        if (bean.getPayment_type() == 1) {
                            price = publishCost + "";
                        } else if (bean.getPayment_type() == 2) {
                            // publish_payment 2 with payment_type 2 adds both costs before
                            // formatting: 5 and 3 give "8.00".
                            price = format.format(paramsBean.getPublish_cost() + bean.getPayment_cost()) + "";
                        } else if (bean.getPayment_type() == 3) {
                            price = publishCost + "" + bean.getCost();
                        } else {
                            price = null;
                        }
                    } else {
                        price = null;
                    }
                } else if (paramsBean.getPublish_payment() == 3 && bean != null) {
                    if (bean.getPayment_type() == 1) {
                        price = publishCost + AppSettings.getInstance().getGoldName();
                    } else if (bean.getPayment_type() == 2) {
                        price = format.format(bean.getPayment_cost()) + "" + publishCost
                                + AppSettings.getInstance().getGoldName();
                    } else if (bean.getPayment_type() == 3) {
                        // Both costs are added as numbers and the gold name is appended without
                        // the two-decimal format: 5 and 3 give "8" or "8.0", depending on the
                        // numeric type.
                        price = paramsBean.getPublish_cost() + bean.getPayment_cost()
                                + AppSettings.getInstance().getGoldName();
                    } else {
                        price = null;
                    }
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
        } else {
            // publish_payment 1 keeps the empty label; 2 and 3 get the same text as in loadData.
            if (paramsBean.getPublish_payment() != 1) {
                price = paramsBean.getPublish_payment() == 2 ? format.format(paramsBean.getPublish_cost()) + ""
                        : paramsBean.getPublish_payment() == 3
                                ? format.format(paramsBean.getPublish_cost()) + AppSettings.getInstance().getGoldName()
                                : null;
            }
            commitResultEntity.setTopType(1);
            commitResultEntity.setPosition(event.getPosition());
            commitResultEntity.setLocation(stickyType);
            stickyInfo = null;
        }
        adapter.setStickyInfo(stickyInfo, price, currentPosition);
    }

    /**
     * Routes after a payment result. Code 9000 opens MyClassifyActivity on the tab chosen by
     * needCheck together with new_refresh, any other code except 2 opens tab 2, and code 2 opens
     * nothing. The screen finishes in every case.
     */
    public void onEvent(PayResultEvent event) {
        Intent intent = new Intent(mContext, MyClassifyActivity.class);
        if (event.getResultCode() == 9000) {
            int check = needCheck;
            if (check == 1) {
                intent.putExtra("TAB_POSITION", 0);
            } else if (check == 2) {
                intent.putExtra("TAB_POSITION", 1);
            }
            intent.putExtra("new_refresh", newRefresh);
            mContext.startActivity(intent);
        } else if (event.getResultCode() != 2) {
            intent.putExtra("TAB_POSITION", 2);
            mContext.startActivity(intent);
        }
        finish();
    }

    public void onEvent(NoticeMeasuredEvent event) {
        // Ends the loading view that loadData left up when a notice was present.
        mLoadingView.dismissLoadingView();
    }

    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            // The prefix goes to the row recorded by onCountryCode; a null entity is ignored.
            adapter.setCountryCode(entity.getMobile_prefix(), currentPosition);
        }
    }

    public void onEvent(AddressEntity event) {
        if (event == null) {
            return;
        }
        // The address goes to the row recorded by onSelectAddress.
        adapter.setPendingAddress(event, currentPosition);
    }

    /**
     * The first call shows the spinner and fetches the options through requestBottomData; later
     * calls reuse bottomEntity without a request.
     */
    public final void showStickyDialog(int position) {
        currentPosition = position;
        if (bottomEntity == null) {
            progressDialog.show();
            requestBottomData();
        } else {
            if (bottomSheetDialog == null) {
                bottomSheetDialog = new ClassifyBottomSheetDialog();
            }
            // A position other than -1 means a sticky option was chosen before, and the sheet is
            // told so.
            boolean hasSticky = commitResultEntity.getPosition() != -1;
            bottomSheetDialog.showDialog(getSupportFragmentManager(), bottomEntity, 1, -1, hasSticky);
        }
    }

    /**
     * Opens the date-time picker at the field's stored time, or at the current time when the field
     * is empty. Listeners are set again on every call, so confirm writes the selected time to the
     * row passed in this time.
     */
    public final void showTimePicker(int position, String time) {
        int minute;
        int day;
        int year;
        int month;
        int hour;
        if (StringUtils.isEmpty(time)) {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
            // MINUTE; MONTH is zero-based, hence the +1.
            year = instance.get(1);
            month = instance.get(2) + 1;
            day = instance.get(5);
            hour = instance.get(11);
            minute = instance.get(12);
        } else {
            // The time is stored in seconds
            year = DateUtils.getYear(Long.valueOf(time) * 1000L);
            month = DateUtils.getMonth(Long.valueOf(time) * 1000L);
            day = DateUtils.getDay(Long.valueOf(time).longValue() * 1000L);
            hour = DateUtils.getHour(Long.valueOf(time) * 1000L);
            minute = DateUtils.getMinute(Long.valueOf(time) * 1000L);
        }
        timePickerDialog.showDateTime(year, month, day, hour, minute);
        timePickerDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDialog.dismiss();
            }
        });
        timePickerDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDialog.dismiss();
                adapter.setTimePicked(timePickerDialog.getSelectedTime(), position);
            }
        });
    }

    public final void showSelectDialog(String title, List<String> options, ArrayList<String> selected, int position,
            int type) {
        // Recorded for both paths; the mu_commite UploadEvent handler applies a multi-select
        // answer at currentPosition.
        currentPosition = position;
        // Type 8 opens MultipleSelectActivity, with each option wrapped as a MultiLevelEntity and
        // the current selection passed as SELECTED.
        if (type == 8) {
            SortTypeEntity.DataBean bean = new SortTypeEntity.DataBean();
            List<MultiLevelEntity> levelList = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                MultiLevelEntity entity = new MultiLevelEntity();
                entity.setContent(options.get(i));
                levelList.add(entity);
            }
            bean.setSelect(levelList);
            Intent intent = new Intent(this.mContext, MultipleSelectActivity.class);
            intent.putExtra("MU_SELECT", bean);
            intent.putStringArrayListExtra("SELECTED", selected);
            startActivity(intent);
        } else {
            // Other types reuse the single dialog with a fresh list adapter each time; a tap sends
            // a one-item list to the adapter row and closes the dialog.
            singleSelectDialog.show();
            RecyclerView view = (RecyclerView) singleSelectDialog.findViewById(com.pelmevex.app204634.R.id.rv_content);
            TextView tvCancel = (TextView) singleSelectDialog.findViewById(com.pelmevex.app204634.R.id.tv_cancel);
            ((TextView) singleSelectDialog.findViewById(com.pelmevex.app204634.R.id.tv_title)).setText(title);
            BaseQuickAdapter<String> selectAdapter = new SingleSelectAdapter(
                    com.pelmevex.app204634.R.layout.item_classify_single, options);
            view.setLayoutManager(new LinearLayoutManager(this.mContext));
            view.setAdapter(selectAdapter);
            selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int index) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(options.get(index));
                    adapter.setSelectedChoices(list, position);
                    singleSelectDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    singleSelectDialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns false, after a toast with prefix + field name, only when the field is required
     * (require 1) and its value counts as empty. Empty means a null or empty string, or a JSON
     * array with no items: "[]" is empty, while "[\"red\"]" is filled. Optional fields always
     * pass.
     */
    public final boolean checkValueRequired(int require, String prefix, FieldsInfoEntity entity) {
        boolean isEmpty;
        if (!StringUtils.isEmpty(entity.getValue())) {
            try {
                List list = JSON.parseArray(entity.getValue(), Object.class);
                if (list == null) {
                    isEmpty = true;
                } else if (list.size() <= 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            } catch (Exception e) {
                // A value that is not a JSON array counts as filled in
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }
        if (require == 1 && isEmpty) {
            Toast.makeText(mContext, prefix + entity.getName(), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Rebuilds a photo list from the picker's selection. Photos no longer selected are dropped,
     * the others stay in their places, and newly selected URLs are appended in selection order. An
     * "add" placeholder is added back when the list is below maxPhotoCount, and the list is passed
     * to the adapter. Example: [a, b, add] with selection [b, c] and limit 3 gives [b, c, add].
     */
    public final void updateSelectedPhotos(List<ClassifyPhotoEntity> list) {
        List<String> selectedImages = MyApplication.getmSeletedImg();
        int size = list.size();
        int i = 0;
        // A list holding only the placeholder counts as empty, so the selection is copied over in
        // order.
        if (size == 1 && "add".equals(list.get(0).getUrl())) {
            list.clear();
        }
        if (list.size() == 0) {
            for (; i < selectedImages.size(); i++) {
                String url = selectedImages.get(i);
                if (!url.startsWith("file://")) {
                    url = "" + url;
                }
                ClassifyPhotoEntity entity = new ClassifyPhotoEntity();
                entity.setUrl(url);
                list.add(entity);
            }
        } else {
            List<ClassifyPhotoEntity> removedList = new ArrayList<>();
            List<String> keptUrls = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                String url = list.get(j).getUrl();
                if (!selectedImages.contains(url)) {
                    removedList.add(list.get(j));
                } else {
                    keptUrls.add(url);
                }
            }
            list.removeAll(removedList);
            // A placeholder left at the end is removed so that new photos are appended after the
            // real ones.
            if (list.size() != 0 && "add".equals(list.get(list.size() - 1).getUrl())) {
                list.remove(list.size() - 1);
            }
            for (; i < selectedImages.size(); i++) {
                String url = selectedImages.get(i);
                if (!keptUrls.contains(url)) {
                    ClassifyPhotoEntity entity = new ClassifyPhotoEntity();
                    entity.setUrl(url);
                    list.add(entity);
                }
            }
        }
        // Keep an "add" placeholder while more photos may be picked
        if (list.size() < maxPhotoCount) {
            ClassifyPhotoEntity entity = new ClassifyPhotoEntity();
            entity.setUrl("add");
            list.add(entity);
        }
        // photoType 2 goes to the row at currentPosition; any other type replaces the top photos.
        if (photoType == 2) {
            adapter.setCenterPhotos(list, currentPosition);
        } else {
            adapter.setTopPhotos(list, currentPosition);
        }
    }

    @Override
    public void setAppTheme() {}
}
