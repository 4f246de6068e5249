/*
 * Builds JavaScript call strings with quoted, escaped string arguments and runs them in a WebView
 * on its UI thread.
 */
package com.melretix.cbmd.widget.webapp

import android.os.Build
import android.webkit.WebView

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

object WebAppUtils {

    private val TAG = WebAppUtils::class.java.simpleName

    @JvmStatic
    fun getFormattedScript(method: String, vararg params: String): String {
        val paramValues = StringBuilder()
        if (params.isNotEmpty()) {
            val paramValuesBuilder = StringBuilder("'")
            paramValuesBuilder.append(escapeJavaScriptString(params[0]))
            paramValuesBuilder.append("'")

            for (i in 1 until params.size) {
                paramValuesBuilder.append(", ")
                        .append("'")
                        .append(escapeJavaScriptString(params[i]))
                        .append("'")
            }
            paramValues.append(paramValuesBuilder.toString())
        }
        return StringBuilder().append("javascript: ").append(method).append("(")
                .append(paramValues.toString())
                .append(")").toString()
    }

    private fun escapeJavaScriptString(value: String): String {
        val escaped = StringBuilder(value.length)
        for (c in value) {
            if (c < ' ' || c == '\\' || c == '\'' || c == '"' || c == '%' ||
                c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029'
            ) {
                escaped.append(String.format("\\u%04x", c.toInt()))
            } else {
                escaped.append(c)
            }
        }
        return escaped.toString()
    }

    @JvmStatic
    fun invokeJavaScriptMethod(
        webView: WebView?,
        method: String,
        vararg params: String
    ) {
        // post runs the script on the view's thread, and a null WebView does nothing. Before
        // KitKat the javascript: URL is loaded; later versions use evaluateJavascript and log its
        // result.
        webView?.post {
            val functionSignature = getFormattedScript(method, *params)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl(functionSignature)
            } else {
                webView.evaluateJavascript(functionSignature) { result ->
                    LogProvider.logger.d(TAG, "invokeJavaScriptMethod: result = $result")
                }
            }
        }
    }

}
