package check;

/**
 * Represents a document object
 */
public class DocumentWrapper extends ImageHandleBase {
    /**
     * Only stores the handle; subclasses decide whether a native document is requested.
     */
    public DocumentWrapper(int code) {
        super(code);
    }
}
