/*
 * Numbers 0 to 4 match the ordinals; order differs from ImageFormat2.
 */
package check;

public enum OutputImageFormat {
    NotDefined(0),
    TIFF(1),
    JPEG(2),
    PNG(3),
    Byte(4);

    static {
        values();
    }

    OutputImageFormat(int value) {}
}
