package check;

/**
 * Represents a container for check document
 */
public final class CheckDocumentWrapper extends DocumentWrapper {

    /**
     * Derives from DocumentWrapper; it can only wrap an existing handle.
     */
    public CheckDocumentWrapper(int code) {
        super(code);
    }

}
