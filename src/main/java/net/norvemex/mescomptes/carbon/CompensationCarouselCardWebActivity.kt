/*
 * Web page for a compensation project. createIntent stores the URL with the project name as title,
 * plus the raw name and id as extras. Script calls can start the contribution simulator with those
 * extras or close the page.
 */
package net.norvemex.mescomptes.carbon

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import net.norvemex.mescomptes.carbon.simulator.CarbonContributionSimulatorActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class CompensationCarouselCardWebActivity : WebViewActivity() {
    @JavascriptInterface
    fun carbonSubscription() {
        // These keys match the ones written by createIntent; a missing extra arrives as null and
        // is passed on to the simulator as-is.
        val nameProject = intent?.getStringExtra("#PARAM01")
        val idProject = intent?.getStringExtra("#PARAM02")

        startActivity(
            CarbonContributionSimulatorActivity.createIntent(
                this@CompensationCarouselCardWebActivity,
                nameProject,
                idProject
            )
        )
    }

    /**
     * The annotation exposes this method to page JavaScript through an added interface object; it
     * simply finishes the activity.
     */
    @JavascriptInterface
    fun closeWebView() {
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            url: String,
            nameProject: String?,
            idProject: String?
        ): Intent {
            val intent = Intent(context, CompensationCarouselCardWebActivity::class.java)
            // A null nameProject gives an empty title here, while the extras below
            // keep the real null.
            BaseWebViewController.putDynamicUrlExtras(intent, url, nameProject.orEmpty())
            intent.putExtra("#PARAM01", nameProject)
            intent.putExtra("#PARAM02", idProject)
            return intent
        }
    }
}
