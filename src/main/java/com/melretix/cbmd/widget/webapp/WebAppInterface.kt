/*
 * Exposes one JavaScript-callable method that passes page events unchanged to a WebEventListener.
 */
package com.melretix.cbmd.widget.webapp

import android.webkit.JavascriptInterface

class WebAppInterface(private val webEventListener: WebEventListener) {

    @JavascriptInterface
    fun onWebEvent(eventName: String, jsonData: String) {
        webEventListener.onWebEvent(eventName, jsonData)
    }

}
