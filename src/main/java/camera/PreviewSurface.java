/*
 * Base for preview surfaces; its width and height are what configureParameters matches preview
 * sizes against.
 */
package camera;

public abstract class PreviewSurface {

    public interface ViewListener {

    }

    public int width;
    public int height;

    public ViewListener listener;

    public abstract boolean isTextureMode();

    public final void setListener(ControllerListener listener) {
        this.listener = listener;
    }

    public abstract Object getPreviewSurface();

}
