/*
 * BaseWebView sends this callback the URLs it sees in shouldOverrideUrlLoading.
 */
package fr.lorveto.android.common.ui.view

interface UrlOverrideListener {
    fun onUrlOverride(url: String)
}
