/*
 * Shows the card upgrade confirmation step, where the user either goes on to signature or
 * postpones it. On creation the activity gets its dependencies from the card upgrade scope, wires
 * both buttons and records two tracking events. Going on runs the controller in the background.
 * Both exits go through navigate, which starts the next screen, disposes the card upgrade
 * component and closes the task's activities.
 */
package net.norvemex.mescomptes.cardupgrade.signaturepreaccepted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.signaturepreaccepted.SignaturePreAcceptedScreen
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedController
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedView
import fr.lorveto.flagship.ConfirmationKey
import fr.lorveto.flagship.track.EventTracker
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.databinding.CardUpgradeValidationPreAcceptedBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeSignaturePreAcceptedActivity : GreenActivity(), SignaturePreAcceptedView {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because onCreate reads no input.
         */
        fun createIntent(context: Context) =
            Intent(context, CardUpgradeSignaturePreAcceptedActivity::class.java)
    }

    @Inject
    lateinit var controller: SignaturePreAcceptedController

    @Inject
    lateinit var analyticsDelegate: CardUpgradeTracker

    @Inject
    lateinit var flagShipTracking: EventTracker

    /**
     * This is bound to the activity's lifecycle when the activity is constructed. It moves
     * controller work to a background context and brings results back to the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: CardUpgradeValidationPreAcceptedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // step uses them. The presenter is built around a screen that wraps this activity.
        AppComponentHolder.component.getScopeManager()
            .get(CardUpgradeFactory::class.java).provideSignaturePreAcceptedPresenter(SignaturePreAcceptedScreen(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = CardUpgradeValidationPreAcceptedBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The listeners use binding, so they are attached only after it has been inflated.
        initListeners()
        analyticsDelegate.trackCardDetails("Comptes et cartes/mes cartes/carte/meg/confirmation carte seche")
        flagShipTracking.trackScreenEvent(ConfirmationKey.PERSONAL_LOAN_CONFIRMATION)
    }

    private fun initListeners() {
        binding.validateButton.setOnClickListener {onSignatureClick(it)}
        binding.signLaterButton.setOnClickListener { onSignLaterClick(it) }
    }

    private fun onSignatureClick(view: View) {
       trackButton("Meg confirmation carte seche - poursuivre vers signature")
        // The controller call runs in the background context, and its return value is not used
        // here.
        coroutineSwitcher.runOnBackground {
            controller.execute()
        }
    }

    private fun onSignLaterClick(view: View) {
        showSignLaterDialog()
    }

    // Leaves the card upgrade flow and releases its component
    private fun navigate(intent: Intent) {
        startActivity(intent)
        // The component is disposed after the next screen starts and before this one finishes, so
        // the flow's scoped objects are released once it is left.
        AppComponentHolder.component.getScopeManager().disposeComponent(CardUpgradeFactory::class.java)
        finishAffinity()
    }

    private fun showSignLaterDialog() {
        trackButton("Meg confirmation carte seche - signer plus tard")
        AlertDialog.Builder(this)
            .setTitle(R.string.card_upgrade_validation_pre_accepted_sign_later_dialog_title)
            .setPositiveButton(R.string.common_continue_camel_case) { _,_ ->
                navigate(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS, DocsStmtsNewFragment.newInstance(0)))
            }
            .setNegativeButton(R.string.common_cancel){dialog, _ -> dialog.dismiss()}
            .setCancelable(false)
            .show()
    }

    override fun showAcceptedContract(contractId: String) {
        // The callback can arrive off the main thread after the background call, so navigation is
        // posted to the main context.
        coroutineSwitcher.runOnMain {
            navigate(WaitingContractSummaryActivity.newIntent(this@CardUpgradeSignaturePreAcceptedActivity, contractId))
        }
    }

    /**
     * super is not called, so back never leaves the screen directly. Instead it asks the same
     * sign-later question as the button.
     */
    override fun onBackPressed() {
        showSignLaterDialog()
    }
}
