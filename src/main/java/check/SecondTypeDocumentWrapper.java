package check;

/**
 * Wraps a native document of another type than check.
 */
public final class SecondTypeDocumentWrapper extends DocumentWrapper {
    public SecondTypeDocumentWrapper(int code) {
        super(code);
    }
}
