/*
 * Creates a TextureView that fills the parent view and keeps the inherited width and height in
 * step with its surface texture. They are set when the texture becomes available or is resized,
 * and reset to 0 when it is destroyed. getPreviewSurface hands out the view's SurfaceTexture,
 * which is null until the texture is available.
 */
package camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;

/**
 * The preview surface drawn by a TextureView added to the camera's parent view.
 */
public final class TextureCameraBackend extends PreviewSurface {

    public final TextureView textureView;

    public TextureCameraBackend(Context context, ViewGroup parent) {
        textureView = new TextureView(context);
        parent.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
                width = w;
                height = h;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
                width = w;
                height = h;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // A zero size marks that no surface exists. Returning true lets the TextureView
                // release the SurfaceTexture itself, so nothing may render into it after this
                // call.
                width = 0;
                height = 0;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    @Override
    public boolean isTextureMode() {
        return true;
    }

    @Override
    public Object getPreviewSurface() {
        return textureView.getSurfaceTexture();
    }
}
