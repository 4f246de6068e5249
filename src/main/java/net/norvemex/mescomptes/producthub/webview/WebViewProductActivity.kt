/*
 * Hosts a ProductWebView and acts as its event listener, adding a close action with an optional
 * confirmation popup. createIntent stores the URL and title plus three popup settings as extras.
 * The close menu item shows only when the first setting is "true", and both that item and the back
 * button go through showConfirmDialog. File-chooser results with request code 5999 go to the
 * controller, and other codes go to the base class.
 */
package net.norvemex.mescomptes.producthub.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.android.common.webview.WebViewEventListener
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewProductActivity : WebViewActivity(), WebViewEventListener {

    override fun setupViewController() {
        // This activity serves as both callbacks, and the page is shown as soon as the controller
        // exists.
        viewController = ProductWebView.create(this, window.decorView, intent, this, this)
        viewController.showPage()
    }

    /**
     * Only request code 5999 is handled here; a cancelled chooser sends null to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // File chooser result
            5999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The controller forwards the chosen file, or null when there is none, so the
                    // page's pending file request gets an answer.
                    viewController.handleActivityResult(requestCode, data)
                } else {
                    viewController.sendFilesResult(null)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_webview, menu)

        val menuItem = menu.findItem(R.id.action_close)
        // The item is visible only for the exact string "true"; a missing extra or "false" hides
        // it, and the safe call skips the step if the menu has no such item.
        menuItem?.isVisible = getExtraParam("PARAM#1") == "true"

        return super.onCreateOptionsMenu(menu)
    }

    override fun onError() {
        // The result code is set before the base error handling runs, so it is already in place if
        // that handling finishes the activity.
        this.setResult(666)
        super.onError()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                showConfirmDialog()
                // Returning true marks the click as consumed, so the base class does not also
                // handle it.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onHidden() {
        // Opens the home screen at its contact entry, then closes this activity.
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
        finish()
    }

    override fun onShown() {
        // Closes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }

    fun showConfirmDialog() {
        val title = getExtraParam("PARAM#2")
        val message = getExtraParam("PARAM#3")
        // The popup needs both a title and a message; if either is missing, the activity finishes
        // at once without asking.
        if (title != null && message != null) {
            AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.validate) { _, _ -> finish() }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        } else {
            finish()
        }
    }

    fun getExtraParam(key: String): String? {
        val extras = intent.extras
        // Returns null when the intent has no extras, or when the key is absent or not a String.
        return extras?.getString(key, null)
    }

    override fun onBackPressed() {
        // super is not called, so the base back handling is skipped and back either asks for
        // confirmation or finishes.
        showConfirmDialog()
    }

    companion object {
        fun createIntent(context: Context, url: String, title: String, actionParams: Map<String, String?>): Intent {
            val intent = Intent(context, WebViewProductActivity::class.java)
            BaseWebViewController.putDynamicUrlExtras(intent, url, title)
            // Map lookups give null for absent keys and the null is stored as is; for example,
            // {showpopin=true} with no title shows the close item, but tapping it finishes at
            // once.
            intent.putExtra("PARAM#1", actionParams["showpopin"])
            intent.putExtra("PARAM#2", actionParams["popintitle"])
            intent.putExtra("PARAM#3", actionParams["popintext"])
            return intent
        }
    }
}
