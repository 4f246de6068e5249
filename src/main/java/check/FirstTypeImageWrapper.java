package check;

/**
 * Wraps a native image read from a file.
 */
public final class FirstTypeImageWrapper extends ImageWrapper {
    public FirstTypeImageWrapper(int code) {
        super(code);
    }
}
