/*
 * Receives camera preview frames and forwards each to every hub callback with width, height and
 * format. Frames pass only while the view is still reachable, its controller's camera is open and
 * the view is running; otherwise they are dropped.
 */
package camera;

import android.hardware.Camera;

public final class PreviewFrameAdapter implements Camera.PreviewCallback {

    public final CameraController controller;

    public final CameraBase.Listener listener;

    public PreviewFrameAdapter(CameraController controller, CameraListenerHub listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CameraBase.Listener listener = this.listener;
        if (listener != null) {
            // Read from the cached parameters, i.e. the values configureParameters last applied.
            int previewWidth = controller.parameters.getPreviewSize().width;
            int previewHeight = controller.parameters.getPreviewSize().height;
            int previewFormat = controller.parameters.getPreviewFormat();
            CameraListenerHub hub = (CameraListenerHub)listener;
            // Forward the frame only while the view's camera is open
            if (hub.view.get() != null &&
                    hub.view.get().controller.isCameraOpen() &&
                    hub.view.get().running) {
                for (CameraListener callback : hub.callbacks) {
                    callback.onPreviewFrame(hub.view.get(), data, previewWidth, previewHeight, previewFormat);
                }
            }
        }
    }

}
