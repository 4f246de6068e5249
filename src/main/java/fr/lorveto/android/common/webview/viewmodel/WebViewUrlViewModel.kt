/*
 * Carries a page to render: its URL, base URL, HTTPS flag, optional cookies and finish URLs.
 */
package fr.lorveto.android.common.webview.viewmodel

data class WebViewUrlViewModel(
    val webViewUrl: String,
    val baseUrl : String,
    val isHTTPS: Boolean,
    val cookies: List<String>? = null,
    val finishUrls: List<String>? = null
)
