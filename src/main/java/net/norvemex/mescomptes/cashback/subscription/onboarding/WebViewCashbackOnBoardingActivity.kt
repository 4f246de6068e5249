/*
 * Hosts the cashback onboarding page in a web view and reacts to calls the page's JavaScript makes
 * through the @JavascriptInterface methods. Links are opened in a PDF viewer or an external
 * viewer. A success refreshes cashback statistics on a background coroutine, then swaps this
 * screen for one of the summary screens. A failure shows the base class dialog, and dismissing
 * that dialog closes the activity. The statistics presenter is injected in onCreate, before the
 * base setup runs.
 */
package net.norvemex.mescomptes.cashback.subscription.onboarding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackStatisticsPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummarySuccessActivity
import net.norvemex.mescomptes.cashback.subscription.summary.CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewCashbackOnBoardingActivity : WebViewActivity() {

    /**
     * Created from this activity so background work is tied to its lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    /**
     * Set by inject in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: CashbackStatisticsPresenter

    companion object {
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, WebViewCashbackOnBoardingActivity::class.java).apply {
                // The page address goes in EXTRA_URL_DYNAMIC, and the title is passed as a string
                // resource id, not as text.
                putExtra("EXTRA_URL_DYNAMIC", url)
                putExtra("EXTRA_TYPE", 1)
                putExtra("EXTRA_TITLE", R.string.webview_cashback_onboarding_title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is already set when the base class
        // starts its own setup.
        AppComponentHolder.component.getScopeManager().get(CashbackModules::class.java)
            .provideStatistics(StatisticsRepositoryFactory())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Receives and process URLS
     *
     * @param url of page
     */
    @JavascriptInterface
    fun onOpenUrl(url: String) {
        // The check is case-sensitive and applies to the whole string: "doc.pdf" opens in the PDF
        // viewer, but "doc.PDF" or "doc.pdf?x=1" goes to the ACTION_VIEW branch.
        if (url.endsWith(".pdf")) {
            PdfUtils.openPdfInViewer(url, this)
        } else {
            // Hands any other URL to whatever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        }
    }

    /**
     * Without an argument, success always leads to the joint-account-only pending consent screen.
     */
    @JavascriptInterface
    fun onSubscriptionSuccess() {
        refreshCashbackStats()
        startActivity(CashbackSubscriptionSummaryJointAccountOnlyPendingConsentActivity.createIntent(this))
        finish()
    }

    /**
     * isJointPendingConsent true opens the joint-account pending consent summary; false opens the
     * plain success summary.
     */
    @JavascriptInterface
    fun onSubscriptionSuccess(isJointPendingConsent: Boolean) {
        refreshCashbackStats()
        startActivity(
            if (isJointPendingConsent) {
                CashbackSubscriptionSummarySuccessJointAccountPendingConsentActivity.createIntent(this)
            } else {
                CashbackSubscriptionSummarySuccessActivity.createIntent(this)
            }
        )
        // Finishing after the start keeps the onboarding page out of the back stack.
        finish()
    }

    /**
     * The code, message, correlationId and timestamp arguments are not used; every failure shows
     * the same base class dialog.
     */
    @JavascriptInterface
    fun onSubscriptionFailure(code: String, message: String, correlationId: String, timestamp: String) {
        super.showDialog()
    }

    /**
     * Statistics tracking runs on a background coroutine, so the success handlers can start the
     * next screen without waiting for it.
     */
    fun refreshCashbackStats() {
        coroutineSwitcher.runOnBackground {
            controller.trackStatistics()
        }
    }

    /**
     * Closing the failure dialog also ends the onboarding flow.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }
}
