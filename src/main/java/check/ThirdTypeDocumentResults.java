package check;

/**
 * Wraps the native results of a document of another type than check.
 */
public final class ThirdTypeDocumentResults extends ResultsWrapper {
    public ThirdTypeDocumentResults(int code) {
        super(code);
    }
}
