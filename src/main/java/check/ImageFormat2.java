/*
 * Numbers 0 to 4 match the ordinals; the constructor stores none.
 */
package check;

public enum ImageFormat2 {
    NotDefined(0),
    Byte(1),
    TIFF(2),
    JPEG(3),
    PNG(4);

    static {
        values();
    }

    ImageFormat2(int value) {}
}
