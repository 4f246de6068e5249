package com.jalrilor.sdk.interfaces;

import java.util.List;

/**
 * The JalriLorCameraViewCallback interface provide methods to monitor the JalriLorCameraView.
 */
public interface JalriLorCameraViewCallback {
    /**
     * These codes start at 1 and have their own meaning. Code 1 here is an API error, not the
     * network error BaseCallback uses for 1.
     */
    int SCAN_TO_PAY_CAMERA_VIEW_ERROR_API = 1;
    int SCAN_TO_PAY_CAMERA_VIEW_ERROR_TAKE_PICTURE = 2;
    int SCAN_TO_PAY_CAMERA_VIEW_ERROR_INIT_CAMERA = 3;
    int SCAN_TO_PAY_CAMERA_VIEW_ERROR_DETECTION = 4;
    int SCAN_TO_PAY_CAMERA_VIEW_ERROR_CAMERA_NOT_EXIST = 5;


    /**
     * Notify on document captured by the camera view to app
     * @param image the captured image data
     */
    void onCameraViewDocumentCaptured(byte[] image);

    /**
     * Notify on camera view error to app
     * @param errorCode the error
     */
    void onCameraViewError(int errorCode);

    /**
     * Notify on camera view permission denied to app
     * @param permissions permission denied
     */
    void onCameraViewPermissionDenied(List<String> permissions);

}
