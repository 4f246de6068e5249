package check;

/**
 * Represents a container for check processing results
 *
 */
public final class CheckResultsHandle extends ResultsWrapper {

    /**
     * Wraps an existing results handle; nothing native is allocated here.
     */
    public CheckResultsHandle(int code) {
        super(code);
    }

}
