/*
 * Returns the system default WebView user agent string for the given context, as WebSettings
 * supplies it.
 */
package fr.lorveto.android.common.helpers

import android.content.Context
import android.webkit.WebSettings

class WebViewUserAgentProvider(private val applicationName: String, private val applicationVersionName: String) {
    fun getUserAgent(context: Context): String {
        return WebSettings.getDefaultUserAgent(context)
    }

    companion object
}
