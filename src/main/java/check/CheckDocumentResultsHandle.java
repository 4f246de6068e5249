package check;

import com.lorratec.jni.NativeCheckDocumentResults;

/**
 * Represents a container for processing results of the check document
 */
public final class CheckDocumentResultsHandle extends ResultsWrapper {

    public CheckDocumentResultsHandle() {
        super(NativeCheckDocumentResults.CheckDocumentResults());
    }

    /**
     * Adopts an existing results handle; the no-argument constructor requests a new one.
     */
    public CheckDocumentResultsHandle(int code) {
        super(code);
    }

}
