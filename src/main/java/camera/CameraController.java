/*
 * Drives the legacy android.hardware.Camera API. openCamera picks the first camera whose facing
 * matches cameraFacing, opens it and loads its preview and picture sizes into the two SizeMaps.
 * configureParameters then writes sizes, rotation, focus and flash into the cached parameters and
 * pushes them in one setParameters call. Events reach the CameraListenerHub's callbacks.
 * openCamera must load parameters before the setters touch the camera; until then setFlashMode and
 * setAutoFocus only record the request. takingPicture keeps captures from overlapping.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.collection.SparseArrayCompat;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraController extends CameraBase {

    // Flash mode ids mapped to the camera parameter names
    public static final SparseArrayCompat<String> FLASH_MODE_NAMES = new SparseArrayCompat<>();
    static {
        // These ids 0 to 4 are what setFlashMode takes and flashMode stores; id 0 is the fallback
        // when neither the requested nor the current mode is supported.
        FLASH_MODE_NAMES.put(0, Camera.Parameters.FLASH_MODE_OFF);
        FLASH_MODE_NAMES.put(1, Camera.Parameters.FLASH_MODE_ON);
        FLASH_MODE_NAMES.put(2, Camera.Parameters.FLASH_MODE_TORCH);
        FLASH_MODE_NAMES.put(3, Camera.Parameters.FLASH_MODE_AUTO);
        FLASH_MODE_NAMES.put(4, Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    /**
     * Set while a picture is being taken.
     */
    public final AtomicBoolean takingPicture = new AtomicBoolean(false);

    /**
     * Refilled by Camera.getCameraInfo for each index openCamera scans; after a match it describes
     * the chosen camera, whose facing and orientation feed every rotation formula here.
     */
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Refilled on each open; configureParameters treats a null from sizes(ratio) as a ratio the
     * camera lacks.
     */
    public final SizeMap previewSizes = new SizeMap();
    public final SizeMap pictureSizes = new SizeMap();

    /**
     * Index given to Camera.open, or -1 when no camera has the requested facing.
     */
    public int cameraId;
    /**
     * Compared with CameraInfo.facing, so it must be set before openCamera.
     */
    public int cameraFacing;
    public Camera camera;
    /**
     * openCamera fills in 16:9 when null, and configureParameters replaces it when the camera has
     * no sizes of this ratio.
     */
    public AspectRatio aspectRatio;
    // A cached instance of the camera parameters
    public Camera.Parameters parameters;

    // for device orientation
    public int deviceRotation;

    public int previewFormat;
    public boolean autoFocus;
    /**
     * Holds the request while closed and the applied mode once open.
     */
    public int flashMode;
    /**
     * When set, configureParameters stops and restarts the preview around setParameters.
     */
    public boolean previewing;

    public boolean autoFocusActive = false;

    public final PreviewFrameAdapter previewCallback;

    /**
     * The surface gets a ControllerListener pointing back to this controller.
     */
    public CameraController(CameraListenerHub listener, TextureCameraBackend surface) {
        super(listener, surface);
        previewCallback = new PreviewFrameAdapter(this, listener);
        surface.setListener(new ControllerListener(this));
    }

    /**
     * Needs an open camera and a surface whose getPreviewSurface returns a SurfaceTexture; an
     * IOException from binding is rethrown unchecked.
     */
    public final void bindPreviewSurface() {
        try {
            // The preview surface always outputs a SurfaceTexture
            Object outputClass = SurfaceTexture.class;
            if (outputClass == SurfaceHolder.class) {
                camera.setPreviewDisplay(null);
            }
            else {
                camera.setPreviewTexture((SurfaceTexture)surface.getPreviewSurface());
            }
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the camera with the configured facing and starts its preview.
     *
     * @return Whether the camera was opened.
     */
    public final boolean openCamera() {
        // First means a camera with the facing exists, later that it actually opened; only true
        // leads on to the preview start.
        boolean cameraOpen = false;

        int numberOfCameras = Camera.getNumberOfCameras();
        // The first match wins, e.g. back cameras at indexes 0 and 2 give id 0.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraFacing) {
                cameraId = i;
                cameraOpen = true;
                break;
            }
        }
        if (!cameraOpen) {
            cameraId = -1;
        }

        // Any held camera is released and its preview callback dropped first, since Camera.open
        // fails on a camera still held.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        camera = null;
        if (cameraId != -1) {
            try {
                // Camera.open throws a RuntimeException when the camera is busy or disabled;
                // listeners then get onCameraNotAvailable and false is returned.
                camera = Camera.open(cameraId);
            }
            catch (RuntimeException ex) {
                camera = null;
                cameraOpen = false;
                CameraListenerHub hub = (CameraListenerHub)listener;
                for (CameraListener callback : hub.callbacks) {
                    callback.onCameraNotAvailable(hub.view.get());
                }
            }
            if (camera != null) {
                parameters = camera.getParameters();
                // Cleared so sizes of a previously opened camera do not mix in.
                previewSizes.ratios.clear();
                for (Camera.Size size: parameters.getSupportedPreviewSizes()) {
                    previewSizes.add(new PreviewSize(size.width, size.height));
                }
                pictureSizes.ratios.clear();
                for (Camera.Size size: parameters.getSupportedPictureSizes()) {
                    pictureSizes.add(new PreviewSize(size.width, size.height));
                }
                if (aspectRatio == null) {
                    aspectRatio = AspectRatioDefaults.DEFAULT_RATIO;
                }
                configureParameters();
                // Back camera at 90 with device rotation 0 gives (90 - 0 + 360) % 360 = 90; front
                // camera at 270 with rotation 90 gives (360 - 0) % 360 = 0.
                camera.setDisplayOrientation((cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                            (360 - ((cameraInfo.orientation + deviceRotation) % 360)) % 360 : // frontCam
                            (cameraInfo.orientation - deviceRotation + 360) % 360)); // backCam
                CameraListenerHub hub = ((CameraListenerHub)listener);
                // A layout requested before opening runs once now that the ratio is known, and the
                // flag is cleared so later opens skip it.
                if (hub.layoutPending) {
                    hub.layoutPending = false;
                    if (hub.view.get() != null) {
                        hub.view.get().requestLayout();
                    }
                }
                // The view is held weakly, so callbacks may receive null once it is collected.
                for (CameraListener callback : hub.callbacks) {
                    callback.onCameraOpened(hub.view.get());
                }
            }
            else {
                cameraOpen = false;
            }
        }
        else {
            CameraListenerHub hub = (CameraListenerHub)listener;
            for (CameraListener callback : hub.callbacks) {
                callback.onCameraNotExist(hub.view.get());
            }
        }
        if (!cameraOpen) {
            return false;
        }
        if (surface.isTextureMode()) {
            bindPreviewSurface();
        }
        previewing = true;
        camera.startPreview();
        return true;
    }

    /**
     * Chooses camera parameters which match the specified aspect ratio
     * from the current preview sizes, and configures the camera with those values.
     */
    public final void configureParameters() {
        SortedSet<PreviewSize> sizes = previewSizes.sizes(aspectRatio);
        if (sizes == null) {
            // Ratio not supported: use the default one if listed, else the last one
            Iterator<AspectRatio> it = previewSizes.ratios.keySet().iterator();
            AspectRatio aspectRatio = null;
            while (it.hasNext()) {
                aspectRatio = it.next();
                if (aspectRatio.equals(AspectRatioDefaults.DEFAULT_RATIO)) {
                    break;
                }
            }
            // Stored so the picture size below and later calls use the same ratio.
            this.aspectRatio = aspectRatio;
            sizes = previewSizes.sizes(aspectRatio);
        }
        PreviewSize previewSize = null;
        // Pick the first size that covers the surface
        if (surface.isTextureMode()) {
            PreviewSurface surface = this.surface;
            int desiredWidth = surface.width;
            int desiredHeight = surface.height;

            int deviceRotation = this.deviceRotation;
            // At 90 or 270 degrees the surface sides are swapped, e.g. a 1080x1920 surface is
            // matched as 1920x1080.
            boolean swapped = deviceRotation == 90 || deviceRotation == 270;
            if (swapped) {
                desiredWidth = surface.height;
                desiredHeight = surface.width;
            }
            // Keeps the first size covering both sides, else the last; with 640x360, 1280x720,
            // 1920x1080 in that order and 1200x700 desired, 1280x720 is picked.
            for (PreviewSize size : sizes) {
                previewSize = size;
                if (desiredWidth <= size.width && desiredHeight <= size.height) {
                    break;
                }
            }
        }
        else {
            // Without a texture surface the first size in set order is used.
            previewSize = sizes.first();
        }
        // The last picture size of the ratio in set order, or the preview size when no picture
        // size has that ratio.
        PreviewSize pictureSize = pictureSizes.sizes(this.aspectRatio) == null ? previewSize : pictureSizes.sizes(this.aspectRatio).last();
        // A running preview cannot change size, so it is stopped before setParameters and
        // restarted after.
        if (previewing) {
            camera.stopPreview();
        }
        if (parameters.getSupportedPreviewFormats().contains(this.previewFormat)) {
            parameters.setPreviewFormat(this.previewFormat);
        }
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        // Back camera at 90 with rotation 90 gives (90 + 90 + 180) % 360 = 0, with rotation 0
        // gives 90; front camera at 270 with rotation 90 gives 0.
        parameters.setRotation(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                (this.deviceRotation + cameraInfo.orientation) % 360 :
                (this.deviceRotation + cameraInfo.orientation + ((this.deviceRotation == 90 || this.deviceRotation == 270) ? 180 : 0)) % 360);
        // Both write into the cached parameters, so they take effect with the one setParameters
        // below.
        setAutoFocus(autoFocus);
        setFlashMode(flashMode);
        parameters.setJpegQuality(100);
        camera.setParameters(parameters);
        if (previewing) {
            camera.startPreview();
        }

    }

    /**
     * An unchanged rotation is ignored. While closed the value is only stored for the next open;
     * while open, JPEG and display rotation are updated without touching sizes, and a failure is
     * printed rather than thrown.
     */
    public final void onDeviceRotated(int deviceRotation) {
        if (this.deviceRotation == deviceRotation) return;
        this.deviceRotation = deviceRotation;
        if (isCameraOpen()) {
            try {
                parameters.setRotation(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                        (deviceRotation + cameraInfo.orientation) % 360 :
                        (deviceRotation + cameraInfo.orientation + ((deviceRotation == 90 || deviceRotation == 270) ? 180 : 0)) % 360);
                camera.setParameters(parameters);
                camera.setDisplayOrientation((cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                            (360 - ((cameraInfo.orientation + deviceRotation) % 360)) % 360 : // frontCam
                            (cameraInfo.orientation - deviceRotation + 360) % 360)); // backCam
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final boolean isCameraOpen() {
        return camera != null;
    }

    /**
     * Chooses {@link Camera.Parameters#FLASH_MODE_OFF},
     * {@link Camera.Parameters#FLASH_MODE_ON},
     * {@link Camera.Parameters#FLASH_MODE_TORCH},
     * {@link Camera.Parameters#FLASH_MODE_AUTO}, or
     * {@link Camera.Parameters#FLASH_MODE_RED_EYE}.
     *
     * @param mode The flash mode id
     * @return Whether the flash mode was changed.
     */
    public final boolean setFlashMode(int mode) {
        if (isCameraOpen()) {
            List<String> supportedModes = parameters.getSupportedFlashModes();
            String modeName = FLASH_MODE_NAMES.get(mode);
            // getSupportedFlashModes returns null on cameras without a flash, which ends in the
            // false return below.
            if (supportedModes != null && supportedModes.contains(modeName)) {
                parameters.setFlashMode(modeName);
                flashMode = mode;
                return true;
            }
            // The current mode is kept if still supported and false returned; only an unsupported
            // current mode is forced off. E.g. red-eye (4) unsupported with auto (3) supported
            // returns false and stays auto. An id outside 0 to 4 maps to null and never matches.
            String currentModeName = FLASH_MODE_NAMES.get(flashMode);
            if (supportedModes == null || supportedModes.contains(currentModeName)) {
                return false;
            }
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            flashMode = 0;
            return true;

        } else {
            // Stored for configureParameters to apply at the next open.
            flashMode = mode;
            return false;
        }
    }

    /**
     * Chooses the focus mode: a continuous or auto one when requested and
     * supported, else a fixed one.
     *
     * @param autoFocus true - For focus mode to be continuous.
     * @return Whether the camera is open.
     */
    public final boolean setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        // if camera is opened
        if(isCameraOpen()){
            List<String> modes = parameters.getSupportedFocusModes();
            // Set when one of the three auto focus modes below is chosen; cancelAutoFocus and a
            // capture's focus pass depend on it.
            autoFocusActive = autoFocus && (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    || modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                    || modes.contains(Camera.Parameters.FOCUS_MODE_AUTO));
            // When requested: continuous picture, then continuous video, then auto; otherwise
            // fixed, then infinity, then the first listed mode.
            if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            } else {
                // if none of these is supported use the first
                parameters.setFocusMode(modes.get(0));
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns whether the camera focuses continuously.
     *
     * @return the requested auto focus while the camera is closed, else whether
     *         the current focus mode is a continuous one
     */
    public final boolean isContinuousAutoFocus() {
        if (!isCameraOpen()) {
            return this.autoFocus;
        }
        String currentFocusMode = parameters.getFocusMode();
        // The substring matches both the continuous-picture and continuous-video mode names.
        return currentFocusMode != null && currentFocusMode.contains("continuous");
    }

    public final void takePicture() {
        // A call while a capture is pending does nothing; the flag clears when the JPEG arrives or
        // when camera.takePicture throws, e.g. with no camera open.
        if (!takingPicture.getAndSet(true)) {
            try {
                camera.takePicture(null, null, null, new Camera.PictureCallback() {
                    @Override
                    public final void onPictureTaken(byte[] data, Camera camera) {
                        // Cleared before dispatch, so a listener may start the next capture.
                        takingPicture.set(false);
                        CameraListenerHub hub = (CameraListenerHub)listener;
                        for (CameraListener callback : hub.callbacks) {
                            callback.onPictureTaken(hub.view.get(), data);
                        }
                        // The camera may have been closed while the JPEG was produced.
                        if (!isCameraOpen()) {
                            return;
                        }
                        // Taking a picture stops the preview, so it restarts here after any focus
                        // lock is released.
                        cancelAutoFocus();
                        CameraController.this.camera.startPreview();
                    }
                });
            }
            catch (RuntimeException ex) { // if there is an error
                takingPicture.set(false);
                Log.e("TAG", "takePicture failed", ex);
            }
        }
    }

    /**
     * Runs only when focus was requested and an auto focus mode was chosen; failures are printed,
     * not thrown.
     */
    public final void cancelAutoFocus() {
        if (autoFocus && autoFocusActive) {
            try {
                camera.cancelAutoFocus();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
