/*
 * Drives CaptureActivity's camera preview: once the preview surface is created the camera is
 * expected to preview, and frames are then fed through Robolectric's preview callback. A plain
 * grey frame must leave the activity running, while a frame holding a QR code must finish it with
 * RESULT_OK, the decoded text as "result", and the camera released.
 */
package com.norrotro.app.patient.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** A preview frame (NV21) of the camera's size, with the QR code of text in it, or plain grey. */
    private static byte[] frame(Camera.Size size, String text) throws Exception {
        // NV21 is a full-size luminance plane followed by interleaved chroma at a quarter of the
        // samples each, so 640×480 takes 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is mid grey in luminance and neutral in chroma.
        Arrays.fill(frame, (byte) 128);
        if (text != null) {
            // The code is a square as tall as the frame, so this layout needs width ≥ height.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            // Centres the code horizontally; columns outside it are painted white.
            int left = (size.width - code.getWidth()) / 2;
            for (int y = 0; y < size.height; y++)
                for (int x = 0; x < size.width; x++)
                    frame[y * size.width + x] = x >= left && x < left + code.getWidth() && code.get(x - left, y) ? 0 : (byte) 255;
        }
        return frame;
    }

    @Test
    public void framesAreDecodedUntilOneHoldsACode() throws Exception {
        CaptureActivity activity = Robolectric.setupActivity(CaptureActivity.class);
        // The preview is expected to be the first child of the content view.
        SurfaceView preview = (SurfaceView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceHolder holder = preview.getHolder();
        // Robolectric creates no real surface, so the activity's holder callbacks are invoked by
        // hand to reach the code that opens the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(holder);
        Camera camera = activity.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame with no code must not end the scan.
        shadowOf(camera).invokePreviewCallback(frame(size, null));
        assertFalse(activity.isFinishing());

        // The payload is arbitrary text; it must come back exactly as encoded.
        String text = "{\"certificate\":\"CERT-1\",\"signature\":\"S\",\"sealData\":\"D\"}";
        shadowOf(camera).invokePreviewCallback(frame(size, text));
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(text, shadow.getResultIntent().getStringExtra("result"));
        // The camera must be released once a result is returned.
        assertTrue(shadowOf(camera).isReleased());
    }
}
