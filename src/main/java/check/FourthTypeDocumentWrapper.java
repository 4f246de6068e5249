package check;

/**
 * Wraps a native document of another type than check.
 */
public final class FourthTypeDocumentWrapper extends DocumentWrapper {
    public FourthTypeDocumentWrapper(int code) {
        super(code);
    }
}
