/*
 * Shows a screen that runs a controller before the MBA web view opens, and serves as that
 * controller's view. Dagger injects the controller in onCreate, and each onStart launches
 * controller.start() on a background coroutine. The controller answers through the view callbacks.
 * These move back to the main thread to show an error, open WebViewMbaActivity with a URL, or show
 * a dialog. Dismissing a dialog ends the whole task.
 */
package net.norvemex.mescomptes.mba.webview

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import fr.lorveto.mba.webview.bfmbeforewebview.ViewHolder
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewController
import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.BfmBeforeMbaWebviewBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class BfmBeforeMbaWebviewActivity : GreenActivity(), BfmBeforeWebviewView {

    companion object {

        fun createIntent(context: Context) = Intent(context, BfmBeforeMbaWebviewActivity::class.java)
    }

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    @Inject
    lateinit var controller: BfmBeforeWebviewController

    lateinit var binding: BfmBeforeMbaWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the controller is already set when the base
        // class starts creating the activity.
        DaggerWebviewComponent.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setWebviewModule(ViewHolder(this))
            .build().inject(this)

        super.onCreate(savedInstanceState)
        binding = BfmBeforeMbaWebviewBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
    }

    override fun onStart() {
        // This runs on every start, not only the first, so coming back to this screen asks the
        // controller again.
        coroutineContextSwitcher.runOnBackground {
            controller.start()
        }
        super.onStart()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            this@BfmBeforeMbaWebviewActivity.showErrorDialog(errorDisplayModel)
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // finishAffinity closes this activity and the activities below it in the same task, not
        // just this screen.
        finishAffinity()
    }

    override fun openUrl(webViewUrl: String) {
        coroutineContextSwitcher.runOnMain {
            val intent = WebViewMbaActivity.createIntent(this@BfmBeforeMbaWebviewActivity, webViewUrl)

            startActivity(intent)
        }
    }

    override fun close() {
        coroutineContextSwitcher.runOnMain {
            this@BfmBeforeMbaWebviewActivity.showDialog()
        }
    }
}
