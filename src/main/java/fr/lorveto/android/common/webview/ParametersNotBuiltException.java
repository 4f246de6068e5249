/*
 * Checked exception whose getCause returns the public cause field, which is null until assigned.
 */
package fr.lorveto.android.common.webview;

public class ParametersNotBuiltException extends Exception {
    public Throwable cause;

    @Override
    public Throwable getCause() {
        return cause;
    }
}
