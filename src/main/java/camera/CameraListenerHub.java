package camera;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Distributes camera events to the registered {@link CameraListener}s
 * for the {@link CameraPreviewView}.
 */
public final class CameraListenerHub implements CameraBase.Listener {

    public final ArrayList<CameraListener> callbacks = new ArrayList<>();

    public final WeakReference<CameraPreviewView> view;

    /**
     * Whether the view's layout should be requested once the camera is opened.
     */
    public boolean layoutPending;

    public CameraListenerHub(CameraPreviewView view) {
        // Held weakly so the hub does not keep the view alive. get() may return null once the view
        // is collected.
        this.view = new WeakReference<>(view);
    }

}
