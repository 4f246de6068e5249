package check;

public final class DocumentResultsHandle extends ResultsWrapper {

    /**
     * Document results handle constructor
     */
    public DocumentResultsHandle(int code) {
        // Only wraps an existing handle; this type has no allocating constructor.
        super(code);
    }

}
