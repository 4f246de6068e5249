/*
 * Runs the travel-option subscription screen as the view in a controller and presenter setup.
 * onCreate injects a controller that is linked to a presenter wrapping this activity. It then
 * starts the controller on a background coroutine. The presenter answers through the view methods,
 * and each of them switches to the main thread before it touches the binding. A view flipper
 * chooses the visible child: 0 is the card summary, 1 is the confirmation, and 2 is shown at
 * startup and after validation.
 */
package net.norvemex.mescomptes.optiontravel.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.option_travel.subscription.OptionTravelSubscriptionPresenter
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionCardViewModel
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionConfirmedViewModel
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionController
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.OptionTravelSubscriptionBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class OptionTravelSubscriptionActivity : GreenActivity(), OptionTravelSubscriptionView {
    /**
     * Assigned in onCreate. Every view method reads it, so none of them may run before the layout
     * is inflated.
     */
    lateinit var binding: OptionTravelSubscriptionBinding

    @Inject
    lateinit var controller: OptionTravelSubscriptionController

    // /////////////////////////////////////////////////////////////////////////
    // region Public interface (View)
    // /////////////////////////////////////////////////////////////////////////

    override fun showConfirmed(viewModel: OptionTravelSubscriptionConfirmedViewModel) {
        // The controller runs under runOnBackground, so this call may arrive off the main thread,
        // and view updates are posted back through the switcher.
        coroutineSwitcher.runOnMain {
            with(binding.optionTravelSubscriptionConfirmedBinding) {
                descriptionText.text = viewModel.confirmationMessage
                // Both buttons end with finishAffinity, which removes the subscription flow from
                // the back stack.
                contractsButton.setOnClickListener { navigateToDocuments() }
                disconnectButton.setOnClickListener { navigateToAccounts() }

                // Tags the confirmation screen with the card type and offer type as extra
                // attributes.
                trackScreen("Offres", "Offres/option travel/confirmation demande",
                    mapOf("Type.carte" to viewModel.cardType, "Type.forfait" to viewModel.offerType))

                // Child 1 holds the confirmation layout filled in just above.
                binding.flipper.displayedChild = 1
            }
        }
    }

    override fun showCardDetails(viewModel: OptionTravelSubscriptionCardViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding.optionTravelSubscriptionDataBinding.optionTravelSubscriptionCardData) {
                cardFeeTextView.setText(viewModel.optionFee)
                cardNumberTextView.setText(viewModel.attachmentCardNumber)
                cardTypeTextView.setText(viewModel.attachmentCardType)
                accountTextView.setText(viewModel.attachmentAccount)
                activationDateTextView.setText(viewModel.activationDate)

                cardFeeInfoImageView.setOnClickListener {
                    // A positive button with a null listener only dismisses the dialog.
                    AlertDialog.Builder(binding.root.context)
                            .setMessage(getString(R.string.option_travel_fee_info))
                            .setPositiveButton(R.string.ok, null)
                            .show()
                }
            }
            with(binding.optionTravelSubscriptionDataBinding) {
                optionTravelSubscriptionValidateButton.setOnClickListener {
                    // The tap is tracked, child 2 is shown, and then the controller call runs off
                    // the main thread.
                    trackButton("Option travel - etape 2 valider")

                    binding.flipper.displayedChild = 2
                    coroutineSwitcher.runOnBackground {
                        controller.onCancel()
                    }
                }
                optionTravelSubscriptionGeneralConditionsPdfCardView.setOnClickListener {
                    // Opens the general-conditions URL from the view model in a PDF viewer.
                    PdfUtils.openPdfInViewer(viewModel.generalConditionsUrl, this@OptionTravelSubscriptionActivity)
                }
                // Each change of the box sets the validate button's enabled state to match it.
                optionTravelSubscriptionActivationCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    optionTravelSubscriptionValidateButton.isEnabled = isChecked
                }
                // Tapping the label toggles the activation checkbox
                optionTravelSubscriptionTextView.setOnClickListener {
                    // Setting isChecked fires the change listener above, so tapping the label also
                    // updates the validate button.
                    optionTravelSubscriptionActivationCheckBox.run { isChecked = !isChecked }
                }
            }
            // Each setOnClickListener replaces the earlier listener, so repeated calls do not
            // stack handlers, and child 0 then shows the filled summary.
            binding.flipper.displayedChild = 0
            trackScreen("Offres", "Offres/option travel/souscription etape 2 recapitulatif")
        }
    }

    override fun close() {
        coroutineSwitcher.runOnMain {
            showDialog()
            binding.flipper.displayedChild = 0
        }
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The presenter gets this activity as its view,
        // which is how controller results reach the methods above.
        AppComponentHolder.component.getScopeManager().get(net.norvemex.mescomptes.optiontravel.OptionTravelComponent2::class.java).createSubscriptionComponent(
                OptionTravelSubscriptionPresenter(this)
        ).inject(this)
        super.onCreate(savedInstanceState)

        binding = OptionTravelSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Child 2 stays visible until a view method switches the flipper.
        binding.flipper.displayedChild = 2
        initToolbar()

        coroutineSwitcher.runOnBackground {
            // The controller is already injected at this point, and onConfirm runs off the main
            // thread.
            controller.onConfirm()
        }
    }

    private fun navigateToAccounts() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS, null))
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        finishAffinity()
    }

    private fun navigateToDocuments() {
        startActivity(loginFactory.getHomeIntentWithExtras(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS, DocsStmtsNewFragment.createArguments(2)))
        finishAffinity()
    }

    private fun initToolbar() {
        with(binding.optionTravelSubscriptionDataBinding) {
            val toolbar = toolbarLayout.toolbar
            setupToolbar(toolbar)
            includeStepTrainHeader.numberTextView.text = getString(
                    R.string.option_travel_subscription_step
            )
            includeStepTrainHeader.textView.text = getString(
                    R.string.option_travel_subscription_title
            )
        }
    }

    /**
     * Created when the activity is constructed and tied to its lifecycle, so the view methods
     * above can use it even though it is declared last.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    companion object {
        fun createIntent(context: Context): Intent {
            // A plain explicit intent that carries no extras.
            return Intent(context, OptionTravelSubscriptionActivity::class.java)
        }
    }
}
