/*
 * Opens the video expert page in a web view activity. Companion intents may carry an id extra.
 * setupViewController writes the url extras into the activity's own intent before
 * VideoExpertActivity builds the controller from it.
 */
package net.norvemex.mescomptes.webview.videoExpert

import android.content.Context
import android.content.Intent
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewVideoExpertActivity : WebViewActivity() {

    companion object {

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, WebViewVideoExpertActivity::class.java)
        }

        @JvmStatic
        fun newIntentWithId(context: Context, id: String): Intent {
            return Intent(context, WebViewVideoExpertActivity::class.java).putExtra("PARAM#222", id)
        }
    }

    override fun setupViewController() {
        // Tablets get BPF_VIDEO_EXPERT_TAB. This must run before createFromIntent, which receives
        // this same intent.
        BaseWebViewController.putUrlExtras(intent, if (deviceManager.isTablet) ServiceEndpoint.BPF_VIDEO_EXPERT_TAB
        else ServiceEndpoint.BPF_VIDEO_EXPERT, null)
        val videoExpertFragment = VideoExpertActivity.createFromIntent(this, window.decorView, intent, this)
        viewController = videoExpertFragment
        viewController.showPage()
    }
}
