package check;

/**
 * Represents a container for document-processing results
 */
public final class DocumentResultsWrapper extends DocumentWrapper {
    /**
     * This type derives from DocumentWrapper, not from ResultsWrapper.
     */
    public DocumentResultsWrapper(int code) {
        super(code);
    }
}
