package engine;

/**
 * What the stream capture found in one frame: the document's four corners as x,y pairs in frame
 * pixels (top left, top right, bottom right, bottom left), or none.
 */
public final class CaptureResult {

    public final float[] corners;
    public final boolean found;
    public final int frameWidth;
    public final int frameHeight;
    public final int frameOrientation;

    public CaptureResult(float[] corners, int frameWidth, int frameHeight, int frameOrientation) {
        this.found = corners != null && corners.length >= 8;
        this.corners = found ? corners : new float[8];
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameOrientation = frameOrientation;
    }

    /**
     * @return the corners turned by the frame orientation and scaled to a view of that size
     */
    public float[] getCorners(int viewWidth, int viewHeight) {
        boolean turned = frameOrientation == 90 || frameOrientation == 270;
        float scaleX = viewWidth / (float) (turned ? frameHeight : frameWidth);
        float scaleY = viewHeight / (float) (turned ? frameWidth : frameHeight);
        float[] out = new float[8];
        for (int i = 0; i < 8; i += 2) {
            float x = corners[i];
            float y = corners[i + 1];
            switch (frameOrientation) {
                case 90:
                    out[i] = (frameHeight - y) * scaleX;
                    out[i + 1] = x * scaleY;
                    break;
                case 180:
                    out[i] = (frameWidth - x) * scaleX;
                    out[i + 1] = (frameHeight - y) * scaleY;
                    break;
                case 270:
                    out[i] = y * scaleX;
                    out[i + 1] = (frameWidth - x) * scaleY;
                    break;
                default:
                    out[i] = x * scaleX;
                    out[i + 1] = y * scaleY;
            }
        }
        return out;
    }
}
