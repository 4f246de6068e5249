/*
 * Lets the user turn online payment on or off for one card contract, whose id comes from the
 * launching intent. onCreate injects the controller and view holder, builds the layout, calls
 * controller.enableOnlinePayment with the contract id and then registers this activity in the
 * holder; onDestroy clears it. Toggling the switch starts a password check. openBundle sends the
 * switch's current state to the controller and shows progress. onCancelled flips the switch back.
 * setProgressVisible writes the result into the switch with the listener detached, so setting the
 * switch from code never starts another check.
 */
package net.norvemex.mescomptes.accountlist.cards.onlinepayment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentContract
import fr.lorveto.android.common.card.onlinePayment.OnlinePaymentView
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardOnlinePaymentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardOnlinePaymentActivity : GreenActivity(), OnlinePaymentView {

    /**
     * Dependency injection
     */

    @Inject
    lateinit var controller: OnlinePaymentContract

    /**
     * UI
     */
    private lateinit var binding: CardOnlinePaymentBinding

    /**
     * Read from the intent on first use; the value is whatever createIntent stored under
     * EXTRA_WAITING_CONTRACT_ID.
     */
    private val contractId by lazy { intent.requireStringExtra(EXTRA_WAITING_CONTRACT_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and viewDecorator are assigned
        // before the base class's onCreate and before they are used below.
        CardOnlinePaymentComponent2.builder()
            .mainComponent(AppComponentHolder.component)
            .build().inject(this)

        super.onCreate(savedInstanceState)
        trackScreen("Comptes et cartes", "Comptes et cartes/mes cartes/carte/gerer ma carte/paiement en ligne")

        binding = CardOnlinePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

        controller.enableOnlinePayment(contractId)
        // The activity is registered in the holder right after the request; the factory's unwrap
        // turns this holder into the OnlinePaymentView it exposes.
        viewDecorator.setValue(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the holder keeps no reference to a destroyed
        // activity.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Only called from onCancelled and setProgressVisible, so the switch has no listener until one
     * of those has run.
     */
    private fun bindSwitchListener() {
        // Any toggle of the switch first asks for the security password
        binding.cardOnlinePaymentInclude.onlinePaymentSwitch.setOnCheckedChangeListener { _, _ ->
            passwordVerifiableWrapper.startVerification(null, R.string.verify_password_security_card_online_payment)
        }

    }

    /**
     * Closing any dialog also leaves the screen through onBackPressed.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)

        onBackPressed()
    }

    /**
     * The switch has already changed by the time the check starts, so it is flipped back with the
     * listener detached, which stops the reversal from starting a new check; the listener is then
     * reattached.
     */
    override fun onCancelled() {
        binding.cardOnlinePaymentInclude.onlinePaymentSwitch.setOnCheckedChangeListener(null)
        binding.cardOnlinePaymentInclude.onlinePaymentSwitch.isChecked = !binding.cardOnlinePaymentInclude.onlinePaymentSwitch.isChecked
        bindSwitchListener()
    }

    /**
     * Records an analytics parameter for the switch's current state, then sends that same state to
     * the controller and shows progress until setProgressVisible hides it.
     */
    override fun openBundle(bundle: Bundle?) {
        analyticsWrapper.addParam(if (binding.cardOnlinePaymentInclude.onlinePaymentSwitch.isChecked) "Paiementligne.active" else "Paiementligne.desactive", "1")
        trackButton("Configuration paiement en ligne")

        controller.setOnlinePayment(contractId, binding.cardOnlinePaymentInclude.onlinePaymentSwitch.isChecked)
        binding.cardOnlinePaymentInclude.progressView.visibility = View.VISIBLE
    }

    /**
     * The progress view is always hidden here, and the flag is applied as the switch's checked
     * state.
     */
    override fun setProgressVisible(progressVisible: Boolean) {
        binding.cardOnlinePaymentInclude.onlinePaymentSwitch.setOnCheckedChangeListener(null)
        binding.cardOnlinePaymentInclude.progressView.visibility = View.GONE
        binding.cardOnlinePaymentInclude.onlinePaymentSwitch.isChecked = progressVisible
        bindSwitchListener()
    }

    override fun showMessage(stringResId: Int, secondaryResId: Int) {
        binding.cardOnlinePaymentInclude.messageView.setText(stringResId)
        // Shows the view flipper's child at index 1, which holds the message view set just above.
        binding.onlinePaymentViewFlipper.displayedChild = 1
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    @Inject
    lateinit var viewDecorator: ValueHolder<OnlinePaymentView>

    /**
     * Companion object
     */
    companion object {
        private const val EXTRA_WAITING_CONTRACT_ID = "extra_waiting_contract_id"

        // The card number is stored as the extra that contractId reads.
        @JvmStatic
        fun createIntent(context: Context, cardNumber: String): Intent {
            return Intent(context, CardOnlinePaymentActivity::class.java)
                .putExtra(EXTRA_WAITING_CONTRACT_ID, cardNumber)
        }
    }
}
