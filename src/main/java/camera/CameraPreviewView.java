package camera;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview: a texture preview driven by a CameraController, whose events go to the
 * listeners of its hub.
 */
public class CameraPreviewView extends FrameLayout {

    public final CameraListenerHub listenerHub;
    public CameraController controller;
    // Set once the controller has opened the camera and started its preview.
    public boolean running;

    private final OrientationTracker orientationTracker;

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenerHub = new CameraListenerHub(this);
        controller = new CameraController(listenerHub, new TextureCameraBackend(context, this));
        orientationTracker = new OrientationTracker(context) {
            @Override
            void onDeviceRotated(int rotation) {
                controller.onDeviceRotated(rotation);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDisplay() != null) {
            orientationTracker.attachDisplay(getDisplay());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        orientationTracker.detachDisplay();
        super.onDetachedFromWindow();
    }

    // Public so that the view holding this one can keep the state across a new controller.
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Hands each preview frame to the listeners while enabled.
     */
    public void setPreviewFrameProsessorEnabled(boolean enabled) {
        if (controller.isCameraOpen()) {
            controller.camera.setPreviewCallback(enabled ? controller.previewCallback : null);
        }
    }

    /**
     * @param flash a flash mode id of CameraController.FLASH_MODE_NAMES
     */
    public void setFlash(int flash) {
        if (controller.setFlashMode(flash) && controller.isCameraOpen()) {
            controller.camera.setParameters(controller.parameters);
        }
    }
}
