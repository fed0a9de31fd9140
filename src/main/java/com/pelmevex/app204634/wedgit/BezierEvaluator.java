package com.pelmevex.app204634.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier evaluator that uses two fixed control points between the start and end points.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float fraction, PointF start, PointF end) {
        // The weight is 1 - fraction. At fraction 0 the start weight is 1, so the curve passes
        // exactly through start. At fraction 1 the weight is 0, so the point lands exactly on end.
        float timeLeft = 1.0f - fraction;
        PointF point = new PointF();
        point.x = timeLeft * timeLeft * timeLeft * (start.x) + 3
                * timeLeft * timeLeft * fraction * (controlPoint1.x)
                + 3 * timeLeft * fraction * fraction * (controlPoint2.x)
                + fraction * fraction * fraction * (end.x);
        point.y = timeLeft * timeLeft * timeLeft * (start.y)
                + 3 * timeLeft * timeLeft * fraction * (controlPoint1.y)
                + 3 * timeLeft * fraction * fraction * (controlPoint2.y)
                + fraction * fraction * fraction * (end.y);
        return point;
    }
}
