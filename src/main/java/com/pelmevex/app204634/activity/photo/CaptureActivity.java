/*
 * Shows the camera preview on a SurfaceView and tries to decode a code from every preview frame
 * until one succeeds, then acts on its text once and closes. Surface callbacks open and release
 * the camera, and onPreviewFrame hands decoded text to handleResult. The handled flag lets the
 * first result or cancel win over all later frames and back presses. Every exit goes through
 * releaseCamera, which is guarded so that repeated calls do nothing.
 */
package com.pelmevex.app204634.activity.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.coupon.ConfirmCouponActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.CaptureEvent;
import com.pelmevex.app204634.util.JumpUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.Hashtable;

/**
 * 扫一扫. Extra "type": 0 opens what the code holds (a coupon code "coupon://qr_key" goes to the
 * coupon check screen, anything else is routed like a link); 1 hands the text back to the H5 page
 * that asked (extras "tag", "functionName") as a CaptureEvent, "quadalio##1024" when cancelled.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    private static final String CANCEL_RESULT = "quadalio##1024";
    private static final String COUPON_SCHEME = "coupon://";

    private int type;
    private String tag;
    private String functionName;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set by the first result or cancel; after that, frames are dropped and cancel posts no second
     * event.
     */
    private boolean handled;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        type = getIntent().getIntExtra("type", 0);
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
        findViewById(R.id.tv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without camera permission the screen closes at once, and in type 1 the caller still gets
        // the cancel result; the surface callback is never added, so the camera is not opened.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            cancel();
            return;
        }
        SurfaceView surfaceView = findViewById(R.id.surface_capture);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Turns only the on-screen preview for a portrait screen; frames passed to
            // onPreviewFrame stay in the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure ends the screen as a cancel, including Camera.open returning null on a
            // device with no back camera.
            LogUtils.e(TAG, "open camera failed: " + e.getMessage());
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            cancel();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep coming until the preview callback is cleared, so everything after the first
        // result is dropped.
        if (handled || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the frame's first width*height bytes as luminance, the Y plane of the default NV21
        // preview format, over the whole frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // decodeWithState throws when the frame holds no readable code, which is the usual
            // outcome for most frames.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleResult(result.getText());
        } catch (Exception e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }

    /**
     * Releases the camera before acting so no further frames arrive. It then posts the text for
     * the H5 page (type 1), or opens the coupon check, or routes the text as a link, and closes.
     */
    public void handleResult(String text) {
        if (handled) {
            return;
        }
        handled = true;
        releaseCamera();
        if (type == 1) {
            MyApplication.getBus().post(new CaptureEvent(tag, functionName, text));
        } else if (text.startsWith(COUPON_SCHEME)) {
            Intent intent = new Intent(this, ConfirmCouponActivity.class);
            intent.putExtra("url", text.substring(COUPON_SCHEME.length()));
            startActivity(intent);
        } else {
            JumpUtils.routeUrlWithLogin(this, text, false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        // A cancel after a result posts nothing, so the H5 page gets at most one reply.
        if (!handled && type == 1) {
            MyApplication.getBus().post(new CaptureEvent(tag, functionName, CANCEL_RESULT));
        }
        handled = true;
        releaseCamera();
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches a released camera;
            // nulling the field makes later calls no-ops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
