/*
 * The no-argument constructor creates a native output object; the other wraps an existing handle.
 */
package check;

import com.lorratec.jni.NativeOutputBase;

public class OutputBaseHandle extends ImageHandleBase {

    /**
     * Base output object constructor
     */
    public OutputBaseHandle() {
        super(NativeOutputBase.OutputBase());
    }


    public OutputBaseHandle(int code) {
        super(code);
    }

}
