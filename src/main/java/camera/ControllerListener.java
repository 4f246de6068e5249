/*
 * Links the preview surface back to the CameraController that registered it.
 */
package camera;

public final class ControllerListener implements PreviewSurface.ViewListener {

    public final CameraController controller;

    public ControllerListener(CameraController controller) {
        this.controller = controller;
    }

}
