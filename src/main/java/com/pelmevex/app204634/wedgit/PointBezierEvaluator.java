/*
 * Interpolates Points for a property animator along a quadratic Bezier curve from the start point
 * to the end point, bent toward a fixed control point.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class PointBezierEvaluator implements TypeEvaluator<Point> {
    public Point controlPoint;

    public PointBezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        // The formula is B(t) = (1−t)²·start + 2t(1−t)·control + t²·end. With start (0,0), control
        // (100,0), end (100,100) and t = 0.5, x = 75 and y = 25. Values are truncated to int.
        int x = (int) (Math.pow(1 - t, 2) * startValue.x + 2 * t * (1 - t) * controlPoint.x + Math.pow(t, 2) * endValue.x);
        int y = (int) (Math.pow(1 - t, 2) * startValue.y + 2 * t * (1 - t) * controlPoint.y + Math.pow(t, 2) * endValue.y);
        return new Point(x, y);
    }
}
