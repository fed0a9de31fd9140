/*
 * Shows a floating view over an activity's content frame while publish tasks are queued. For the
 * head task it shows a thumbnail, the task count and the upload percentage, or a failed state.
 * addTask appends a task, creates the view if needed and starts a one-second handler loop that
 * calls update(). update() refreshes from the head task or, when the list is empty, removes the
 * view and stops the loop. A failed head task is rotated to the end of the list, and the loop
 * stops once every task has failed. The view goes into whichever FrameLayout attach last recorded,
 * and app foreground and background events toggle its visibility.
 */
package com.pelmevex.app204634.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.ScreenTools;
import com.pelmevex.app204634.wedgit.floatview.EnFloatingView;
import com.pelmevex.app204634.wedgit.floatview.FloatingMagnetView;
import com.pelmevex.app204634.wedgit.floatview.MagnetViewListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.floatviewlib.FloatingViewListener;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PublishUploadFloatViewManager implements FloatingViewListener {
    private Context mcontext;
    private static PublishUploadFloatViewManager instance;
    private EnFloatingView mEnFloatingView;
    /**
     * Computed once when the instance is built, using the activity on top at that moment. Every
     * floating view created later shares these params.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();
    /**
     * Order matters: index 0 is the task on display, and failed tasks are moved to the end.
     */
    public List<PublishTaskInterface> taskList = new ArrayList<>();
    /**
     * Weakly held so the long-lived singleton does not keep an activity's content frame alive.
     * getContainer() returns null once the frame is collected.
     */
    private WeakReference<FrameLayout> mContainer;


    private PublishUploadFloatViewManager(Context context) {
        this.mcontext = context;
        // The view is only hidden in the background, not detached, so it reappears in the same
        // frame on return.
        ApplicationUtils.getActivityLifecycle().addListener(this, new ApplicationUtils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                showFloatContentView();
            }

            @Override
            public void onBackground() {
                hideFloatContentView();
            }
        });
    }

    /**
     * Built lazily with the application context, so the Context held never refers to an activity.
     */
    public static PublishUploadFloatViewManager getInstance() {
        LogUtils.e("getInstance");

        if (null == PublishUploadFloatViewManager.instance) {
            synchronized (PublishUploadFloatViewManager.class) {
                if (null == PublishUploadFloatViewManager.instance) {
                    PublishUploadFloatViewManager.instance = new PublishUploadFloatViewManager(ApplicationUtils.getApp());
                }
            }
        }
        return PublishUploadFloatViewManager.instance;
    }

    public void addTask(PublishTaskInterface publishTaskInterface) {
        taskList.add(publishTaskInterface);
        ensureFloatingView();
        // Cancelling the old runnable before replacing it keeps a single one-second loop alive.
        // For example, three addTask calls still give one tick per second.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself before update(), so the loop runs until update() finds an empty
                // list or every task has failed and removes the next tick.
                handler.postDelayed(this, 1000);
                update();
            }
        };
        handler.postDelayed(runnable, 1000);
        // Runs at once so the count and preview reflect the new task without waiting for the first
        // tick.
        update();
    }

    public void removeTask(PublishTaskInterface publishTaskInterface) {
        taskList.remove(publishTaskInterface);
        // The view is dropped so the next addTask builds a fresh one. The loop is not cancelled
        // here, but the next tick's update() finds the list empty and stops it.
        if (taskList.size() <= 0) {
            detach(ApplicationUtils.getTopActivity());
            mEnFloatingView = null;
        } else {
            update();
        }
    }

    Runnable runnable;
    Handler handler = new Handler();

    /**
     * If attach has not recorded a container yet, the view is created but not shown until
     * attach(FrameLayout) adds it.
     */
    private void ensureFloatingView() {
        if (mEnFloatingView != null) {
            return;
        }
        EnFloatingView floatingView = new EnFloatingView(ApplicationUtils.getApp());
        floatingView.setLayoutParams(mLayoutParams);
        mEnFloatingView = floatingView;
        addViewToWindow(mEnFloatingView);
    }

    private FrameLayout.LayoutParams getParams() {
        LogUtils.e("getParams");

        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams.gravity = Gravity.START | Gravity.TOP;

        // A 10dp left margin and a 160dp top margin place the view near the top-left corner, while
        // the right and bottom margins keep their defaults.
        localLayoutParams.setMargins(ScreenTools.instance(ApplicationUtils.getTopActivity()).dip2px(10)
                , ScreenTools.instance(ApplicationUtils.getTopActivity()).dip2px(160)
                , localLayoutParams.rightMargin
                , localLayoutParams.bottomMargin
        );

        return localLayoutParams;
    }


    /**
     * With tasks present, it draws the head task and the total count. With none, it removes the
     * view and cancels the pending tick, which ends the loop.
     */
    public void update() {
        if (taskList.size() > 0) {
            updateNumberAndroidProgress(taskList.get(0));
            mEnFloatingView.tv_number.setText(taskList.size() + "");

        } else {
            detach(ApplicationUtils.getTopActivity());
            mEnFloatingView = null;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }

    }

    private void updateNumberAndroidProgress(PublishTaskInterface publishTaskInterface) {
        // Only the first file of the head task is previewed. A task with no files leaves the
        // previous image in place.
        if (publishTaskInterface.getFileUploadTasks().size() > 0) {
            FileEntity fileEntity = publishTaskInterface.getFileUploadTasks().get(0).getFileEntity();
            // type 2 entries are shown by their cover image
            if (fileEntity.getType() == 2) {
                QfImage.INSTANCE.loadImage(mEnFloatingView.image_bg, fileEntity.getCoverImage(),
                        ImageOptions.Companion
                                .placeholder(R.color.color_f2f2f2)
                                .errorImage(R.color.color_f2f2f2)
                                .centerCrop()
                                .build()
                );

            } else {
                QfImage.INSTANCE.loadImage(mEnFloatingView.image_bg, fileEntity.getPath(),
                        ImageOptions.Companion
                                .placeholder(R.color.color_f2f2f2)
                                .errorImage(R.color.color_f2f2f2)
                                .centerCrop()
                                .build()
                );

            }
        }


        if (publishTaskInterface.getTaskState() == UploadState.UPLOADFAIL) {
            boolean uploadfailall = true;
            // Any task that is waiting, uploading or succeeded keeps the loop running. When every
            // task has failed, the pending tick is cancelled.
            for (PublishTaskInterface pti : taskList) {
                if (pti.getTaskState() != UploadState.UPLOADFAIL) {
                    uploadfailall = false;

                }
            }
            if (uploadfailall) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            // Rotating the failed head lets the next tick show another task. For [A failed, B
            // uploading], one tick shows A's failure, then B reaches the head and stays there
            // while it has not failed.
            taskList.remove(0);
            taskList.add(publishTaskInterface);
            mEnFloatingView.progress_floatview.setVisibility(View.GONE);
            mEnFloatingView.tv_number.setVisibility(View.GONE);
            mEnFloatingView.ll_failed.setVisibility(View.VISIBLE);
            mEnFloatingView.setMagnetViewListener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {

                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    // Unless the draft screen is already on top, the click opens it with tab index
                    // 2 and then drops every failed task. Iterating backward keeps removals from
                    // shifting indexes not yet visited, and update() then redraws or removes the
                    // view.
                    if (!ApplicationUtils.getTopActivity().getClass().getName().equals("com.pelmevex.app204634.activity.My.MyDraftActivity")) {
                        Intent intent = new Intent(mcontext, MyDraftActivity.class);
                        intent.putExtra("tabIndex", 2);
                        ApplicationUtils.getTopActivity().startActivity(intent);

                        for (int i = taskList.size() - 1; i >= 0; i--) {
                            if (taskList.get(i).getTaskState() == UploadState.UPLOADFAIL) {
                                taskList.remove(i);
                            }
                        }
                        PublishUploadFloatViewManager.this.update();
                    }
                }
            });


        } else {
            mEnFloatingView.setMagnetViewListener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {

                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {

                    // For a task that has not failed, the click opens the draft screen with tab
                    // index 1 and leaves the list untouched.
                    if (!ApplicationUtils.getTopActivity().getClass().getName().equals("com.pelmevex.app204634.activity.My.MyDraftActivity")) {
                        Intent intent = new Intent(mcontext, MyDraftActivity.class);
                        intent.putExtra("tabIndex", 1);
                        ApplicationUtils.getTopActivity().startActivity(intent);
                    }
                }
            });

            mEnFloatingView.tv_number.setVisibility(View.VISIBLE);
            mEnFloatingView.progress_floatview.setVisibility(View.VISIBLE);
            mEnFloatingView.ll_failed.setVisibility(View.GONE);

            // Both values go through strings into floats, so division is never integer division
            // whatever their numeric type. For example, 3 of 4 gives 0.75, shown as 75. A total of
            // 0 yields Infinity or NaN rather than an exception.
            Float percent = Float.valueOf((publishTaskInterface.getCurrentProgress() + "")) / Float.valueOf((publishTaskInterface.getTotalProgress() + ""));

            mEnFloatingView.progress_floatview.setPercent(percent * 100);
        }


    }


    public PublishUploadFloatViewManager attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    /**
     * If the view is already in this frame, nothing changes. Otherwise the view is first taken
     * from its old parent, since a view may have only one. With a null frame or no view yet, only
     * the container is recorded, so ensureFloatingView adds the view there later.
     */
    public PublishUploadFloatViewManager attach(FrameLayout frameLayout) {
        if ((frameLayout != null) && (mEnFloatingView != null)) {
            if (mEnFloatingView.getParent() == frameLayout) {
                return this;
            }
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            this.mContainer = new WeakReference<>(frameLayout);
            if (mEnFloatingView != null) {
                frameLayout.addView(mEnFloatingView);
            }
            return this;
        } else {
            this.mContainer = new WeakReference<>(frameLayout);
            return this;
        }
    }

    public PublishUploadFloatViewManager detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    /**
     * Removes the view from the frame exactly like detach, unlike hideFloatContentView, which only
     * changes visibility.
     */
    public PublishUploadFloatViewManager hide(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }


    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        FrameLayout localFrameLayout = null;
        try {
            // Looks up the decor view's content frame. Any exception, such as a failed cast, is
            // printed and null is returned.
            localFrameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            return localFrameLayout;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return localFrameLayout;
    }

    public PublishUploadFloatViewManager detach(FrameLayout frameLayout) {
        // The view is removed only while it is attached to a window. The recorded container is
        // forgotten only if it is this frame, so detaching from another activity keeps it.
        if ((mEnFloatingView != null) && (frameLayout != null) && (ViewCompat.isAttachedToWindow(mEnFloatingView))) {
            frameLayout.removeView(mEnFloatingView);
        }
        if (getContainer() == frameLayout) {
            this.mContainer = null;
        }
        return this;
    }

    /**
     * Changes visibility only; the view stays in its parent.
     */
    public void hideFloatContentView() {
        if (mEnFloatingView != null) {
            mEnFloatingView.setVisibility(View.GONE);
        }
    }

    public void showFloatContentView() {
        if (mEnFloatingView != null) {
            mEnFloatingView.setVisibility(View.VISIBLE);
        }
    }

    private FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        }
        return mContainer.get();
    }

    private void addViewToWindow(View paramView) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(paramView);
    }


    /**
     * The callback from FloatingViewListener does nothing here.
     */
    @Override
    public void onFinishFloatingView() {

    }
}
