/*
 * Waiting screen that checks a virtual card's status by id and closes with the outcome. It injects
 * its controller from the VirtualCardComponent scope, starts loadStatus on a background context,
 * and gets the result through CardStatusView callbacks. Each callback switches to the main thread
 * before touching the UI. Success returns RESULT_OK to the caller, and the other outcomes show a
 * dialog.
 */
package net.norvemex.mescomptes.card.virtual_card

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.bellaren.card.cartevirtuelle.status.CardStatusDataSourceFactory
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusController
import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

class VirtualCardDistantKeyPassValidationActivity :
    GreenActivity(),
    CardStatusView {

    @Inject
    lateinit var controller: CardStatusController

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because controller is lateinit and reading it before inject
        // throws.
        AppComponentHolder.component.getScopeManager().get(VirtualCardComponent::class.java)
            .createActivityInjector(CardStatusDataSourceFactory(this))
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.include_keypass_operation_pending_detail)
        // The card id comes from the extra set by createIntent.
        coroutineContextSwitcher.runOnBackground {
            controller.loadStatus(cardId = intent.requireStringExtra("PARAM#1"))
        }
    }

    /**
     * Cancels the controller's work before the activity is torn down.
     */
    override fun onDestroy() {
        controller.cancel()
        super.onDestroy()
    }

    /**
     * Dismissing a dialog through this hook also closes the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun showLoadFailure() {
        coroutineContextSwitcher.runOnMain {
            showDialog()
        }
    }

    override fun showUnavailable() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@VirtualCardDistantKeyPassValidationActivity)
                .setTitle(R.string.virtual_card_waiting_screen_keypass_timeout_popup_title)
                .setMessage(R.string.virtual_card_keypass_refused_message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Same title as the unavailable dialog but with the timeout message; OK finishes without
     * setting a result.
     */
    override fun showBlocked() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@VirtualCardDistantKeyPassValidationActivity)
                .setTitle(R.string.virtual_card_waiting_screen_keypass_timeout_popup_title)
                .setMessage(R.string.virtual_card_waiting_screen_keypass_timeout_popup_message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK; paths that finish without
     * it leave the default RESULT_CANCELED.
     */
    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * This extra key must match the one read in onCreate.
         */
        fun createIntent(context: Context, cardId: String): Intent =
            Intent(context, VirtualCardDistantKeyPassValidationActivity::class.java)
                .putExtra("PARAM#1", cardId)
    }
}
