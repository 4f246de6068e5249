/*
 * The no-argument constructor creates a native check document; the other wraps an existing handle.
 */
package check;

import com.lorratec.jni.NativeCheckDocument;

public final class DocumentHandle extends DocumentWrapper {

    /**
     * Creates a new native check document
     */
    public DocumentHandle() {
        super(NativeCheckDocument.CheckDocument());
    }

    public DocumentHandle(int code) {
        super(code);
    }

}
