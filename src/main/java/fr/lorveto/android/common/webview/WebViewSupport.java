/*
 * Final class that declares no fields or methods.
 */
package fr.lorveto.android.common.webview;

public final class WebViewSupport {
}
