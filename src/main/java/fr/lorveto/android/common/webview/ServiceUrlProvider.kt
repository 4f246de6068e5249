package fr.lorveto.android.common.webview

/**
 * Service URL provider.
 */
fun interface ServiceUrlProvider {

    /**
     * Get list of URL patterns that are terminators for the parent / current service.
     * When the user navigates to one of these paths, the current flow should be finished.
     */
    fun getRedirectUrls(url: WebViewUrl): List<String>?
}
