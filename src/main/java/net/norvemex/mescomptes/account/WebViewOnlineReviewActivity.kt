/*
 * A WebViewActivity whose closeWebView method carries the JavascriptInterface annotation, which
 * lets page script call it once the object is registered; calling it finishes the activity.
 * createIntent packs the endpoint and a fixed type into the launch intent.
 */
package net.norvemex.mescomptes.account

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewOnlineReviewActivity : WebViewActivity() {

    @JavascriptInterface
    fun closeWebView() =
        finish()

    companion object {

        @JvmStatic
        fun createIntent(context: Context, url: ServiceEndpoint): Intent =
            Intent(context, WebViewOnlineReviewActivity::class.java)
                .putExtra("EXTRA_URL", url)
                // 0 is the service catalog type
                .putExtra("EXTRA_TYPE", 0)
    }
}
