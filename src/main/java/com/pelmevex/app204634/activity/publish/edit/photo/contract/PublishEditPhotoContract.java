/*
 * Declares the view and presenter pair for the photo edit step: the view shows a photo by Uri, and
 * the presenter advances or deletes it.
 */
package com.pelmevex.app204634.activity.publish.edit.photo.contract;

import android.app.Activity;
import android.net.Uri;

import com.pelmevex.app204634.base.mvp.BasePresenter;
import com.pelmevex.app204634.base.mvp.BaseView;

public class PublishEditPhotoContract {

    public interface View extends BaseView<Presenter> {

        void showPhoto(Uri uri);
    }

    public interface Presenter extends BasePresenter {

        void nextStep(Activity activity);

        void deleteEditPhoto();
    }
}
