/*
 * Commands a web view presenter accepts: load a URL, handle a request, and decide whether to
 * override a URL.
 */
package fr.lorveto.android.common.webview;

public interface WebViewCommands {

    void loadUrl(String url);
    void handleRequest(WebViewUrl url);
    void handleRequestWithUrl(String url, WebViewUrl viewModel);
    boolean shouldOverride(WebViewUrl viewModel);
}
