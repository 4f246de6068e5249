package engine;

/**
 * The native stream capture that finds a document in preview frames of the given size.
 */
public final class DetectorConfig {

    // The stream capture runs on the engine's handle.
    public final int captureHandle;
    public int frameWidth;
    public int frameHeight;
    // Rotation of the frames in degrees, clockwise.
    public int frameOrientation;
    // Longest side, in pixels, that frames are scaled down to before detection.
    public int maxSize;

    public DetectorConfig(DetectionEngine engine) {
        this.captureHandle = engine.handle;
    }
}
