/*
 * Public camera view that adds no behaviour to JalriLorCameraView2. Its constructors chain down to
 * the three-argument form with null attributes and style 0. Every other method passes its
 * arguments straight to the parent, including the lifecycle, permission-result and activity-result
 * calls. The only change in shape is stopDetection, which takes no argument.
 */
package com.jalrilor.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.jalrilor.sdk.interfaces.JalriLorCameraViewCallback;

public class JalriLorCameraView extends JalriLorCameraView2 {

    public JalriLorCameraView(Context context) {
        this(context, null);
    }

    public JalriLorCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JalriLorCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setJalriLorCameraViewCallback(JalriLorCameraViewCallback jalriLorCameraViewCallback) {
        super.setJalriLorCameraViewCallback(jalriLorCameraViewCallback);
    }

    @Override
    public void startDetection() {
        super.startDetection();
    }

    /**
     * Always passes true to the parent's stopDetection(boolean); callers of this class cannot pass
     * false.
     */
    public void stopDetection() {
        super.stopDetection(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startCameraPreview() {
        super.startCameraPreview();
    }

    @Override
    public void takePicture() {
        super.takePicture();
    }

    @Override
    public boolean isDocumentAutoDetector() {
        return super.isDocumentAutoDetector();
    }

    @Override
    public void updateFlashMode(boolean autoEnabled) {
        super.updateFlashMode(autoEnabled);
    }

    @Override
    public boolean isFlashEnabled() {
        return super.isFlashEnabled();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
