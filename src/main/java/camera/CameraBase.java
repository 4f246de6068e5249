/*
 * Shared base holding the event listener and preview surface a camera implementation uses.
 */
package camera;

public abstract class CameraBase {

    public final Listener listener;

    public final PreviewSurface surface;

    public CameraBase(CameraListenerHub listener, TextureCameraBackend surface) {
        this.listener = listener;
        this.surface = surface;
    }

    public interface Listener {

    }

}
