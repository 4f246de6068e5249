/*
 * Checked exception whose text lives in the message field, not getMessage().
 */
package fr.lorveto.android.common.webview;

public class WebViewException extends Exception {

    public WebViewException(String message) {
        this.message = message;
    }

    public final String message;

}
