package check;

/**
 * Wraps the native results of a document of another type than check.
 */
public final class FourthTypeDocumentResults extends ResultsWrapper {
    public FourthTypeDocumentResults(int code) {
        super(code);
    }
}
