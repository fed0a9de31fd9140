/*
 * Moves the animated view along a circular arc of radius r pixels around its own position,
 * sweeping angle degrees as interpolated time runs from 0 to 1. The defaults are 30 and 360, a
 * full circle.
 */
package com.pelmevex.app204634.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleAnimation extends Animation {
    private int r = 30;//圆弧的半径
    private int angle = 360;//移动的角度

    public CircleAnimation() {

    }

    public CircleAnimation(int r, int angle) {
        this.r = r;
        this.angle = angle;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 以中心点为远点进行移动
        int x = (int)(r * Math.cos(interpolatedTime * Math.PI * angle/180));//x坐标是半径*[-1,1}
        int y = (int) (r * Math.sin(interpolatedTime * Math.PI * angle/180));//y坐标是半径*[-1,1}
         t.getMatrix().setTranslate(x, y);//直接修改矩阵中的数值

    }

}
