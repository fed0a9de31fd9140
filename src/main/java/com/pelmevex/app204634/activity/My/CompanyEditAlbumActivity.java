/*
 * Lets the user reorder, delete and add images in a company album, then save the result to the
 * server. The album and a size cap arrive in the intent. loadAlbum fills the adapter and keeps a
 * snapshot for change detection. updateOrder turns the adapter's current items into a JSON list of
 * aids stored in aidOrder, and collects the items with aid 0 as new images. Saving either posts
 * the order at once, or first starts UpLoadService with the new images and posts once an
 * UploadEvent arrives on the application bus. Leaving compares the current list with the snapshot
 * and asks whether to save.
 */
package com.pelmevex.app204634.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.CompanyAlbumAdapter;
import com.pelmevex.app204634.activity.helper.MyItemTouchCallback;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.service.UpLoadService;

import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.api.AlbumRequest;
import com.pelmevex.app204634.entity.ResultCallback;
import com.pelmevex.app204634.event.UploadEvent;
import com.cyrofen.base.util.CameraLauncher;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.VibrateUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.wedgit.dialog.DialogAddPhoto;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class CompanyEditAlbumActivity extends BaseActivity {

    /**
     * editMode is STATUS_EDIT while delete buttons are hidden; tapping tv_right switches to
     * STATUS_CANCEL and shows them, and tapping again switches back.
     */
    public static final int STATUS_EDIT = 1;

    public static final int STATUS_CANCEL = 2;

    public TextView tv_toolbar_title;

    public RecyclerView rv_album;

    public Button btn_save;

    public LinearLayout ll_add;

    public Toolbar tool_bar;

    public TextView tv_right;

    /**
     * Album received under the "COMPANY_ALBUM" extra; null when the extra is missing, which
     * loadAlbum treats like an empty album.
     */
    private ArrayList<CommonAttachEntity> companyAlbum;

    /**
     * Field-by-field copies of the incoming album, used by confirmExit to detect changes by size
     * and URL; stays empty when the album was empty.
     */
    private ArrayList<CommonAttachEntity> originalAlbum;

    private CompanyAlbumAdapter adapter;

    /**
     * Cap from the "MAX_NUM" extra, defaulting to 0; showAddDialog refuses to open when the item
     * count equals it, and openPhotoPicker asks for at most maxNum minus the current count.
     */
    private int maxNum;

    /**
     * Items whose aid is 0, i.e. not yet uploaded; rebuilt from the adapter by updateOrder, so its
     * contents always follow the latest call there.
     */
    private ArrayList<CommonAttachEntity> newEntities;

    private ProgressDialog progressDialog;

    /**
     * JSON array of aids in display order with new images as 0, e.g. "[12,0,7]"; sent with every
     * save, and null if updateOrder has never run.
     */
    private String aidOrder;

    private int editMode;

    private Custom2btnDialog confirmDialog;

    private DialogAddPhoto pickDialog;

    private AlbumRequest<SimpleReplyEntity> companyRequest;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_edit_album);
        ButterKnife.bind(this);
        setSlidrCanBack();
        if (getIntent() != null) {
            companyAlbum = (ArrayList) getIntent().getSerializableExtra("COMPANY_ALBUM");
            maxNum = getIntent().getIntExtra("MAX_NUM", 0);
        }
        // The guard avoids a second registration if init runs again; registration is what lets
        // onEvent receive upload results.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initViews must come first because loadAlbum uses the adapter and newEntities created
        // there.
        initViews();
        loadAlbum();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        //清空选中的图片
        MyApplication.getmSeletedImg().clear();
    }

    /**
     * Receives upload results from the bus. "classify_qiniu_key" carries the uploaded attachments,
     * which are serialised to JSON and saved together with the current aidOrder. A null or empty
     * list triggers no save.
     */
    public void onEvent(UploadEvent event) {
        String eventCode = event.getType();
        if ("classify_qiniu_key".equals(eventCode)) {
            List<CommonAttachEntity> commonAttachEntities = event.getAttachList();
            if (commonAttachEntities != null && commonAttachEntities.size() > 0) {
                //上传成功
                String params = JSON.toJSONString(commonAttachEntities);
                saveToServer(params);
            }
        } else if ("image_upload_fail".equals(eventCode)) {
            Toast.makeText(context, "图片上传失败", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        companyRequest = new AlbumRequest<>();
        tv_toolbar_title.setVisibility(View.GONE);
        tool_bar.setContentInsetsAbsolute(0, 0);
        adapter = new CompanyAlbumAdapter(this, R.layout.item_company_album);
        newEntities = new ArrayList<>();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在保存...");
        // Two columns, so an album of 5 images fills three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rv_album.setLayoutManager(gridLayoutManager);
        rv_album.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        // The drag-finish callback does nothing; order changes are picked up through the adapter's
        // move listener instead.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setDragFinishListener(new MyItemTouchCallback.DragFinishListener() {
            @Override
            public void onFinishDrag() {
            }
        }));
        itemTouchHelper.attachToRecyclerView(rv_album);
        // A touch reported by the adapter starts the drag on that holder and gives a 70 ms
        // vibration as feedback.
        adapter.setTouchListener(new CompanyAlbumAdapter.OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
                VibrateUtils.vibrate((Activity) context, 70L);
            }
        });

        // Recomputing after every move and every delete keeps aidOrder and newEntities in step
        // with what is on screen, so a save always sends the visible order.
        adapter.setMoveListener(new CompanyAlbumAdapter.OnMoveListener() {
            @Override
            public void onItemMoved() {
                updateOrder();
            }
        });

        adapter.setDeleteListener(new CompanyAlbumAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                updateOrder();
            }
        });

    }

    private void loadAlbum() {
        originalAlbum = new ArrayList<>();
        // Only a non-empty album shows the edit toggle; without images there is nothing to reorder
        // or delete.
        if (companyAlbum != null && companyAlbum.size() > 0) {
            tv_right.setText("编辑");
            editMode = STATUS_EDIT;
            adapter.setItems(companyAlbum);
            //备份原始数据，用于对比新的图片排序数据，如果没做任何更改，则直接退出。
            copyOriginalAlbum();
            //初始化排序参数
            updateOrder();
        } else {
            // In this branch originalAlbum stays empty and updateOrder is not called, so aidOrder
            // stays null until an image is added.
            mLoadingView.showEmpty(R.mipmap.icon_company_add_image, "添加新图片", true);
            // Tapping the empty-state view opens the same add menu as ll_add.
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出添加菜单
                    showAddDialog();
                }
            });
        }
    }

    /**
     * Copies rather than references so that the snapshot holds its own entity objects, separate
     * from the list the adapter works on.
     */
    private void copyOriginalAlbum() {
        //从 companyAlbum copy一份到originalAlbum
        for (int i = 0; i < companyAlbum.size(); i++) {
            CommonAttachEntity albumEntity = companyAlbum.get(i);
            CommonAttachEntity copyAlbum = new CommonAttachEntity();
            copyAlbum.setType(albumEntity.getType());
            copyAlbum.setAid(albumEntity.getAid());
            copyAlbum.setWidth(albumEntity.getWidth());
            copyAlbum.setHeight(albumEntity.getHeight());
            copyAlbum.setUrl(albumEntity.getUrl());
            copyAlbum.setOrigin_url(albumEntity.getOrigin_url());
            originalAlbum.add(copyAlbum);
        }
    }

    /**
     * Walks the adapter items in order. For example, aids 5, 0, 3 give aidOrder "[5,0,3]" and a
     * newEntities list holding the middle item; a null or empty list gives "[]".
     */
    private void updateOrder() {
        newEntities.clear();
        List<Integer> aidOrders = new ArrayList<>(); //图片排序，如果是 新图片，则aid=0;
        List<CommonAttachEntity> currentItems = adapter.getItems();
        if (currentItems != null && currentItems.size() > 0) {
            for (int i = 0; i < currentItems.size(); i++) {
                CommonAttachEntity commonAttachEntity = currentItems.get(i);
                aidOrders.add(commonAttachEntity.getAid());
                if (commonAttachEntity.getAid() == 0) {
                    //新添加的图片
                    newEntities.add(commonAttachEntity);
                }

            }
        }
        aidOrder = JSON.toJSONString(aidOrders);
        LogUtils.log("新的图片排序：" + aidOrder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored.
        if (resultCode != -1) return;
        switch (requestCode) {
            //相册选择返回
            case 2020:
                // The gallery picker leaves its choices in the shared selection list instead of
                // the result intent, so addPhoto is called with null to read them from there.
                try {
                    addPhoto(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //拍照返回
            case 2040:
                // The camera result carries the saved file path under "photo_path"; a null intent
                // adds nothing.
                if (data != null) {
                    String photoPath = data.getStringExtra("photo_path");
                    addPhoto(photoPath);
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                confirmExit();
                break;
            case R.id.ll_add:
                showAddDialog();
                break;
            case R.id.btn_save:
                //保存
                submitAlbum();
                break;
            case R.id.tv_right:
                // Toggles between the two modes, flipping the label and the adapter's delete
                // buttons together.
                if (editMode == STATUS_EDIT) {
                    tv_right.setText("取消编辑");
                    editMode = STATUS_CANCEL;
                    adapter.setShowDelete(true);
                } else if (editMode == STATUS_CANCEL) {
                    tv_right.setText("编辑");
                    editMode = STATUS_EDIT;
                    adapter.setShowDelete(false);
                }
                break;
        }
    }

    /**
     * The order is rebuilt by updateOrder after every move, delete and add.
     */
    private void submitAlbum() {
        // The spinner covers both paths and is dismissed only in saveToServer's success and error
        // callbacks.
        progressDialog.show();
        if (newEntities.size() > 0) {
            //有新图片，先启动上传服务，上传完毕后执行保存
            Intent intent = new Intent(context, UpLoadService.class);
            // Type 19 with the "company_params" list asks UpLoadService to upload the new images;
            // completion comes back through onEvent, which then calls saveToServer.
            intent.putExtra("type", 19);
            //新的图片地址
            intent.putExtra("company_params", newEntities);
            startService(intent);
        } else {
            //没有新图片，直接提交图片排序信息
            saveToServer(null);
        }

    }

    /**
     * 保存专辑
     */
    private void saveToServer(final String image) {
        // Sends the aid order and, when there were new images, the JSON of their uploaded
        // attachments; image is null when nothing new was added.
        companyRequest.saveCompanyAlbum(aidOrder, image, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                progressDialog.dismiss();
                // A ret of 0 counts as success; RESULT_OK is then reported to the starting
                // activity before closing, while any other ret keeps the screen open.
                if (simpleReplyEntity != null && simpleReplyEntity.getRet() == 0) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
                    //保存成功，返回结果
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(context, "保存失败", Toast.LENGTH_LONG).show();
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
            public void onError(Request request, Exception e, int id) {
                super.onError(request, e, id);
                progressDialog.dismiss();
                Toast.makeText(context, "保存失败", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void addPhoto(String newPhoto) {
        String prefix = "file://";
        if (StringUtils.isEmpty(newPhoto)) {
            //选择图片，可能选中多张
            List<String> selected_photo = MyApplication.getmSeletedImg();
            for (int i = 0; i < selected_photo.size(); i++) {
                String imagePath = selected_photo.get(i);
                if (!imagePath.startsWith(prefix)) {
                    imagePath = prefix + imagePath;
                }
                CommonAttachEntity one = new CommonAttachEntity();
                one.setUrl(imagePath);
                one.setAid(0);
                adapter.getItems().add(one);
                newEntities.add(one);
            }
        } else {
            if (!newPhoto.startsWith(prefix)) {
                newPhoto = prefix + newPhoto;
            }
            CommonAttachEntity one = new CommonAttachEntity();
            one.setUrl(newPhoto);
            one.setAid(0);
            adapter.getItems().add(one);
            newEntities.add(one);

        }
        updateOrder();
        adapter.notifyDataSetChanged();
        // Hides the empty-state view shown when the album started empty.
        mLoadingView.dismissLoadingView();
    }

    private void showAddDialog() {
        List<CommonAttachEntity> items = adapter.getItems();
        if (items != null && items.size() > 0) {
            // Only an exact match with maxNum blocks adding; the picker's limit keeps a pick from
            // going past it.
            if (items.size() == maxNum) {
                //已满，请先删除
                Toast.makeText(context, "相册已满，请先删除", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The dialog is created once and reused, and its button listeners are set again on each
        // show.
        if (pickDialog == null) pickDialog = new DialogAddPhoto(this);
        pickDialog.show();
        pickDialog.getBtnOpenPhoneGallery().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入相册选择
                pickDialog.dismiss();
                openPhotoPicker();

            }
        });
        //打开摄像机
        pickDialog.getBtnTakePicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDialog.dismiss();
                openCamera();
            }
        });

    }

    private void openPhotoPicker() {
        // Clearing first means onActivityResult sees only this pick's selections.
        MyApplication.getmSeletedImg().clear();
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("show_take_photo", false);
        // Remaining slots, e.g. maxNum 9 with 4 images allows 5 more.
        intent.putExtra("PHOTO_NUM", maxNum - adapter.getItems().size());
        startActivityForResult(intent, 2020);
    }

    private void openCamera() {
        try {
            CameraLauncher.startCamera(this, CameraConfig.CAMERA_USE_MODE.PHOTO, null, 2040);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the album as changed if there are new images, if the count differs from the snapshot,
     * or if the URL at any position differs. For example, swapping two images keeps the count but
     * changes the URL at index 0.
     */
    private void confirmExit() {
        //保存提示窗
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        //图片是否有增删
        List<CommonAttachEntity> currentItems = adapter.getItems();
        boolean isModified = newEntities.size() > 0 || (originalAlbum.size() != currentItems.size());
        if (!isModified) {
            //检验 图片哪些迕行了排序
            for (int i = 0; i < originalAlbum.size(); i++) {
                String original = originalAlbum.get(i).getUrl();
                String current = currentItems.get(i).getUrl();
                if (!original.equals(current)) {
                    isModified = true;
                    break;
                }
            }
        }
        if (isModified) {
            // The positive button saves through submitAlbum, while the negative one closes without
            // saving.
            if (confirmDialog == null) confirmDialog = new Custom2btnDialog(this);
            confirmDialog.showInfo("是否保存您修改的内容", "保存", "不保存");
            confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    finish();
                }
            });
            confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    submitAlbum();
                }
            });
        } else {
            finish();
        }

    }
}
