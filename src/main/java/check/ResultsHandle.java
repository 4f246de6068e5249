package check;

/**
 * Represents a container for baseline recognition results
 */
public final class ResultsHandle extends ResultsWrapper {

    /**
     * Only adopts an existing handle; this type has no allocating constructor.
     */
    public ResultsHandle(int code) {
        super(code);
    }

}
