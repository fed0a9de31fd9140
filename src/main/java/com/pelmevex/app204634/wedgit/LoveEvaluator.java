/*
 * Moves a Point along a quadratic Bézier curve whose control point is fixed at construction.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * 发心型给任意点估值器
 */
public class LoveEvaluator implements TypeEvaluator<Point> {
    private Point dirPoint;

    public LoveEvaluator(Point dirPoint){
        this.dirPoint = dirPoint;
    }


    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        //贝塞尔函数的仿射点因为只需要调用一次即可,我们可以直接将其定义为一个属性
        int x = (int) (Math.pow((1 - t), 2) * startValue.x + 2 * t * (1 - t) * dirPoint.x + Math.pow(t, 2) * endValue.x);
        // At t=0.5 with start (0,0), control (100,0) and end (0,100), x=50 and y=25; the int casts
        // drop any fraction.
        int y = (int) (Math.pow((1 - t), 2) * startValue.y + 2 * t * (1 - t) * dirPoint.y + Math.pow(t, 2) * endValue.y);
        return new Point(x, y);
    }
}
