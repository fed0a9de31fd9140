/*
 * Shows the photos chosen for upload in a pager of editors and, on commit, saves every edit before
 * moving on. The file list comes from the UploadController singleton rather than from the intent,
 * which is why naveToActivity passes no extras. After all saves succeed, a single selected photo
 * with cropping enabled goes to the crop screen; otherwise the upload starts directly. A failed
 * save shows a toast and keeps the user on this screen.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.NewCropImageActivity;
import com.pelmevex.app204634.wedgit.EditPicViewPager;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

import com.cyrofen.base.wedgit.listener.DataCallback;
import app.photo.select.UploadController;

public class NewEditPicListActivity extends BaseActivity {

    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;
    public Button commitButton;
    public RelativeLayout finishLayout;



    @Override
    public void setAppTheme() {

    }

    public static void naveToActivity(Context context){
        Intent i = new Intent(context,NewEditPicListActivity.class);
        context.startActivity(i);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) this.findViewById(R.id.viewpager);
        commitButton = (Button) this.findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) this.findViewById(R.id.rl_finish);
        List<FileEntity> files = UploadController.obtain().selectedFiles;

        // The offscreen limit equals the file count so that every page is instantiated and cached,
        // which saveAllEdits needs because it reads the cached view at each position.
        viewPager.setOffscreenPageLimit(files.size());
        adapter = new EditPicListViewPageAdapter(NewEditPicListActivity.this,files,viewPager);
        viewPager.setAdapter(adapter);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveAllEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean bean) {
                        if(bean){
                            //检查有没有开启裁切
                            if(UploadController.obtain().cropEnabled && UploadController.obtain().selectedFiles.size() == 1){
                                Intent intent = new Intent(mContext, NewCropImageActivity.class);
                                startActivity(intent);
                            } else {
                                //直接进行操作
                                UploadController.obtain().prepareAndUpload();
                            }
                        } else {
                            //弹出失败提示
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish area acts the same as the back button.
                onBackPressed();
            }
        });
    }
}
