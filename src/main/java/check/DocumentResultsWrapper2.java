package check;

/**
 * Represents a container for document results
 */
public final class DocumentResultsWrapper2 extends DocumentWrapper {

    /**
     * Like DocumentResultsWrapper, this derives from DocumentWrapper, not ResultsWrapper.
     */
    public DocumentResultsWrapper2(int code) {
        super(code);
    }

}
