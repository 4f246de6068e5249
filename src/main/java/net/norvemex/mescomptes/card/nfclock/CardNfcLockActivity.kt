/*
 * Shows a card's contactless-payment lock as a switch and lets the user change it after password
 * verification. onCreate injects dependencies, then asks the controller on a background context
 * for the current state. The CardNfcLockView callbacks update the switch on the main context. A
 * toggle starts verification, openBundle then sends the switch's checked state to the controller,
 * and onCancelled reverts the toggle.
 */
package net.norvemex.mescomptes.card.nfclock

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockController
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockModule
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardNfcLockActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardNfcLockActivity : GreenActivity(), CardNfcLockView {
    @Inject
    lateinit var cardNfcLockController: CardNfcLockController

    private lateinit var binding: CardNfcLockActivityBinding
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.factory(this)
    /**
     * Lazy because the activity's intent is not yet available while fields are initialised.
     */
    private val cardIdLazy by lazy {
        intent.requireStringExtra(EXTRA_CARD_ID)
    }

    /**
     * Lifecycle
     * *********/

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes first so the lateinit controller is set before any later step of
        // onCreate reads it.
        DaggerCardNfcLockComponent
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .setNfcInfrastructureModule(CardNfcLockModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = CardNfcLockActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.includeToolbarNfcBlocked.toolbar
        setupToolbar(toolbar)
        title = resources.getString(R.string.card_nfc_lock_activity_title)

        // The fetch runs off the main thread, which is why the view callbacks below post their
        // work with runOnMain.
        contextSwitcher.runOnBackground { cardNfcLockController.fetchNfcLock(cardIdLazy) }
        // Every programmatic change to isChecked is made with this listener detached and is
        // followed by a rebind, so only user toggles start verification.
        bindNfcSwitchListener()

        // Tracking
        trackScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/gerer ma carte/sans contact")
    }

    /**
     * User Events
     * ***********/

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Closing a dialog through this path also finishes the activity.
        finish()
    }

    public override fun onCancelled() {
        // Detached first so the programmatic revert below does not start another verification.
        binding.nfcActivateSwitch.setOnCheckedChangeListener(null)

        // As the state of the switch is no longer the same it is opposite.
        binding.nfcActivateSwitch.apply { isChecked = !isChecked }
        bindNfcSwitchListener()
    }

    private fun bindNfcSwitchListener() {
        // Every toggle asks for the password; the lock is only sent to the controller after
        // openBundle.
        binding.nfcActivateSwitch.setOnCheckedChangeListener { _, _ ->
            passwordVerifiableWrapper.startVerification(null, R.string.verify_password_description_card_nfc)
        }
    }

    private fun trackContactlessChange(isBlocked: Boolean) {
        with(analyticsWrapper) {
            // Tracking
            if (isBlocked) {
                addParam("Activation.paiementcontact", "1")
            } else {
                addParam("Desactivation.paiementcontact", "1")
            }
        }

        trackButton("Modification paiement sans contact")
    }

    private fun showActivateDialog(isBlocked: Boolean) {
        // Non-cancelable confirmation whose OK button has no listener, so pressing it only closes
        // the dialog.
        AlertDialog.Builder(this)
                .setCustomTitle(createStatusView(isBlocked))
            .setMessage(R.string.nfc_activate_dialog_description)
                .setPositiveButton(getString(R.string.nfc_activate_dialog_ok), null)
                .setCancelable(false)
                .show()
    }

    private fun createStatusView(isBlocked: Boolean): TextView {
        val title = TextView(this)
        // isBlocked false gives the deactivate title, true gives the activate title.
        title.text = getString(if (!isBlocked) {
            R.string.nfc_desactivate_dialog_title
        } else {
            R.string.nfc_activate_dialog_title
        })
        title.setPadding(
                resources.getDimensionPixelSize(R.dimen.spb_pop_up_horizontal_padding),
                resources.getDimensionPixelSize(R.dimen.spb_pop_up_top_padding),
                resources.getDimensionPixelSize(R.dimen.spb_pop_up_horizontal_padding),
                resources.getDimensionPixelSize(R.dimen.spb_pop_up_bottom_padding)
        )
        return title
    }

    /**
     * View API
     * ********/

    override fun displayNfcLockState(isBlocked: Boolean) {
        // Posted to main because the controller may call back from the background context used by
        // fetchNfcLock.
        contextSwitcher.runOnMain {
            binding.nfcActivateSwitch.setOnCheckedChangeListener(null)
            binding.nfcActivateSwitch.isChecked = isBlocked
            bindNfcSwitchListener()
        }
    }

    /**
     * Same switch update as displayNfcLockState, but this path also shows the confirmation dialog
     * and records analytics; isChecked is set while the listener is detached.
     */
    override fun displayUpdateNfcLockState(isBlocked: Boolean) {
        contextSwitcher.runOnMain {
            binding.nfcActivateSwitch.setOnCheckedChangeListener(null)
            binding.nfcActivateSwitch.isChecked = isBlocked
            showActivateDialog(isBlocked)
            bindNfcSwitchListener()
            trackContactlessChange(isBlocked)
        }
    }


    override fun displayGeneralError() {
        contextSwitcher.runOnMain { showDialog() }
    }

    override fun openBundle(bundle: Bundle?) {
        // After a successful verification the switch already holds the user's toggled value, which
        // is sent as the requested lock state for this card.
        contextSwitcher.runOnBackground { cardNfcLockController.updateNfcLock(binding.nfcActivateSwitch.isChecked, cardIdLazy) }
    }

    companion object {
        /**
         * The key is shared by createIntent and cardIdLazy, so starting the screen through
         * createIntent supplies the card id it reads.
         */
        private const val EXTRA_CARD_ID = "extra_card_id"

        @JvmStatic
        fun createIntent(context: Context, cardId: String): Intent =
                Intent(context, CardNfcLockActivity::class.java)
                    .putExtra(EXTRA_CARD_ID, cardId)
    }
}
