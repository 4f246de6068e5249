/*
 * Image wrapper around an existing native handle given as an int.
 */
package check;

public final class ImageBufferHandle extends ImageWrapper {

    public ImageBufferHandle(int code) {
        super(code);
    }

}
