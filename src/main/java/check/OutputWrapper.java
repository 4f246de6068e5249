/*
 * The no-argument constructor creates a new native output object through OutputBaseHandle.
 */
package check;

/**
 * Output object
 */
public final class OutputWrapper extends OutputBaseHandle {

    public OutputWrapper() {
    }

    public OutputWrapper(int code) {
        super(code);
    }

}
