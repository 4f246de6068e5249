/*
 * Web view screen whose back press and page-side close call may end the task's activities.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.webview.WebViewActivity

class WebviewCardifOnePrevActivity : WebViewActivity() {

    override fun onBackPressed() {
        // Null when there are no extras, and then it is treated like false.
        val boolean = intent.extras?.getBoolean(EXTRA_IS_FROM_LOT_2)
        // Only a true flag gives the normal back behaviour; otherwise finishAffinity closes this
        // activity and those below it with the same affinity.
        if (boolean == true) onBackPressedDispatcher.onBackPressed()
        else finishAffinity()
    }

    /**
     * Exposed to the page's JavaScript, which can close the screen through it.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun closeWebView() {
        finishAffinity()
    }

    companion object {
        private const val EXTRA_URL_DYNAMIC = "EXTRA_URL_DYNAMIC"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_IS_FROM_LOT_2 = "#PARAM228"


        fun createIntent(
            context: Context,
            url: String,
            isFromLot2: Boolean = false
        ): Intent {
            val intent = Intent(context, WebviewCardifOnePrevActivity::class.java)
            intent.putExtra(EXTRA_URL_DYNAMIC, url)
            intent.putExtra(EXTRA_TYPE, 1)
            // Passes the string resource id, not the text itself.
            intent.putExtra(EXTRA_TITLE, R.string.one_prev_activity_title)
            intent.putExtra(EXTRA_IS_FROM_LOT_2, isFromLot2)
            return intent
        }
    }
}
