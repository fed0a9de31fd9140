/*
 * Shows a photo chosen for publishing and lets the user either discard it or go on. init inflates
 * the layout, binds the view fields, builds a presenter from the path and URI in the launching
 * intent, and wires the click listeners. The presenter then drives the display through showPhoto.
 * The back press and both back controls ask the presenter to delete the edited photo before
 * finishing, while the next-step control hands this activity to the presenter.
 */
package com.pelmevex.app204634.activity.publish.edit.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.pelmevex.app204634.activity.publish.edit.photo.presenter.PublishEditPhotoPresenter;
import com.miterix.utilslibrary.WindowUtils;
import com.quadalio.qfimage.QfImage;

/**
 * desc   : 编辑图片
 */
public class PublishEditPhotoActivity extends BaseActivity
        implements PublishEditPhotoContract.View, View.OnClickListener {

    /**
     * Created directly in init; setPresenter ignores its argument.
     */
    public PublishEditPhotoContract.Presenter presenter;

    public RelativeLayout rlBack;
    public ImageView imvBack;
    public ImageView imvNextStep;
    public SimpleDraweeView simpleDraweeView;

    public void onEmptyCallback() {
        
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, and binding must happen before
        // initListener, or the view fields are still null when the listeners are attached.
        setContentView(R.layout.activity_publish_edit_photo);
        ButterKnife.bind(this);
        String photoPath = getIntent().getStringExtra("edit_photo_path");
        // Both extras are read from the intent as they are; an absent extra comes back null and is
        // passed to the presenter unchanged.
        presenter = new PublishEditPhotoPresenter(this, this, (Uri) getIntent().getParcelableExtra("edit_photo_uri"), photoPath);
        initListener();
    }

    public final void initListener() {
        rlBack.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvNextStep.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back press deletes the edited photo before finishing, the same as the on-screen back
        // controls.
        presenter.deleteEditPhoto();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.imv_back:
                presenter.deleteEditPhoto();
                finish();
                break;
            case R.id.imv_next_step:
                presenter.nextStep(this);
                break;
        }
    }

    @Override
    public void onResume() {
        // Immersive mode is reapplied on every resume, before the superclass runs its own resume
        // handling.
        WindowUtils.setImmersive(this);
        super.onResume();
    }

    @Override
    public void showPhoto(Uri photoUri) {
        QfImage.loadImage(simpleDraweeView, photoUri);
    }

    public void onDestroyView() {
    }

    @Override
    public void setPresenter(PublishEditPhotoContract.Presenter presenter) {
        
    }
}
