package check;

/**
 * Wraps a native document of another type than check.
 */
public final class ThirdTypeDocumentWrapper extends DocumentWrapper {
    public ThirdTypeDocumentWrapper(int code) {
        super(code);
    }
}
