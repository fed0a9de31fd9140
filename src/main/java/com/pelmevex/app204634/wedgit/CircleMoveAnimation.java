/*
 * Moves a view along a circular arc. The translation is (radius·cosθ, radius·sinθ), where θ goes
 * from 0 to sweepAngle degrees as the interpolated time runs from 0 to 1.
 */
package com.pelmevex.app204634.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleMoveAnimation extends Animation {

    public int radius = 30;
    public int sweepAngle = 360;

    public CircleMoveAnimation() {
    }

    public CircleMoveAnimation(int radius, int sweepAngle) {
        this.radius = radius;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Degrees are turned into radians using time·π·sweepAngle/180. With radius 30 and sweep
        // 360, time 0 gives (30, 0) and time 0.25 gives about (0, 30). The result is cast to int,
        // which truncates.
        double x = radius * Math.cos(interpolatedTime * Math.PI * sweepAngle / 180);
        double y = radius * Math.sin(interpolatedTime * Math.PI * sweepAngle / 180);
        transformation.getMatrix().setTranslate((int) x, (int) y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
}
