/*
 * One Robolectric test adds a stub PublishTaskInterface to the PublishUploadFloatViewManager
 * singleton. The stub's state is read from a one-element array that the test can change after
 * adding it. The test flips the state to UPLOADFAIL, advances the main looper three simulated
 * seconds and checks that the manager's handler no longer holds its runnable. The task is removed
 * in finally because the singleton outlives the test.
 */
package com.pelmevex.app204634.service;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelmevex.app204634.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The badge's one-second refresh stops once the only queued publish has failed. */
@RunWith(RobolectricTestRunner.class)
public class PublishUploadFloatViewManagerTest {

    @Test
    public void refreshStopsWhenEveryTaskHasFailed() {
        Robolectric.buildActivity(Activity.class).setup();
        PublishUploadFloatViewManager manager = PublishUploadFloatViewManager.getInstance();
        // The array gives the anonymous task a value it reads and the test can change. A plain
        // local could not be changed, since the anonymous class can only capture effectively final
        // locals.
        final int[] state = {UploadState.UPLOADING};
        PublishTaskInterface task = new PublishTaskInterface() {
            @Override
            public List<FileUploadTask> getFileUploadTasks() {
                // An empty list means the stub has no file uploads of its own.
                return new ArrayList<>();
            }

            @Override
            public void addEveryUploadFileTask(FileEntity fileEntity) {
            }

            @Override
            public void restartTask(FileEntity fileEntity) {
            }

            @Override
            public double getCurrentProgress() {
                return 0;
            }

            @Override
            public double getTotalProgress() {
                return 1;
            }

            @Override
            public int getTaskState() {
                return state[0];
            }
        };
        manager.addTask(task);
        try {
            // The state turns to failed only after addTask, so the manager first sees the task as
            // uploading.
            state[0] = UploadState.UPLOADFAIL;
            // Three simulated seconds let several one-second refresh ticks run, and at least one
            // of them comes after the failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // hasCallbacks is checked on the manager's own handler and runnable fields, so a
            // refresh still queued for a later tick would fail the test.
            assertFalse(manager.handler.hasCallbacks(manager.runnable));
        } finally {
            manager.removeTask(task);
        }
    }
}
