/*
 * Rotates a view in 3D about the X, Y or Z axis between two angles, with one Camera transform per
 * frame. initialize creates the Camera. applyTransformation then interpolates the angle,
 * translates along Z, rotates, scales the perspective terms by screen density and moves the pivot
 * to (centerX, centerY).
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 实现从某一个角度到某一个角度绕某一轴（X、Y、Z）旋转的动画
 * <p>
 * 3d旋转
 * 通过在applyTransformation()方法中修改变换矩阵、实现动画效果
 */
public class Rotate3dAnimation extends Animation {

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RotateType {
    }

    private static final int rotate_X = 0;
    private static final int rotate_Y = 1;
    private static final int rotate_Z = 2;
    private int mRotateType;
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    /**
     * Created in initialize; applyTransformation dereferences it, so no frame can be applied
     * before initialize has run.
     */
    private Camera mCamera;
    /**
     * Screen density from DisplayMetrics, for example 3.0 on a 3x screen; each frame's perspective
     * terms are divided by it.
     */
    float scale = 1.0f;


    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, boolean reverse) {
        this.mFromDegrees = fromDegrees;
        this.mToDegrees = toDegrees;
        this.mCenterX = centerX;
        this.mCenterY = centerY;
        this.mDepthZ = depthZ;
        this.mReverse = reverse;
        mRotateType = rotate_Y;

        // 获取手机像素密度，用于修正透视效果，使不同分辨率的手机的视觉效果一致
        scale = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The depth is fixed at 0, so the Z translation is 0 whichever way the reverse flag points;
     * type picks the axis.
     */
    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees,
                             float centerX, float centerY, boolean reverse, @RotateType int type) {
        this.mFromDegrees = fromDegrees;
        this.mToDegrees = toDegrees;
        this.mCenterX = centerX;
        this.mCenterY = centerY;
        this.mDepthZ = 0;
        this.mReverse = reverse;
        switch (type) {
            case rotate_X:
                mRotateType = rotate_X;
                break;

            case rotate_Y:
                mRotateType = rotate_Y;
                break;

            case rotate_Z:
                mRotateType = rotate_Z;
                break;
            default:
                mRotateType = rotate_Y;
                break;
        }
        // 获取手机像素密度，用于修正透视效果，使不同分辨率的手机的视觉效果一致
        scale = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        float fromDegrees = mFromDegrees;
        // Linear blend of the two angles by interpolated time; for example, from 0 to 90 at 0.5
        // gives 45 degrees.
        float degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime;
        float centerX = mCenterX;
        float centerY = mCenterY;
        Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();

        // save/restore around the camera calls keeps each frame's translation and rotation from
        // piling onto the previous frame's.
        camera.save();

        // 这里区分一下正反转两个效果
        if (mReverse) {
            camera.translate(0, 0, mDepthZ * interpolatedTime);
        } else {
            camera.translate(0, 0, mDepthZ * (1.0f - interpolatedTime));
        }
        switch (mRotateType) {
            case rotate_Y:
                camera.rotateY(degrees);
                break;

            case rotate_X:
                camera.rotateX(degrees);
                break;

            case rotate_Z:
                camera.rotateZ(degrees);
                break;
        }
        camera.getMatrix(matrix); // 将旋转变换作用到matrix上
        camera.restore();

        // 按像素密度修正透视值
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        matrixValues[6] /= scale;
        matrixValues[7] /= scale;
        matrix.setValues(matrixValues);

        // 通过pre/post平移把旋转中心移到(centerX, centerY)
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public boolean hasStarted() {
        return super.hasStarted();
    }
}
