package check;

/**
 * Represents an instance of the native object.
 */
public class ImageHandleBase {

    /**
     * Numeric handle of the native object
     */
    public final int code;

    public ImageHandleBase(int code) {
        // Fixed at construction; every wrapper type shares this one field.
        this.code = code;
    }

}
