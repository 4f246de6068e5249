/*
 * Shows a loading spinner until a native detection engine is ready, then a camera preview with a
 * document outline on top, and captures a photo once a detected document nearly fills the view.
 * The host starts it with startCameraPreview and must forward onResume, onPause, permission
 * results and activity results. After permission is granted and a session email exists, initEngine
 * obtains the engine, onSetupEngine opens the camera, and onCameraOpened starts detection. While
 * detection is on, each preview frame goes to at most one DocumentCaptureTask at a time; its
 * result moves the outline and can trigger the same capture path as takePicture. The JPEG is
 * rotated when needed and passed to the callback. Failures reach onCameraViewError as codes: 1
 * engine or session, 2 capture, 3 camera not available, 4 detector setup, 5 no camera.
 */
package com.jalrilor.sdk;

import camera.AutoFocusCallback;
import camera.CameraController;
import camera.CameraListener;
import camera.CameraListenerHub;
import camera.CameraPreviewView;
import camera.TextureCameraBackend;

import engine.CaptureResult;
import engine.DetectionEngine;
import engine.DetectorConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorratec.jni.NativeStreamCapture;
import com.jalrilor.sdk.R;
import com.jalrilor.sdk.interfaces.JalriLorCameraViewCallback;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class JalriLorCameraView2 extends FrameLayout implements EasyPermissions.PermissionCallbacks, EngineSetupListener, CameraListener, DocumentDetectorListener {
    /**
     * True only while an engine is set and detection is on; onPreviewFrame ignores frames while it
     * is false. onSetupEngine and startDetection set it, and stopDetection clears it.
     */
    private boolean detectorActivated;
    private LinearLayout progressContainer;
    private JalriLorCameraViewCallback jalriLorCameraViewCallback;
    private CameraPreviewView cameraView;
    private CameraPreviewLayout cameraOverlayLayout;
    /**
     * Stays null until onSetupEngine stores it; both onPreviewFrame and startDetection check it
     * before enabling detection.
     */
    private DetectionEngine engine;

    /**
     * Holds the latest detection result; checkIfResultIsFullScreen reads its corners, so it must
     * be assigned before that method runs.
     */
    private CaptureResult mCaptureResult;
    /**
     * Built on the first processed frame and sized to that frame. stopDetection releases it
     * through NativeStreamCapture.Clean and sets it to null, so the next frame after a restart
     * builds a fresh one.
     */
    private DetectorConfig mDocumentDetector;
    /**
     * A new task starts only when this is null or finished, so frames that arrive while a task is
     * pending or running are dropped.
     */
    private DocumentCaptureTask mCaptureTask;
    private DocumentBoxView simulationView;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 1986;
    /**
     * Guards against a second capture while one is in flight; it is set before capturing and
     * cleared in onPictureTaken and onPause.
     */
    private boolean mIsTakingPicture = false;

    private String permissionRationaleMessage;
    /**
     * Fraction of the view's width or height. A box edge closer than this to a side counts as
     * touching it, and a value at or below 0 or at or above 1 makes every result count as full
     * screen.
     */
    private float edgesDistancePourcentageThreshold = 0.1f;

    private boolean isDocumentAutoDetector = true;
    /**
     * The width and height start at 1 and are overwritten with the view size on every preview
     * frame; they are the sizes passed to getCorners.
     */
    private int frameWidth = 1;
    private int frameHeight = 1;
    /**
     * Recomputed from each detection result in checkIfResultIsFullScreen.
     */
    private boolean isDocumentFullScreen;
    private boolean isFlashEnabled = false;

    /**
     * Runs synchronized on this view and reuses the engine already held by the shared
     * NativeEngineHolder if there is one. Otherwise it asks the holder to extract models and
     * passes this view as the EngineSetupListener. Any exception is reported as error 1.
     */
    private void initEngine() {
        synchronized (this) {
            try {
                Log.e("TAG", "initEngine");
                if (NativeEngineHolder.INSTANCE == null)
                    NativeEngineHolder.INSTANCE = new NativeEngineHolder();
                DetectionEngine engine = NativeEngineHolder.INSTANCE.getEngine();
                if (engine != null) {
                    Log.e("TAG", "onSetupEngine");
                    onSetupEngine(engine);
                } else {
                    Log.e("TAG", "setupEngine");
                    if (NativeEngineHolder.INSTANCE == null)
                        NativeEngineHolder.INSTANCE = new NativeEngineHolder();
                    NativeEngineHolder.INSTANCE.extractModels(getContext(), this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
                if (localJalriLorCameraViewCallback != null)
                    localJalriLorCameraViewCallback.onCameraViewError(1);
            }
        }
    }

    public JalriLorCameraView2(Context context) {
        this(context, (AttributeSet) null);
    }

    public JalriLorCameraView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Keeps the screen on while the view exists; onDetachedFromWindow turns this off again.
     */
    public JalriLorCameraView2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setKeepScreenOn(true);
        initLayouts(context, attributeSet, i);
    }

    /**
     * Builds the view tree. A centered column holding a spinner and loading text is shown first. A
     * hidden overlay holds the camera preview with the document box view on top, and onSetupEngine
     * swaps which of the two is visible. The TypedArray is always recycled in the finally block.
     */
    private void initLayouts(Context context, AttributeSet attributeSet, int id) {
        TypedArray a = null;

        try {
            // When id is 0, Widget_JalriLorCameraView is the default style; otherwise id is passed
            // as both the default style attribute and the default style resource.
            a = context.obtainStyledAttributes(attributeSet, R.styleable.JalriLorCameraView, id, id == 0 ? R.style.Widget_JalriLorCameraView : id);

            int cameraLoadingTextColor = Color.BLACK;
            String cameraLoadingText = "loading...";
            float cameraLoadingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics());
            int progressTintColor = Color.WHITE;
            if (a != null) {
                cameraLoadingTextColor = a.getColor(R.styleable.JalriLorCameraView_loadingTextColor, cameraLoadingTextColor);
                cameraLoadingText = a.getString(R.styleable.JalriLorCameraView_loadingText);
                cameraLoadingSize = a.getDimension(R.styleable.JalriLorCameraView_loadingTextSize, cameraLoadingSize);
                progressTintColor = a.getColor(R.styleable.JalriLorCameraView_loadingProgressColor, progressTintColor);

                permissionRationaleMessage = a.getString(R.styleable.JalriLorCameraView_cameraPermissionRationaleMessage);
                isDocumentAutoDetector = a.getBoolean(R.styleable.JalriLorCameraView_autoDetector, isDocumentAutoDetector);
                edgesDistancePourcentageThreshold = a.getFloat(R.styleable.JalriLorCameraView_edgesDistanceThreshold, edgesDistancePourcentageThreshold);
                isFlashEnabled = a.getBoolean(R.styleable.JalriLorCameraView_enableFlash, isFlashEnabled);
            }
            // Falls back to the library's rationale string when the attribute is missing or empty.
            if (TextUtils.isEmpty(permissionRationaleMessage))
                permissionRationaleMessage = context.getString(R.string.rationale_camera);

            LayoutParams wrapContentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            LayoutParams matchParentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

            progressContainer = new LinearLayout(context, attributeSet, id);
            progressContainer.setId(R.id.S2PCameraContainerProgress);
            progressContainer.setGravity(Gravity.CENTER);
            progressContainer.setOrientation(LinearLayout.VERTICAL);
            progressContainer.setLayoutParams(wrapContentLayoutParams);

            ProgressBar progressBar = new ProgressBar(context, attributeSet, android.R.attr.progressBarStyle);
            progressBar.setId(R.id.S2PCameraProgressProgressBar);
            progressBar.setIndeterminate(true);
            // White means no tint, so only a non-white color filter is applied to the spinner
            // drawable.
            if (progressTintColor != Color.WHITE)
                progressBar.getIndeterminateDrawable().setColorFilter(progressTintColor, PorterDuff.Mode.SRC_IN);

            LinearLayout.LayoutParams layoutParentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            progressContainer.addView(progressBar, layoutParentParams);
            TextView textView = new TextView(context, attributeSet, id);
            textView.setId(R.id.S2PCameraProgressTextView);
            textView.setText(cameraLoadingText);
            textView.setTextColor(cameraLoadingTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cameraLoadingSize);
            progressContainer.addView(textView, layoutParentParams);

            // The progress column is added first, so the overlay added afterwards is drawn above
            // it.
            this.addView(progressContainer, wrapContentLayoutParams);

            cameraOverlayLayout = new CameraPreviewLayout(context, attributeSet, id);
            cameraOverlayLayout.setId(R.id.S2PCameraCameraOverlay);
            // The overlay, the preview and the box view all stay GONE until onSetupEngine makes
            // them visible.
            cameraOverlayLayout.setVisibility(View.GONE);

            cameraView = new CameraPreviewView(context, attributeSet, id);
            cameraView.setId(R.id.S2PCameraCameraView);
            cameraView.setVisibility(View.GONE);
            cameraOverlayLayout.addView(cameraView, matchParentLayoutParams);

            simulationView = new DocumentBoxView(context, attributeSet, id);
            simulationView.setId(R.id.S2PCameraCameraDocumentDetector);
            simulationView.setVisibility(View.GONE);

            // The box view is added after the preview inside the overlay, so the outline is drawn
            // over the camera image.
            this.cameraOverlayLayout.addView(simulationView, wrapContentLayoutParams);
            this.addView(cameraOverlayLayout, matchParentLayoutParams);

            // Registers this view with the preview's listener hub so it gets opened, closed, frame
            // and picture events. onPause clears that list, which is why onResume adds the view
            // again.
            if (cameraView != null) {
                CameraListenerHub hub = cameraView.listenerHub;
                if (hub != null) {
                    hub.callbacks.add(this);
                }
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    public void onDocumentDetectorTaskCaptureResult(CaptureResult result) {

        mCaptureResult = result;

        invalidate();

        checkIfResultIsFullScreen();
        // Overlay state is 0 when nothing is found, 1 when found but not full screen, and 2 when
        // found and full screen. For example, a found box within the threshold of both the left
        // and right edges gives 2.
        int state = 0;
        if(isDocumentFullScreen && result.found) {
            state = 2;
        } else  if(!isDocumentFullScreen && result.found) {
            state = 1;
        }

        simulationView.animateTo(mCaptureResult.getCorners(frameWidth, frameHeight), state);

        // Without a callback the outline still animates, but no automatic capture happens.
        if (jalriLorCameraViewCallback == null)
            return;
        // detect if the document is on full screen to trigger the takePicture method
        try {
            // The flag stops repeated results from issuing a second capture while the first is
            // still in progress; it is cleared in onPictureTaken or onPause.
            if(isDocumentFullScreen && result.found && !this.mIsTakingPicture) {
                // Detection is stopped first, which cancels a running task and frees the detector.
                // It stays off until startDetection or onCameraOpened runs again.
                stopDetection(false);
                this.mIsTakingPicture = true;
                if (cameraView != null) {
                    Log.e("TAG", "takePicture");
                    CameraController controller = cameraView.controller;
                    // Same capture path as takePicture(). With continuous autofocus it cancels
                    // focus and, if autofocus is active, starts a focus request with an
                    // AutoFocusCallback bound to the controller; otherwise it captures directly.
                    if (!controller.isCameraOpen()) {
                        throw new IllegalStateException("Camera is not ready. Call start() before takePicture().");
                    } else {
                        if (controller.isContinuousAutoFocus()) {
                            controller.cancelAutoFocus();
                            if (controller.autoFocusActive) {
                                controller.camera.autoFocus(new AutoFocusCallback(controller));
                            }
                        } else {
                            controller.takePicture();
                        }
                    }
                }
            }
        } catch (Exception e) {
        e.printStackTrace();
        // Any failure while capturing is reported as error 2.
        jalriLorCameraViewCallback.onCameraViewError(2);
    }
    }

    /**
     * Must be forwarded from the host's onPause. It stops orientation tracking and detection and
     * clears the capture flag. When the permission is held and the preview is running, it stops
     * the preview, releases the camera, tells listeners it closed, and empties the listener list.
     */
    public void onPause() {
        Log.e("TAG", "BaseCamera :: onPause");
        if(OrientationTracker.instance == null) OrientationTracker.instance = new OrientationTracker();
        OrientationTracker.instance.stop();
        stopDetection(false);
        this.mIsTakingPicture = false;
        String[] permissions = new String[]{"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this.getContext(), permissions) && cameraView != null && cameraView.running) {
            Log.e("TAG", "cameraView.stop()");
            CameraPreviewView view = this.cameraView;
            view.running = false;
            CameraController controller = view.controller;
            if (controller.camera != null) {
                controller.cancelAutoFocus();
                controller.camera.stopPreview();
            }

            controller.previewing = false;
            Camera camera = controller.camera;
            if (camera != null) {
                // The preview callback is removed before release so no more frames are delivered
                // for a released camera.
                camera.setPreviewCallback((Camera.PreviewCallback) null);
                controller.camera.release();
                controller.camera = null;
                // controller.listener is cast to the hub, and every registered listener, this view
                // included, gets onCameraClosed with the view taken from hub.view.
                CameraListenerHub hub = (CameraListenerHub) controller.listener;
                for (CameraListener listener : hub.callbacks) {
                    listener.onCameraClosed(hub.view.get());
                }
            }

            // Because the list is emptied here, onResume must register this view again before
            // reopening the camera.
            view.listenerHub.callbacks.clear();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != REQUEST_CODE_PERMISSION_CAMERA)
            return;
        DepositConfig session = AuthManager.getInstance().session;
        if (session == null || TextUtils.isEmpty(session.email)) {
            JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
            if (localJalriLorCameraViewCallback != null)
                localJalriLorCameraViewCallback.onCameraViewError(1);
        } else {
            initEngine();
        }
    }

    @Override
    public void onPictureTaken(CameraPreviewView cameraView, byte[] jpeg) {
        byte[] result = jpeg;
        this.mIsTakingPicture = false;
        if(OrientationTracker.instance == null) OrientationTracker.instance = new OrientationTracker();
        if(OrientationTracker.instance.orientation == 3) {
            Bitmap bitmap = null;
            Bitmap original = BitmapFactory.decodeByteArray(jpeg, 0,
                    jpeg.length, null);

            Matrix matrix = new Matrix();
            matrix.setRotate(180);
            // recreate the new Bitmap and set it back
            try {
                bitmap = Bitmap.createBitmap(original, 0, 0,
                        original.getWidth(), original.getHeight(), matrix,
                        true);
                original.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                ByteArrayOutputStream blob = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , blob);
                result = blob.toByteArray();
            }
        }
        jalriLorCameraViewCallback.onCameraViewDocumentCaptured(result);

    }

    @Override
    public void onPreviewFrame(CameraPreviewView cameraView, byte[] frame, int width, int height, int format) {
        this.frameWidth = getWidth();
        this.frameHeight = getHeight();

        if (detectorActivated && engine != null && isDocumentAutoDetector) {
            DetectorConfig detector = mDocumentDetector;
            if (detector == null) {
                try {
                    // The detector config is attached to the engine and the native stream is set
                    // up with the frame's width, height and 256. A failure stops detection and
                    // reports error 4.
                    detector = new DetectorConfig(engine);
                    engine.detectorConfig = detector;
                    mDocumentDetector = detector;
                    detector.frameHeight = height;
                    detector.frameWidth = width;
                    detector.maxSize = 256;
                    NativeStreamCapture.Initialize(detector.captureHandle, width, height, 256);
                } catch (Exception e) {
                    e.printStackTrace();
                    stopDetection(false);
                    JalriLorCameraViewCallback localJalriLorCameraViewCallback = jalriLorCameraViewCallback;
                    if (localJalriLorCameraViewCallback != null)
                        localJalriLorCameraViewCallback.onCameraViewError(4);
                    return;
                }
            }

            AsyncTask currentTask = mCaptureTask;
            DocumentCaptureTask task;
            if (currentTask == null || currentTask.getStatus() == AsyncTask.Status.FINISHED) {
                task = new DocumentCaptureTask(detector, this);
                mCaptureTask = task;
                task.execute(frame);
            }
        }
    }

    /**
     * Must be forwarded from the host's onResume. It restarts orientation tracking and, when the
     * permission is held and the preview is stopped, re-registers this view and opens the camera.
     * If opening fails, it rebuilds the backend and controller and tries once more.
     */
    public void onResume() {
        Log.e("TAG", "BaseCamera :: onResume");
        if(OrientationTracker.instance == null) OrientationTracker.instance = new OrientationTracker();
        OrientationTracker.instance.start(getContext());
        String[] permissions = new String[]{"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this.getContext(), permissions) && cameraView != null && !cameraView.running) {
            Log.e("TAG", "cameraView.start()");
            CameraPreviewView view = this.cameraView;
            if (!view.listenerHub.callbacks.contains(this)) {
                view.listenerHub.callbacks.add(this);
            }
            // if the camera did not start, rebuild the controller and try again
            if (!(view.running = view.controller.openCamera())) {
                // The cast expects the controller's surface to be a TextureCameraBackend. The old
                // texture view is removed before a new backend is built for the same preview view.
                TextureView textureView = ((TextureCameraBackend) view.controller.surface).textureView;
                if (textureView != null) {
                    view.removeView(textureView);
                }
                // Instance state is saved before the controller swap and restored after it, so the
                // preview keeps its settings.
                Parcelable state = view.onSaveInstanceState();
                CameraListenerHub hub = view.listenerHub;
                Context context = view.getContext();
                TextureCameraBackend backend = new TextureCameraBackend(context, view);
                view.controller = new CameraController(hub, backend);
                view.onRestoreInstanceState(state);
                view.running = view.controller.openCamera();
            }
        }
    }

    @Override
    public void onSetupEngine(DetectionEngine engine) {
        if (engine == null) {
            JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
            if (localJalriLorCameraViewCallback != null) {
                localJalriLorCameraViewCallback.onCameraViewError(1);
                return;
            }
        }
        this.engine = engine;
        // Replaces the loading column with the camera overlay.
        progressContainer.setVisibility(View.GONE);
        cameraOverlayLayout.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        simulationView.setVisibility(View.VISIBLE);

        if (cameraView != null) {
            CameraPreviewView view = cameraView;
            if (!view.running) {
                Log.e("TAG", "cameraView.start()");
                // if the camera did not start, rebuild the controller and try again
                if (!(view.running = view.controller.openCamera())) {
                    // Same reopen sequence as onResume: remove the old texture view, rebuild the
                    // backend and controller around the saved state, then open the camera once
                    // more.
                    TextureView textureView = ((TextureCameraBackend) view.controller.surface).textureView;
                    if (textureView != null) {
                        view.removeView(textureView);
                    }
                    Parcelable state = view.onSaveInstanceState();
                    CameraListenerHub hub = view.listenerHub;
                    Context context = view.getContext();
                    TextureCameraBackend backend = new TextureCameraBackend(context, view);
                    view.controller = new CameraController(hub, backend);
                    view.onRestoreInstanceState(state);
                    view.running = view.controller.openCamera();
                }
            }
        }

        // Detection is active only when an engine exists; frame processing additionally needs auto
        // detection to be on.
        boolean hasEngine = false;
        if (this.engine != null) {
            hasEngine = true;
        }

        this.detectorActivated = hasEngine;
        cameraView.setPreviewFrameProsessorEnabled(hasEngine && isDocumentAutoDetector);
    }

    /**
     * Public entry point. It checks or requests the camera permission, and once granted, setup
     * continues through onPermissionsGranted to the engine.
     */
    public void startCameraPreview() {
        Log.e("TAG", "startCameraPreview");

        checkCameraPermission();
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it sets flash mode 2 for on and 0 for
     * off, the same values onCameraOpened applies.
     */
    public void updateFlashMode(boolean enabled) {
        if(isFlashEnabled == enabled)
            return;

        isFlashEnabled = enabled;

        cameraView.setFlash(isFlashEnabled ? 2 : 0);
    }

    /**
     * The annotation makes EasyPermissions call this again after the grant. When the permission is
     * already held, it goes straight to onPermissionsGranted. With a context that is not an
     * Activity, no request is made.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CAMERA)
    private void checkCameraPermission() {
        String[] permissions = new String[]{"android.permission.CAMERA"};
        Context context;
        if (!EasyPermissions.hasPermissions(this.getContext(), permissions)) {
            context = this.getContext();
            if (context instanceof Activity) {
                EasyPermissions.requestPermissions((Activity) this.getContext(), permissionRationaleMessage, REQUEST_CODE_PERMISSION_CAMERA, permissions);
            }
        } else {
            this.onPermissionsGranted(REQUEST_CODE_PERMISSION_CAMERA, Arrays.asList(permissions));
        }

    }
    public boolean isDocumentAutoDetector() {
        return isDocumentAutoDetector;
    }

    public boolean isFlashEnabled() {
        return isFlashEnabled;
    }

    /**
     * Reads exactly the first four values; fewer throw ArrayIndexOutOfBoundsException and any
     * extra values are ignored. min below works the same way.
     */
    private float max(float... values) {
        return Math.max(Math.max(Math.max(values[0], values[1]), values[2]), values[3]);
    }

    private float min(float... values) {
        return Math.min(Math.min(Math.min(values[0], values[1]), values[2]), values[3]);
    }

    /**
     * Corners come back as four x,y pairs, with x at even indices and y at odd ones. The box
     * counts as full screen when its bounds are within the threshold of both the left and right
     * edges, or of both the top and bottom. Example: width 1000 and threshold 0.1 give 100; minX
     * 60 and maxX 950 leave gaps of 60 and 50, both under 100, so it is full screen.
     */
    private void checkIfResultIsFullScreen() {
        if((edgesDistancePourcentageThreshold <= 0) || (edgesDistancePourcentageThreshold >= 1)) {
            isDocumentFullScreen = true;
            return;
        }
        isDocumentFullScreen = false;
        float[] coords = mCaptureResult.getCorners(frameWidth, frameHeight);
        Float minX = min(coords[0], coords[2], coords[4], coords[6]);
        Float minY = min(coords[1], coords[3], coords[5], coords[7]);
        Float maxX = max(coords[0], coords[2], coords[4], coords[6]);
        Float maxY = max(coords[1], coords[3], coords[5], coords[7]);

        float thresholdX = frameWidth * edgesDistancePourcentageThreshold;
        float thresholdY= frameHeight * edgesDistancePourcentageThreshold;

        boolean isLeftScreen = minX < thresholdX;
        boolean isRightScreen = (frameWidth - maxX) < thresholdX;

        boolean isTopScreen = minY < thresholdY;
        boolean isBottomScreen = (frameHeight - maxY) < thresholdY;

        if(((isLeftScreen && isRightScreen) || (isTopScreen && isBottomScreen))) {
                isDocumentFullScreen = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            this.checkCameraPermission();
        }
    }

    @Override
    public void onCameraClosed(CameraPreviewView cameraView) {
        Log.e("TAG", "onCameraClosed");
    }

    @Override
    public void onCameraNotAvailable(CameraPreviewView cameraView) {
        JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
        if (localJalriLorCameraViewCallback != null) {
            localJalriLorCameraViewCallback.onCameraViewError(3);
        }
    }

    @Override
    public void onCameraNotExist(CameraPreviewView cameraView) {
        JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
        if (localJalriLorCameraViewCallback != null) {
            localJalriLorCameraViewCallback.onCameraViewError(5);
        }
    }

    @Override
    public void onCameraOpened(CameraPreviewView cameraView) {
        Log.e("TAG", "onCameraOpened");
        this.cameraView.setFlash(isFlashEnabled ? 2 : 0);
        if(isDocumentAutoDetector)
            this.startDetection();
        if(simulationView != null) simulationView.reset();
    }

    @Override
    public void onDetachedFromWindow() {
        setKeepScreenOn(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            Context context = this.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) this.getContext();
                if (EasyPermissions.somePermissionPermanentlyDenied((Activity) this.getContext(), perms)) {
                    (new AppSettingsDialog.Builder(activity)).build().show();
                }
            } else {
                JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
                if (localJalriLorCameraViewCallback != null)
                    localJalriLorCameraViewCallback.onCameraViewPermissionDenied(perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void setJalriLorCameraViewCallback(JalriLorCameraViewCallback localJalriLorCameraViewCallback) {
        this.jalriLorCameraViewCallback = localJalriLorCameraViewCallback;
    }

    /**
     * Turns auto detection on even if it was configured off. Frame processing is enabled only when
     * an engine exists.
     */
    public void startDetection() {
        boolean hasEngine = false;
        if (this.engine != null) {
            hasEngine = true;
        }

        this.detectorActivated = hasEngine;
        this.isDocumentAutoDetector = true;
        cameraView.setPreviewFrameProsessorEnabled(hasEngine);
    }

    /**
     * Turns off frame processing and cancels a running capture task, then forgets it. It frees the
     * native stream and drops the detector so the next start rebuilds it. Passing reset also
     * clears the outline.
     */
    public void stopDetection(boolean reset) {

        CameraPreviewView view = this.cameraView;
        if (view != null) {
            view.setPreviewFrameProsessorEnabled(false);
        }

        this.detectorActivated = false;
        AsyncTask currentTask = this.mCaptureTask;
        if (currentTask != null && currentTask.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(false) does not interrupt the task; under AsyncTask rules a cancelled task
            // gets onCancelled instead of onPostExecute.
            this.mCaptureTask.cancel(false);
            this.mCaptureTask = null;
        }

        DetectorConfig detector = this.mDocumentDetector;
        if (detector != null) {
            NativeStreamCapture.Clean(detector.captureHandle);
            this.mDocumentDetector = null;
        }

        if (reset) {
            this.simulationView.reset();
        }
    }

    /**
     * Manual capture for the host; ignored while a capture is in flight. It follows the same path
     * as automatic capture and reports error 2 on failure.
     */
    public void takePicture() {
        try {
            if (!this.mIsTakingPicture) {
                this.stopDetection(false);
                this.mIsTakingPicture = true;
                CameraPreviewView view = this.cameraView;
                if (view != null) {
                    Log.e("TAG", "takePicture");
                    CameraController controller = view.controller;
                    if (!controller.isCameraOpen()) {
                        throw new IllegalStateException("Camera is not ready. Call start() before takePicture().");
                    }
                    if (controller.isContinuousAutoFocus()) {
                        controller.cancelAutoFocus();
                        if (controller.autoFocusActive) {
                            controller.camera.autoFocus(new AutoFocusCallback(controller));
                        }
                    } else {
                        controller.takePicture();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JalriLorCameraViewCallback localJalriLorCameraViewCallback = this.jalriLorCameraViewCallback;
            if (localJalriLorCameraViewCallback != null) {
                localJalriLorCameraViewCallback.onCameraViewError(2);
            }
        }
    }
}
