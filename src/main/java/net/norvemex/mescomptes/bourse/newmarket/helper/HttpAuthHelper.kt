/*
 * Exposes an onHttpAuthRequest hook that takes a nullable WebView HttpAuthHandler.
 */
package net.norvemex.mescomptes.bourse.newmarket.helper

import android.webkit.HttpAuthHandler

class HttpAuthHelper {
    fun onHttpAuthRequest(handler: HttpAuthHandler?) {}
}
