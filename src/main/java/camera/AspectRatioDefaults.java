package camera;

/**
 * Default camera parameters
 */
public interface AspectRatioDefaults {
    /**
     * The default aspect ratio.
     */
    AspectRatio DEFAULT_RATIO = AspectRatio.of(16, 9);
}
