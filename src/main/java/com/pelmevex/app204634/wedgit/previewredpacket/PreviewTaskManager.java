/*
 * Drives a circular dial that fills in timed segments while the user views a page, and reports
 * each finished circle to the forum task API. initData and circleComple load the task state and
 * settings, and the bind methods attach the CircleTaskProgress view. move, firstIntoPage and
 * moveToCurrentDegreen start the 100 ms ticker in startRotate. The ticker advances the shared
 * currentDegreen to the end angle of the current segment, then either stops or, on the last
 * segment, calls circleComple, whose onAfter resets the segment count for the next circle. Screen
 * and app-visibility events pause the ticker and resume a segment that was left unfinished.
 */
package com.pelmevex.app204634.wedgit.previewredpacket;

import android.view.View;

import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.forum.PreviewConfigResult;
import com.pelmevex.app204634.entity.forum.PreviewSetting;
import com.pelmevex.app204634.entity.forum.TaskReplyInfo;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PreviewTaskManager {
    public static PreviewTaskManager instance;

    /**
     * Creates the shared manager on the first call. Because the method is synchronized, two
     * threads calling at once get the same object.
     */
    public synchronized static PreviewTaskManager getInstance() {

        if (null == instance) {
            instance = new PreviewTaskManager();
        }
        return instance;
    }

    /**
     * Angle in degrees the dial has reached within the current circle. Sums of segment angles are
     * compared against it, and circleComple sets it to 0 or 360.
     */
    public float currentDegreen = 0F;
    /**
     * Number of segments started in the current circle. The running segment is index currrentTime
     * - 1 of getDegrees, and circleComple's onAfter sets this back to 0.
     */
    public int currrentTime = 0;// 当前完成第几次
    CircleTaskProgress circle_task_progress;
    public TaskReplyInfo taskInfo;
    public PreviewSetting previewSetting;
    /**
     * Multiplies each segment's duration in startRotate. It is 1 after initData(true) or reset and
     * grows by one after each completion request, so the second circle runs twice as long as the
     * first.
     */
    int currentCircleNumber = 1;
    /**
     * Sent to taskViewComplete through Integer.valueOf, so it must hold a decimal integer or the
     * call throws NumberFormatException before any request is made.
     */
    public String tid = "0";

    //构造函数
    public PreviewTaskManager() {
        // Screen off and going to the background halt the ticker. Unlock and returning to the
        // foreground resume only a segment that was left unfinished. begin reports the screen
        // state at once, so onScreenOff can fire here while runnable is still null.
        new ScreenListener(ApplicationUtils.getTopActivity()).begin(new ScreenListener.ScreenStateListener() {

            @Override
            public void onScreenOn() {        //开屏
            }

            @Override
            public void onScreenOff() {
                stopTime();
            }

            @Override
            public void onUserPresent() {
                moveToCurrentDegreen();
            }
        });
        ApplicationUtils.getActivityLifecycle().addListener(this, new ApplicationUtils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                moveToCurrentDegreen();
            }

            @Override
            public void onBackground() {
                stopTime();
            }
        });
    }

    public void removeCircleProgress() {
    }

    public void bindCurrentCircleTaskProgress(CircleTaskProgress circle_task_progress) {
        this.circle_task_progress = circle_task_progress;
    }

    /**
     * Rebinds the view for a new page id and at once shows or hides it from the task state that is
     * already loaded.
     */
    public void bindCurrentNewCircleTaskProgress(CircleTaskProgress circle_task_progress, String tid) {
        this.circle_task_progress = circle_task_progress;
        this.tid = tid;
        updateView();
    }

    /**
     * Does nothing until both the task data and a view exist. The dial shows only while the task
     * is open (is_open not 0) and unfinished (is_finish not 1).
     */
    public void updateView() {
        if (taskInfo != null && circle_task_progress != null) {
            if (taskInfo.is_finish != 1 && taskInfo.is_open != 0) {
                circle_task_progress.setVisibility(View.VISIBLE);
                circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
            } else {
                circle_task_progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With needMove true, circle durations restart at the base speed, and once the settings arrive
     * the first segment starts for a logged-in user. With false, the call only refreshes the dial.
     */
    public void initData(boolean needMove) {
        if (needMove) {
            currentCircleNumber = 1;
        }
        // The reply handler uses circle_task_progress directly, so a view must be bound before the
        // response arrives.
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewSetting().enqueue(new QfCallback<BaseEntity<PreviewConfigResult>>() {
            @Override
            public void onSuc(BaseEntity<PreviewConfigResult> data) {
                PreviewConfigResult result = data.getData();
                taskInfo = result.task_info;
                previewSetting = result.setting;
                if (taskInfo.is_finish != 1 && taskInfo.is_open != 0) {
                    circle_task_progress.setVisibility(View.VISIBLE);
                    circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
                    if (UserDataUtils.getInstance().isLogin() && needMove) {
                        firstIntoPage();
                    }
                } else {
                    circle_task_progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int id) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Stops the ticker and returns every progress counter to its starting value, so the next move
     * starts segment one of a circle at the base speed.
     */
    public void reset() {
        stopTime();
        currentDegreen = 0F;
        currrentTime = 0;
        isRunning = false;
        currentCircleNumber = 1;
        hasShowFirstPop = false;
    }

    public static void setInstance(PreviewTaskManager instance) {
        PreviewTaskManager.instance = instance;
    }

    boolean isRunning = false;

    boolean hasShowFirstPop = false;

    /**
     * Advances to the next segment. It sums the angles of the segments started so far. If the dial
     * has already reached that sum, it raises currrentTime before rotating; otherwise it resumes
     * the unfinished segment. Example with circle_number 5 and nothing started: the sum is 0 and
     * the dial is at 0, so currrentTime becomes 1 and the dial runs toward 150.
     */
    public void move() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null || previewSetting == null) {
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        // Keeps only one ticker at a time, so the angle is not added twice per tick.
        if (isRunning) {
            return;
        }
        List<Integer> degreeLists = getDegrees(previewSetting.circle_number);
        // This local holds the end angle of the segments started so far. It shadows the field,
        // which is read as this.currentDegreen below.
        float currentDegreen = 0F;
        for (int i = 0; i < currrentTime; i++) {
            currentDegreen = currentDegreen + degreeLists.get(i);
        }

        if (this.currentDegreen < currentDegreen) {
            startRotate();
        } else {
            this.currrentTime = this.currrentTime + 1;
            startRotate();
        }
        // Hides the animation that circleComple shows, once a new segment starts.
        circle_task_progress.hideLottie();
    }

    /**
     * Resumes only a segment cut short by a pause. Unlike move, it never raises currrentTime, so a
     * dial that has already reached its segment end stays still.
     */
    public void moveToCurrentDegreen() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null || previewSetting == null) {
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        if (isRunning) {
            return;
        }
        List<Integer> degreeLists = getDegrees(previewSetting.circle_number);
        float currentDegreen = 0F;
        for (int i = 0; i < currrentTime; i++) {
            currentDegreen = currentDegreen + degreeLists.get(i);
        }

        if (this.currentDegreen < currentDegreen) {
            startRotate();
        }

    }

    /**
     * Runs the same checks and steps as move. initData calls it after a fresh load when needMove
     * is set.
     */
    public void firstIntoPage() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return;
        }
        if (taskInfo == null || previewSetting == null) {
            return;
        }
        if (taskInfo.is_open == 0) {
            return;
        }
        if (taskInfo.is_finish == 1) {
            return;
        }
        if (isRunning) {
            return;
        }
        List<Integer> degreeLists = getDegrees(previewSetting.circle_number);
        float currentDegreen = 0F;
        for (int i = 0; i < currrentTime; i++) {
            currentDegreen = currentDegreen + degreeLists.get(i);
        }

        if (this.currentDegreen < currentDegreen) {
            startRotate();
        } else {
            this.currrentTime = this.currrentTime + 1;
            startRotate();
        }
        circle_task_progress.hideLottie();
    }

    Runnable runnable;

    /**
     * Needs currrentTime of at least 1, since the running segment is degreeLists.get(currrentTime
     * - 1). Each segment lasts circle_second / circle_number seconds, times currentCircleNumber.
     * Example: circle_second 60, circle_number 5, first circle, first segment of 150 degrees gives
     * 12 seconds, 12.5 degrees per second, 1.25 per tick and 120 ticks.
     */
    public void startRotate() {
        final int circle_number = previewSetting.circle_number;// 圈次数总数
        final float perSecond = ((float) previewSetting.circle_second) / circle_number;// 每段需要的时间
        // The circle id later passed to circleComple is one past the server's progress count,
        // captured when rotation starts.
        final int currentCircle = taskInfo.progress + 1;// 当前圈序号
        final float perSecondTime = perSecond * currentCircleNumber;// 当前圈需要转的秒数
        final List<Integer> degreeLists = getDegrees(circle_number);
        final float perDegreen = ((float) degreeLists.get(currrentTime - 1)) / perSecondTime;// 每秒走的度数
        runnable = new Runnable() {
            @Override
            public void run() {
                // A tick runs every 100 ms, so a tenth of the per-second rate is added on each
                // tick.
                currentDegreen += perDegreen / 10F;
                LogUtils.e("postDelayed" + currentDegreen);
                circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
                // 需要走过的度数
                int nDegreen = 0;
                for (int i = 0; i < currrentTime; i++) {
                    nDegreen = nDegreen + degreeLists.get(i);
                }

                // On reaching the end of the last segment, the circle is reported. An earlier
                // segment just stops and waits for the next move.
                if (currentDegreen >= nDegreen) {
                    // 达到
                    // 1、最后一圈
                    if (currrentTime == circle_number) {
                        circleComple(currentCircle);
                    } else {
                        stopTime();
                    }
                } else {
                    HandlerUtils.getInstance().postDelayed(runnable, 100);
                }
            }
        };
        HandlerUtils.getInstance().postDelayed(runnable, 100);
        // Set after posting, so move and the resume paths refuse to start a second ticker until
        // stopTime clears it.
        isRunning = true;
    }

    /**
     * Reports circle cid for page tid. On a non-null reply, the dial jumps to 360 when the whole
     * task is finished, or back to 0 for a new circle. When this circle counts as done (now_finish
     * 1), it plays the animation and reloads the settings to show a tip popup.
     */
    public void circleComple(int cid) {
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewComplete(cid, Integer.valueOf(tid)).enqueue(new QfCallback<BaseEntity<TaskReplyInfo>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfo> data) {
                TaskReplyInfo taskReplyInfo = data.getData();
                if (taskReplyInfo != null) {
                    taskInfo = taskReplyInfo;
                    // 判断全部圈是否完成
                    if (taskReplyInfo.is_finish == 1) {
                        // 全部完成
                        currentDegreen = 360;
                    } else {
                        currentDegreen = 0;
                    }
                    if (taskReplyInfo.now_finish == 1) {
                        circle_task_progress.showLottie(taskInfo);
                        // 当圈任务结束
                        //刷新设置数据
                        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).taskViewSetting().enqueue(new QfCallback<BaseEntity<PreviewConfigResult>>() {
                            @Override
                            public void onSuc(BaseEntity<PreviewConfigResult> data) {
                                PreviewConfigResult result = data.getData();
                                taskInfo = result.task_info;
                                previewSetting = result.setting;
                                circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
                                // The fixed text appears only the first time, tracked by the
                                // isfirstfinish preference. After that, a popup with the task name
                                // appears only when every circle is finished.
                                if (SpUtils.getInstance().getBoolean("isfirstfinish", true)) {
                                    // 第一次结束时文案
                                    RedPacketTipPopup redPacketTipPopup = new RedPacketTipPopup(ApplicationUtils.getTopActivity());
                                    redPacketTipPopup.setTip("红包到账啦，点击领取、多看多赚");
                                    redPacketTipPopup.showAtAnchorView(circle_task_progress, 2, 3, -DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 10), 0);
                                    SpUtils.getInstance().putBoolean("isfirstfinish", false);
                                } else if (taskInfo.is_finish == 1) {
                                    RedPacketTipPopup redPacketTipPopup = new RedPacketTipPopup(ApplicationUtils.getTopActivity());
                                    redPacketTipPopup.setTip(taskInfo.name);
                                    redPacketTipPopup.showAtAnchorView(circle_task_progress, 2, 3, -DeviceUtils.dp2px(ApplicationUtils.getTopActivity(), 10), 0);
                                }
                            }

                            @Override
                            public void onFail(Call<BaseEntity<PreviewConfigResult>> call, Throwable t, int id) {

                            }

                            @Override
                            public void onOtherRet(BaseEntity<PreviewConfigResult> data, int id) {

                            }

                            @Override
                            public void onAfter() {

                            }
                        });
                    }
                    // Redraws at once with the new angle; the settings reload above may redraw
                    // again later.
                    circle_task_progress.changeView(taskInfo, previewSetting, currentDegreen);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfo> data, int id) {

            }

            @Override
            public void onAfter() {
                // Ends the circle. The ticker stops, and the segment count returns to 0 so the
                // next move starts segment one. currentCircleNumber grows, so the next circle's
                // segments take longer.
                stopTime();
                currrentTime = 0;
                currentCircleNumber = currentCircleNumber + 1;
            }
        });
    }

    /**
     * Removes the pending tick, if any, and clears isRunning. currentDegreen is kept, so a later
     * resume continues from the same angle.
     */
    public void stopTime() {
        if (runnable != null) {
            HandlerUtils.getInstance().removeCallbacks(runnable);
        }
        isRunning = false;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Splits a circle of number segments into angles. Up to 2, it divides 360 evenly, so 2 gives
     * 180 and 180. From 3 to 7, the first angle is (10 - number) * 30, then 90, then 60, then 30s,
     * so 5 gives 150, 90, 60, 30, 30, summing to 360. From 8 to 15, it gives 90, 60 and the rest
     * sharing 210 by integer division, so 10 gives eight 26s. Any other count, including 0,
     * negatives or above 15, gives an empty list.
     */
    public List<Integer> getDegrees(int number) {
        List<Integer> list = new ArrayList<>();
        if (number <= 2) {
            for (int i = 0; i < number; i++) {
                list.add(360 / number);
            }
        } else if (number <= 7) {
            for (int i = 0; i < number; i++) {
                if (i == 0) {
                    list.add((10 - number) * 30);
                } else if (i == 1) {
                    list.add(90);
                } else if (i == 2) {
                    list.add(60);
                } else {
                    list.add(30);
                }
            }
        } else if (number <= 15) {
            for (int i = 0; i < number; i++) {
                if (i == 0) {
                    list.add(90);
                } else if (i == 1) {
                    list.add(60);
                } else {
                    list.add(210 / (number - 2));
                }
            }
        }
        return list;
    }
}
