/*
 * Hosts the test web view. setupViewController creates the view over the window's decor view, with
 * this activity as callback, and shows the page. File-picker results are forwarded to the view,
 * and errors set a distinct result code before the base handling runs.
 */
package net.norvemex.mescomptes.webview.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewTestActivity : WebViewActivity() {

    override fun setupViewController() {
        viewController = TestWebViewFragment.create(
                this,
                window.decorView,
                intent,
                this)
        viewController.showPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handling file upload from the web view
        if (requestCode == 5999) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                if (uri != null)
                    viewController.sendFilesResult(arrayOf(uri))
                else
                    viewController.sendFilesResult(null)
            } else
                viewController.sendFilesResult(null)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onError() {
        setResult(666)
        super.onError()
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, WebViewTestActivity::class.java)
        }
    }
}
