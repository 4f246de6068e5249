/*
 * Hosts the simulator page. createIntent stores the simulator endpoint, with no redirect, in the
 * intent's extras. setupViewController then builds the presenter from that same intent and shows
 * the page, so the activity must be started with those extras.
 */
package net.norvemex.mescomptes.eprivatesimulator

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewEPrivateSimulatorActivity : WebViewActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WebViewEPrivateSimulatorActivity::class.java).apply {
                BaseWebViewController.putUrlExtras(this, ServiceEndpoint.URL_SIMULATEUR_BPF_EPRIVATE, null)
            }
        }
    }

    override fun setupViewController() {
        viewController = EPrivateSimulatorPresenter.create(this, window.decorView, intent, this)
        viewController.showPage()
    }

    override fun onError() {
        // The result code is set before the base error handling runs, so it is in place if that
        // handling finishes the activity.
        setResult(666)
        super.onError()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is handled, by finishing. Other items return false without
        // calling the superclass.
        return if (item.itemId == android.R.id.home) {
            this.finish()
            true
        } else false
    }
}
