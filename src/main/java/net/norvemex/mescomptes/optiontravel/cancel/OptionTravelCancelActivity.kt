/*
 * Runs the travel-option cancellation flow for one card as the view half of an injected
 * controller. onCreate injects the controller, inflates the layout, shows flipper child 2 and asks
 * the controller, on a background coroutine, to cancel the card whose id came in the intent. The
 * controller answers through the show methods and close, and each of them switches to the main
 * thread before touching views. The flipper's child 0 holds card details, child 1 the final
 * confirmation message, and child 2 is shown while a controller call runs.
 */
package net.norvemex.mescomptes.optiontravel.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.option_travel.cancel.OptionTravelCancelModule
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelActionDetailsViewModel
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelActions
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelCardViewModel
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelConfirmDialogViewModel
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.OptionTravelCancelBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class OptionTravelCancelActivity : GreenActivity(), OptionTravelCancelView {

    @Inject
    lateinit var controller: OptionTravelCancelActions

    /**
     * Bound to this activity's lifecycle; background work sends controller calls off the main
     * thread, and view callbacks come back through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    /**
     * Lazy, so the intent is read on first access, which is the cancelCard call in onCreate.
     */
    private val cardId: String by lazy {
        intent.requireStringExtra(EXTRA_CARD_ID)
    }
    lateinit var binding: OptionTravelCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish before the controller is used at the end of onCreate, so it runs
        // first, even before super.onCreate.
        OptionTravelCancelComponent.builder()
                .mainModule(AppComponentHolder.component)
                .cancelModule(OptionTravelCancelModule(this))
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)
        binding = OptionTravelCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Child 2 stays visible until the controller calls back and one of the show methods picks
        // child 0 or 1.
        binding.flipper.displayedChild = 2
        coroutineSwitcher.runOnBackground { controller.cancelCard(cardId) }
    }

    override fun showCardDetails(viewModel: OptionTravelCancelCardViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                with(optionTravelCancelCardDetails.cancelCardData) {
                    cardFeeTextView.text = viewModel.optionFee
                    cardNumberTextView.text = viewModel.attachmentCardNumber
                    cardTypeTextView.text = viewModel.attachmentCardType
                    accountTextView.text = viewModel.attachmentAccount
                    activationDateTextView.text = viewModel.activationDate

                    // The fee info icon opens a plain dialog whose OK button only closes it.
                    cardFeeInfoImageView.setOnClickListener {
                        AlertDialog.Builder(binding.root.context)
                                .setMessage(R.string.option_travel_fee_info)
                                .setPositiveButton(R.string.ok, null)
                                .show()
                    }
                }
                val toolbarLayout = optionTravelCancelCardDetails.toolbar
                setupToolbar(toolbarLayout.toolbar)

                optionTravelCancelCardDetails.generalConditionsPdfCardView.setOnClickListener {
                    PdfUtils.openPdfInViewer(viewModel.generalConditionsUrl, this@OptionTravelCancelActivity)
                }
                // Details are ready, so the flipper leaves child 2 for the details child.
                flipper.displayedChild = 0
            }
            trackScreen("Offres", "Comptes et cartes/mes cartes/gestion de carte/option travel")
        }
    }

    override fun showCancelInfo(viewModel: OptionTravelActionDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            bindCancelDetails(viewModel)
            // This listener replaces whatever the button did before; once
            // showCanceledInfo runs, the same button only navigates to accounts.
            binding.optionTravelCancelCardDetails.optionTravelCancelButton.setOnClickListener {
                // Goes back to child 2 while confirm runs; the controller's next callback changes
                // the child again.
                binding.flipper.displayedChild = 2
                coroutineSwitcher.runOnBackground { controller.confirm() }
            }
        }
    }

    override fun showConfirmDialog(viewModel: OptionTravelCancelConfirmDialogViewModel) {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@OptionTravelCancelActivity)
                    .setTitle(viewModel.optionTravelCancelConfirmTitle)
                    .setMessage(viewModel.optionTravelCancelConfirmMessage)
                    .setPositiveButton(R.string.option_travel_cancel_dialog_confirm) { _, _ ->
                        binding.flipper.displayedChild = 2
                        // The positive button shows child 2 again and hands control to the
                        // controller's dismiss on a background coroutine. The negative button only
                        // closes the dialog.
                        coroutineSwitcher.runOnBackground { controller.dismiss() }
                    }
                    .setNegativeButton(R.string.option_travel_cancel_dialog_dismiss) { _, _ -> }
                    .show()
            trackScreen("Offres", "Comptes et cartes/mes cartes/gestion de carte/option travel/popin resiliation")
            binding.flipper.displayedChild = 0
        }
    }

    override fun showCanceledInfo(viewModel: OptionTravelActionDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            bindCancelDetails(viewModel)
            binding.optionTravelCancelCardDetails.optionTravelCancelButton.setOnClickListener { navigateToAccounts() }
        }
    }

    override fun showMessage(canceledMessage: String) {
        coroutineSwitcher.runOnMain {
            binding.apply {
                with(optionTravelCancelConfirmed) {
                    descriptionTextView.text = canceledMessage
                    contractsButton.setOnClickListener { navigateToDocuments() }
                    terminateButton.setOnClickListener { navigateToAccounts() }
                }
                // Child 1 is the end state of the flow; both of its buttons leave this activity.
                flipper.displayedChild = 1
            }
            trackScreen("Offres", "Comptes et cartes/mes cartes/gestion de carte/option travel/confirmation resiliation")
        }
    }

    override fun close() {
        // The dialog comes from GreenActivity. It is posted to the main thread like every other
        // view callback.
        coroutineSwitcher.runOnMain { showDialog() }
    }

    /**
     * Shared by showCancelInfo and showCanceledInfo. It sets only the texts, so each caller sets
     * the button's click listener afterwards.
     */
    private fun bindCancelDetails(details: OptionTravelActionDetailsViewModel) {
        binding.optionTravelCancelCardDetails.apply {
            infoTitle.text = details.optionTravelCancelInfoTitle
            infoText.text = details.optionTravelCancelInfoText
            optionTravelCancelButton.text = details.optionTravelCancelButtonText
        }
    }

    /**
     * Opens the home screen on the documents-and-statements item with the given fragment, then
     * finishes so this flow is not left on the back stack.
     */
    private fun navigateToDocuments() {
        startActivity(loginFactory.getHomeIntentWithExtras(
                this,
                DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.newInstance(2)
        ))
        finish()
    }

    /**
     * Opens the home screen on accounts and cards, then finishes this activity. The details button
     * calls it after showCanceledInfo, and so does the confirmation page's terminate button.
     */
    private fun navigateToAccounts() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS, null))
        finish()
    }

    companion object {
        /**
         * Private, so createIntent is the only way to attach the card id that cardId later reads.
         */
        private const val EXTRA_CARD_ID = "PARAM#1"

        fun createIntent(context: Context, cardId: String): Intent =
                Intent(context, OptionTravelCancelActivity::class.java)
                        .putExtra(EXTRA_CARD_ID, cardId)
    }
}
