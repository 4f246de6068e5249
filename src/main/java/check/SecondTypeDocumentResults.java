package check;

/**
 * Wraps the native results of a document of another type than check.
 */
public final class SecondTypeDocumentResults extends ResultsWrapper {
    public SecondTypeDocumentResults(int code) {
        super(code);
    }
}
