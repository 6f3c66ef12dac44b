/*
 * Puts a SurfaceView made in code on screen and tries to decode every preview frame. The camera
 * opens once the surface exists. It is released on a successful decode, on a setup failure or when
 * the surface goes away, and releaseCamera is the single place that does it. surfaceChanged does
 * nothing, so the preview keeps whatever size the camera chose. Leaving without a code finishes
 * with the Activity default, RESULT_CANCELED.
 */
package com.norrotro.app.patient.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code: the camera's preview frames are decoded one by one until one holds a code, whose
 * text goes back as the extra "result".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame; the reset in the finally block keeps state from one decode
     * out of the next.
     */
    private final QRCodeReader reader = new QRCodeReader();
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() returns null on a device without a back-facing camera; the screen then
        // simply closes.
        camera = Camera.open();
        if (camera == null) {
            finish();
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            releaseCamera();
            finish();
            return;
        }
        // The callback is set before the preview starts, so the very first frame is already
        // decoded.
        camera.setPreviewCallback(this);
        camera.startPreview();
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
        // The size is read for each frame. The luminance source covers the whole frame, with no
        // crop and no horizontal flip.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource frame = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(frame))).getText();
            // Released before finishing, so no further frame reaches this method after a success.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (ReaderException e) {
            // no code in this frame: the next one is tried
        } finally {
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Removing the callback first stops onPreviewFrame from being entered for a camera
            // that is about to be released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so that a second call does nothing, for example surfaceDestroyed running
            // after a successful decode.
            camera = null;
        }
    }
}
