package check;

import com.lorratec.jni.NativeMemoryImage;

/**
 *
 * Represents an image stored in memory
 *
 * @see ImageWrapper
 */
public final class ImageHandle extends ImageWrapper {

    /**
     * Image handle constructor
     */
    public ImageHandle() {
        super(NativeMemoryImage.MemoryImage());
    }

    /**
     * Adopts an existing handle; the no-argument constructor requests a new memory image.
     */
    public ImageHandle(int code) {
        super(code);
    }

}
