/*
 * Shows one switch for a virtual card's contactless payment setting, backed by a
 * MobilePaymentController that reports back through the View2 callbacks. onCreate builds the
 * component, inflates the layout and starts the first background controller call. The callbacks
 * then move to the main thread to set the switch or show an error in a three-child flipper. Every
 * user toggle asks for the password first; openBundle then sends the switch state, and onCancelled
 * flips it back.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_payment_nfc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.MobilePaymentRepositories
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentController
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardPaymentNfcBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Virtual card payment NFC screen
 */
class VirtualCardPaymentNfcActivity : GreenActivity(), MobilePaymentPresenter.View2 {

    /**
     * Every background task here reads it, so it must be assigned before onCreate launches the
     * first one.
     */
    lateinit var controller: MobilePaymentController

    private lateinit var binding: CardPaymentNfcBinding

    /**
     * Read lazily from the extra that createIntent stores, so the intent must carry it before
     * first use.
     */
    private val cardId: String by lazy { intent.requireStringExtra(EXTRA_CARD_ID) }

    private val coroutineSwitcher =
            LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * The switch's checked state becomes the new lock value. Child 0 stays shown until
     * showProximityPaymentSwitch or showError picks another child.
     */
    override fun openBundle(bundle: Bundle?) {
        coroutineSwitcher.runOnBackground {
            controller.setOnlineProximityPaymentLock(cardId, binding.paymentNfcSwitch.isChecked)
        }
        binding.paymentNfcSwitchFlipper.displayedChild = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val mobilePaymentComponent = DaggerVirtualCardPaymentNfcComponent.builder()
                .setMainModule(AppComponentHolder.component)
                .setCardModule(MobilePaymentRepositories(this))
                .build()
        // Runs before super.onCreate and before blockCard below, which reads controller.
        mobilePaymentComponent.handle(this)

        super.onCreate(savedInstanceState)

        binding = CardPaymentNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Its return value is unused; the screen changes only through the View2 callbacks.
        coroutineSwitcher.runOnBackground {
            controller.blockCard(cardId)
        }
    }

    /**
     * Both arguments are ignored. Any toggle asks for the password first, and the new state is
     * read in openBundle.
     */
    private fun onCardSwitchChanged(button: CompoundButton, menu: Boolean) {
        passwordVerifiableWrapper.startVerification(null, R.string.verify_password_security_card_online_payment)
    }

    private fun attachSwitchListener() {
        binding.paymentNfcSwitch.setOnCheckedChangeListener { button, menu ->
            onCardSwitchChanged(button, menu)
        }
    }


    override fun onCancelled() {
        // The user's tap already changed the switch, so inverting it restores the prior state. The
        // listener is detached meanwhile so the revert does not ask for the password again.
        binding.paymentNfcSwitch.setOnCheckedChangeListener(null)
        binding.paymentNfcSwitch.isChecked = !binding.paymentNfcSwitch.isChecked
        attachSwitchListener()
    }

    override fun showProximityPaymentSwitch(isEnabled: Boolean, shouldTrack: Boolean) {
        coroutineSwitcher.runOnMain {
            // Tracking happens only on request; for example, isEnabled true sends the active
            // status key with value 1.
            if (shouldTrack) {
                val status = if (isEnabled)
                    "Paiementsanscontact.active"
                else
                    "Paiementsanscontact.desactive"

                trackButton("Configuration paiements mobiles sans contact", mapOf(status to "1"))
            }
            // Same detach as in onCancelled, so showing the server state does not count as a
            // user toggle.
            binding.paymentNfcSwitch.setOnCheckedChangeListener(null)
            binding.paymentNfcSwitch.isChecked = isEnabled
            attachSwitchListener()
            binding.paymentNfcSwitchFlipper.displayedChild = 1
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Retry restarts password verification, so success reaches openBundle again and
            // resends the switch state.
            binding.checkPaymentNfcRetryTextView.setOnClickListener {
                passwordVerifiableWrapper.startVerification(null, R.string.verify_password_security_card_online_payment)
                binding.paymentNfcErrorLinearLayout.visibility = View.GONE
            }

            binding.paymentNfcSwitchFlipper.displayedChild = 2
            binding.paymentNfcErrorLinearLayout.visibility = View.VISIBLE
        }
    }

    companion object Launcher {
        private const val EXTRA_CARD_ID = "extra_card_id"

        /**
         * The card id stored here is what cardId later reads.
         */
        fun createIntent(context: Context, cardId: String): Intent {
            return Intent(context, VirtualCardPaymentNfcActivity::class.java)
                    .putExtra(EXTRA_CARD_ID, cardId)
        }
    }
}
