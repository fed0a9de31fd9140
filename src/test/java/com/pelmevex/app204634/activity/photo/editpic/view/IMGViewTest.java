/*
 * Drives the image view's drawing directly. The view is laid out at 200×100, given a blank bitmap
 * of the same size, and put in doodle mode. A listener records the undo-availability flag that the
 * view reports. One drawn stroke turns that flag on and undoing it turns it off. A quarter-turn
 * rotation then swaps the saved bitmap's width and height.
 */
package com.pelmevex.app204634.activity.photo.editpic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelmevex.app204634.activity.photo.editpic.core.DoodleMaskEvents;
import com.pelmevex.app204634.activity.photo.editpic.core.IMGMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A doodle stroke can be undone; rotating bakes the picture a quarter turn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMGViewTest {

    @Test
    public void undoAndRotate() {
        IMGView view = new IMGView(RuntimeEnvironment.getApplication());
        // Gives the view a real 200×100 size; without a layout the touch points would fall outside
        // an empty view.
        view.layout(0, 0, 200, 100);
        final boolean[] canCancel = new boolean[1];
        // Only onCancelStateChanged is recorded; its flag is true while there is a stroke to undo.
        view.setDoodleMaskListener(new DoodleMaskEvents.DoodleMaskListener() {
            @Override
            public void onMskStateChanged(boolean can) {
            }

            @Override
            public void onCancelStateChanged(boolean can) {
                canCancel[0] = can;
            }
        });
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.setPenColor(Color.RED);
        view.setMode(IMGMode.DOODLE);
        // All three events share one timestamp and a meta state of 0, since only the points matter
        // here.
        long now = SystemClock.uptimeMillis();
        // Down at (10,10), a move to (150,60) and up there make one stroke inside the bitmap.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 60, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150, 60, 0));
        assertTrue(canCancel[0]);

        // Removes the only stroke, so undo is no longer available.
        view.undoDoodle();
        assertFalse(canCancel[0]);

        // Rotating a 200×100 picture a quarter turn makes the saved bitmap 100 wide and 200 tall.
        view.doRotate();
        Bitmap saved = view.saveBitmap();
        assertEquals(100, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }
}
