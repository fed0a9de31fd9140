/*
 * Process-wide singleton that keeps the publish tasks in order and one floating badge on the
 * activity last attached. Every add, remove or attach re-runs notifyTaskChanged, which shows,
 * updates or removes the badge based on the first task. Activities attach when shown and detach
 * when leaving; otherwise the badge stays on a departed screen. Methods touch views, so they must
 * run on the main thread.
 */
package app.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.MyDraftActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.floatview.EnFloatingView;
import com.pelmevex.app204634.wedgit.floatview.FloatingMagnetView;
import com.pelmevex.app204634.wedgit.floatview.MagnetViewListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布任务管理：正在上传的发布任务，以及在当前页面上显示进度的悬浮标
 */
public class UploadManager2 {
    private static UploadManager2 instance;
    /**
     * Index 0 is the task the badge displays; addTask rejects equal tasks through contains.
     */
    public List<UploadTaskGroup> taskGroups = new ArrayList<>();
    private EnFloatingView floatingView;
    /**
     * Activity the badge belongs to; after detach it is null, and notifyTaskChanged then only
     * removes the badge.
     */
    private Activity currentActivity;

    public static synchronized UploadManager2 getInstance() {
        if (instance == null) {
            instance = new UploadManager2();
        }
        return instance;
    }

    public void addTask(UploadTaskGroup task) {
        // Re-adding a known task leaves the list alone but still refreshes the badge with that
        // task's current state.
        if (!taskGroups.contains(task)) {
            taskGroups.add(task);
        }
        notifyTaskChanged();
    }

    public void removeTask(UploadTaskGroup task) {
        taskGroups.remove(task);
        notifyTaskChanged();
    }

    /**
     * 悬浮标跟随当前页面
     */
    public void attach(Activity activity) {
        currentActivity = activity;
        notifyTaskChanged();
    }

    public void detach(Activity activity) {
        // A detach from an older activity that arrives after a newer one attached is ignored, so
        // the newer activity keeps the badge.
        if (currentActivity == activity) {
            removeFloatingView();
            currentActivity = null;
        }
    }

    /**
     * 刷新悬浮标：没有任务时移除；第一个任务失败时显示失败，否则显示进度和任务数
     */
    public void notifyTaskChanged() {
        if (taskGroups.isEmpty() || currentActivity == null) {
            removeFloatingView();
            return;
        }
        FrameLayout content = currentActivity.findViewById(android.R.id.content);
        // Without a content frame the badge is left exactly as it was.
        if (content == null) {
            return;
        }
        if (floatingView == null) {
            // Created once with the application context, so the same view can move between
            // activities without holding on to any of them.
            floatingView = new EnFloatingView(ApplicationUtils.getApp());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.TOP;
            // Placed 10 dp from the left and 160 dp from the top of the content frame.
            params.setMargins(DeviceUtils.dp2px(currentActivity, 10), DeviceUtils.dp2px(currentActivity, 160), 0, 0);
            floatingView.setLayoutParams(params);
        }
        // A view can have only one parent, so the badge is detached from the previous activity's
        // frame before it is added to the current one.
        if (floatingView.getParent() != content) {
            if (floatingView.getParent() != null) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
            content.addView(floatingView);
        }
        UploadTaskGroup task = taskGroups.get(0);
        List<FileEntity> files = task.getAllFile();
        if (files != null && files.size() > 0) {
            FileEntity fileEntity = files.get(0);
            // A file of type 2 shows its cover image as the thumbnail; any other type shows its
            // own path.
            QfImage.INSTANCE.loadImage(floatingView.image_bg, fileEntity.getType() == 2 ? fileEntity.getCoverImage() : fileEntity.getPath(),
                    ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
        }
        // Task state 3 shows the failure block instead of progress and count, and a tap then opens
        // drafts tab 2 instead of 1.
        final boolean failed = task.getTaskState() == 3;
        if (failed) {
            floatingView.progress_floatview.setVisibility(View.GONE);
            floatingView.tv_number.setVisibility(View.GONE);
            floatingView.ll_failed.setVisibility(View.VISIBLE);
        } else {
            floatingView.tv_number.setVisibility(View.VISIBLE);
            // Shows the number of all tasks, not just the first.
            floatingView.tv_number.setText(taskGroups.size() + "");
            floatingView.progress_floatview.setVisibility(View.VISIBLE);
            floatingView.ll_failed.setVisibility(View.GONE);
            // A total of 0 skips the update, which avoids a division by zero; the bar keeps
            // whatever percent it last had.
            if (task.getTotalProgress() > 0) {
                floatingView.progress_floatview.setPercent((float) (task.getCurrentProgress() / task.getTotalProgress() * 100));
            }
        }
        // Replaced on every refresh so that a tap uses the latest failed flag; currentActivity is
        // read when the tap happens.
        floatingView.setMagnetViewListener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // A tap does nothing after detach or while the drafts screen itself is current.
                if (currentActivity != null && !(currentActivity instanceof MyDraftActivity)) {
                    Intent intent = new Intent(currentActivity, MyDraftActivity.class);
                    intent.putExtra("tabIndex", failed ? 2 : 1);
                    currentActivity.startActivity(intent);
                }
            }
        });
    }

    private void removeFloatingView() {
        // Only detaches the badge; the view object is kept for reuse on the next attach.
        if (floatingView != null && floatingView.getParent() != null) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
    }
}
