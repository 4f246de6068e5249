package camera;

import android.hardware.Camera;

/**
 * Called by {@link CameraController} when an auto-focusing process completes.
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {

    public final CameraController controller;

    public AutoFocusCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // Takes the picture whether or not focusing succeeded; success is not checked.
        controller.takePicture();
    }
}
