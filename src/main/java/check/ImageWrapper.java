package check;

/**
 * Represents a wrapper of image (file/memory buffer)
 *
 * @see ImageBufferHandle
 * @see ImageHandle
 */
public class ImageWrapper extends ImageHandleBase {
    /**
     * Common base of the image handles; it only stores the given code.
     */
    public ImageWrapper(int code) {
        super(code);
    }
}
