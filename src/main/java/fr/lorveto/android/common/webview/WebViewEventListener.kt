package fr.lorveto.android.common.webview

/**
 * Listener notified when the web view is shown or hidden
 */
interface WebViewEventListener {
    fun onShown()

    fun onHidden()
}
