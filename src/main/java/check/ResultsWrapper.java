package check;

/**
 * Base of the recognition result handles
 */
public class ResultsWrapper extends ImageHandleBase {
    /**
     * Keeps the given code as is; no native object is created here.
     */
    public ResultsWrapper(int code) {
        super(code);
    }
}
