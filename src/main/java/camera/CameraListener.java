package camera;

/**
 * Callback class for receiving events from the camera.
 */
public interface CameraListener {

    /**
     * Called when a camera is opened
     */
    void onCameraOpened(CameraPreviewView cameraView);

    /**
     * Called when a camera is closed
     */
    void onCameraClosed(CameraPreviewView cameraView);

    /**
     * Called when a camera could not be opened
     */
    void onCameraNotAvailable(CameraPreviewView cameraView);

    /**
     * Called when no camera with the requested facing exists on the device
     */
    void onCameraNotExist(CameraPreviewView cameraView);

    /**
     * Called on a camera preview frame.
     *
     * @param data   A preview frame
     * @param width  The preview width.
     * @param height The preview height.
     * @param format The preview frame image format.
     */
    void onPreviewFrame(CameraPreviewView cameraView, byte[] data,
                        int width, int height, int format);

    /**
     * Called when a picture is taken.
     *
     * @param cameraView The camera view.
     * @param data       JPG
     */
    void onPictureTaken(CameraPreviewView cameraView, byte[] data);

}
