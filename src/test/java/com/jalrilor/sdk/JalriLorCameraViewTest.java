/*
 * Checks the camera view's start-up in two states of the shared AuthManager session, with the
 * camera permission granted in both. With no session, startCameraPreview reports error 1 through
 * the callback and leaves the progress container showing while the camera view stays hidden. With
 * a DepositConfig carrying a licence, a back camera and an engine data path, the preview becomes
 * visible, runs and opens its camera. Calling onPause after onResume closes the camera again.
 */
package com.jalrilor.sdk;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.View;

import com.jalrilor.sdk.interfaces.JalriLorCameraViewCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class JalriLorCameraViewTest {

    @Test
    public void withoutASessionTheCameraViewReportsErrorOneAndKeepsLoading() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AuthManager.getInstance().session = null;
        final List<Integer> errors = new ArrayList<>();
        JalriLorCameraView view = new JalriLorCameraView(app);
        view.setJalriLorCameraViewCallback(new JalriLorCameraViewCallback() {
            @Override public void onCameraViewDocumentCaptured(byte[] image) { }
            @Override public void onCameraViewError(int errorCode) { errors.add(errorCode); }
            @Override public void onCameraViewPermissionDenied(List<String> permissions) { }
        });
        view.startCameraPreview();
        assertEquals(List.of(1), errors);
        assertEquals(View.VISIBLE, view.findViewById(R.id.S2PCameraContainerProgress).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.S2PCameraCameraView).getVisibility());
    }

    @Test
    public void withALicensedEngineTheCameraOpens() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera as id 0 so that the preview has a camera to open.
        ShadowCamera.addCameraInfo(0, info);
        Establishment establishment = new Establishment();
        establishment.licenceA2ia = "licence";
        AuthManager.getInstance().session = new DepositConfig(establishment);
        // A fresh holder replaces any engine state left by other tests, and its data path is set
        // before the view is created.
        NativeEngineHolder.INSTANCE = new NativeEngineHolder();
        NativeEngineHolder.INSTANCE.dataPath = "/models";

        JalriLorCameraView view = new JalriLorCameraView(app);
        view.startCameraPreview();

        camera.CameraPreviewView preview = view.findViewById(R.id.S2PCameraCameraView);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(true, preview.running);
        assertEquals(true, preview.controller.isCameraOpen());
        view.onResume();
        view.onPause();
        // onPause, called after onResume, must leave the controller's camera closed.
        assertEquals(false, preview.controller.isCameraOpen());
    }
}
