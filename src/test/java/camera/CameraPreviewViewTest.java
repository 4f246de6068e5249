/*
 * Drives the camera preview view under Robolectric's shadow camera. newView records every listener
 * callback as a string in events, so tests check which callbacks fired, and in what order, by
 * comparing that list. addBackCamera registers one back-facing camera with the shadow before the
 * view is built; tests that skip it run with no camera registered. The tests reach into the
 * controller's fields to set up state and read results.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewViewTest {

    private final List<String> events = new ArrayList<>();

    private CameraPreviewView newView() {
        CameraPreviewView view = new CameraPreviewView(RuntimeEnvironment.getApplication(), null, 0);
        // The listener is added straight to the hub's callback list, so each callback the view
        // fires lands in events in call order. Frame entries carry the width and height that were
        // passed in.
        view.listenerHub.callbacks.add(new CameraListener() {
            @Override public void onCameraOpened(CameraPreviewView v) { events.add("opened"); }
            @Override public void onCameraClosed(CameraPreviewView v) { events.add("closed"); }
            @Override public void onCameraNotAvailable(CameraPreviewView v) { events.add("notAvailable"); }
            @Override public void onCameraNotExist(CameraPreviewView v) { events.add("notExist"); }
            @Override public void onPreviewFrame(CameraPreviewView v, byte[] d, int w, int h, int f) { events.add("frame " + w + "x" + h); }
            @Override public void onPictureTaken(CameraPreviewView v, byte[] d) { events.add("picture"); }
        });
        return view;
    }

    private static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // The info is registered under camera id 0.
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void opensTheBackCameraAndForwardsFrames() {
        addBackCamera();
        CameraPreviewView view = newView();
        // The test stores openCamera's result into running itself, then expects exactly one
        // "opened" event.
        view.running = view.controller.openCamera();
        assertTrue(view.running);
        assertEquals(List.of("opened"), events);
        // The frame processor is enabled before the shadow fires the preview callback. The
        // expected text is built from the size the controller put in the parameters, so the test
        // does not depend on which size was chosen.
        view.setPreviewFrameProsessorEnabled(true);
        Camera.Size size = view.controller.parameters.getPreviewSize();
        Shadows.shadowOf(view.controller.camera).invokePreviewCallback(new byte[] {1});
        assertEquals("frame " + size.width + "x" + size.height, events.get(1));
    }

    @Test
    public void aFailedCaptureDoesNotBlockTheNextOne() {
        CameraPreviewView view = newView();
        // No camera is registered, so the capture cannot succeed. The flag must still be back to
        // false afterwards so that a later capture can start.
        view.controller.takePicture();
        assertFalse(view.controller.takingPicture.get());
    }

    @Test
    public void noCameraOfThatFacingTellsNotExist() {
        CameraPreviewView view = newView();
        // Without addBackCamera the shadow reports no camera of the wanted facing. openCamera
        // returns false, and the only event is notExist, not notAvailable.
        assertFalse(view.controller.openCamera());
        assertEquals(List.of("notExist"), events);
    }

    @Test
    public void picksTheFirstSizeOfTheRatioThatCoversTheRotatedSurface() {
        addBackCamera();
        CameraPreviewView view = newView();
        CameraController controller = view.controller;
        controller.openCamera();
        // Drops the sizes the opened camera reported, so only the four sizes added below are
        // candidates. 640x480 is 4:3 and the other three are 16:9.
        controller.previewSizes.ratios.clear();
        controller.previewSizes.add(new PreviewSize(640, 480));
        controller.previewSizes.add(new PreviewSize(1280, 720));
        controller.previewSizes.add(new PreviewSize(1920, 1080));
        controller.previewSizes.add(new PreviewSize(3840, 2160));
        // With a rotation of 90, the 1000x1500 surface is compared as 1500x1000. Among the 16:9
        // sizes, 1280x720 is too small and 1920x1080 is the first that covers it, so 1920 is
        // chosen ahead of 3840.
        controller.surface.width = 1000;
        controller.surface.height = 1500;
        controller.deviceRotation = 90;
        controller.aspectRatio = AspectRatio.of(1920, 1080);
        controller.configureParameters();
        assertEquals(1920, controller.parameters.getPreviewSize().width);
        // An unknown ratio falls back to the default 16:9.
        controller.aspectRatio = AspectRatio.of(5, 4);
        controller.configureParameters();
        // configureParameters overwrites aspectRatio itself, so the fallback can be read straight
        // from the field.
        assertEquals(AspectRatioDefaults.DEFAULT_RATIO, controller.aspectRatio);
    }
}
