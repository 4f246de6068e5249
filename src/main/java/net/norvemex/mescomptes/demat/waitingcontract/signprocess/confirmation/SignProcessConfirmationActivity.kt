/*
 * Screen shown after a contract has been signed online. In onCreate it builds a confirmation
 * component around a ConfirmationPresenter that wraps this activity, and binds it here, which
 * fills the injected controller and review prompt. It then inflates the layout, sets the click
 * listeners and starts controller.load() on a background coroutine. The controller reports back
 * through the ConfirmationView callbacks, and each callback switches to the main thread before it
 * touches a view. Clicks either close the app's task stack, download the signed document off the
 * main thread, or open the cosignatories screen.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import javax.inject.Inject

import fr.lorveto.android.common.helpers.FileOpener
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.econsentement.confirmation.ConfirmationPresenter
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationController
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationView
import fr.lorveto.econsentement.confirmation.infrastructure.SignProcessContractInfoViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import fr.lorveto.shared.error.ErrorDisplayModel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EconsentementSignProcessBinding
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories.SignProcessCosignatoriesActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class SignProcessConfirmationActivity :
    GreenActivity(), ConfirmationView {

    @Inject
    lateinit var controller: ConfirmationController

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: EconsentementSignProcessBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Binding fills the lateinit fields, so this must run before anything reads controller or
        // appReviewWrapper, including the load started below.
        AppComponentHolder.component
            .scopeManager
            .get(SignProcessComponentFactory::class.java)
            .createConfirmationComponent(ConfirmationPresenter(this))
            .bindActivity(this)
        super.onCreate(savedInstanceState)

        binding = EconsentementSignProcessBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Listeners read binding, so they can only be set after the inflate and setContentView
        // above.
        initListeners()

        // The screen starts on the flipper's first child; only showEmptyState switches it to child
        // 1.
        binding.flipper.displayedChild = 0
        // Loading runs off the main thread; its results arrive later through the show callbacks
        // below, not as a return value.
        coroutineContextSwitcher.runOnBackground {
            controller.load()
        }
    }

    private fun initListeners() {
        with(binding.buttonsContainer) {
            finishButton.setOnClickListener {
                // Closes this activity together with the activities below it in the task that
                // share its affinity.
                finishAffinity()
            }
            downloadPdfTextView.setOnClickListener {
                // ANALYTICS
                trackButton("Telecharger document signe")
                // The download runs off the main thread like the initial load.
                coroutineContextSwitcher.runOnBackground {
                    controller.downloadSignedDocument()
                }
            }

            showCosignatoriesTextView.setOnClickListener {
                startActivity(
                    SignProcessCosignatoriesActivity.newIntent(this@SignProcessConfirmationActivity)
                )
            }
        }
    }

    /**
     * The cosignatories link stays in its layout default state until the controller sends a
     * summary; it is then shown, filled and underlined.
     */
    override fun showCosignatoriesSummary(cosignatoriesOverviewText: String) {
        coroutineContextSwitcher.runOnMain {
            with(binding.buttonsContainer) {
                showCosignatoriesTextView.isVisible = true
                showCosignatoriesTextView.text = cosignatoriesOverviewText
                showCosignatoriesTextView.underlineText()
            }
        }
    }

    /**
     * Fills the contract text, sets the product analytics parameter, then records the screen view,
     * all on the main thread.
     */
    override fun showContractDetails(viewModel: SignProcessContractInfoViewModel) {
        coroutineContextSwitcher.runOnMain {
            with(binding.contentLayout) {
                confirmSignatureTextView.text = viewModel.confirmSignature
                personalDocumentTextView.text = viewModel.personalDocument
            }
            // Analytics
            analyticsWrapper.addParam("Signature.produit", viewModel.contractTypeForAnalytic)
            trackScreen(
                "RIB et documents",
                "RIB et documents/a signer/signer en ligne/confirmation signature"
            )
        }
    }

    /**
     * The withdrawal text view is only made visible once text for it arrives.
     */
    override fun showWithdrawalMessage(withdrawalText: String) {
        coroutineContextSwitcher.runOnMain {
            binding.contentLayout.retractationTextView.apply {
                text = withdrawalText
                isVisible = true
            }
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Opens the referenced file with the waiting contract summary string as its title.
     */
    override fun showFile(ref: FileReference) {
        coroutineContextSwitcher.runOnMain {

            FileOpener(this@SignProcessConfirmationActivity).openFile(
                ref,
                resources.getString(R.string.waiting_contract_summary_title)
            )
        }
    }

    /**
     * Switches the flipper to its second child and then launches the in-app review prompt from
     * this activity.
     */
    override fun showEmptyState() {
        coroutineContextSwitcher.runOnMain {
            binding.flipper.displayedChild = 1
            appReviewWrapper.launch(this@SignProcessConfirmationActivity)
        }
    }

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras; the screen needs none, because its data comes
         * from controller.load().
         */
        fun createIntent(context: Context) =
            Intent(context, SignProcessConfirmationActivity::class.java)
    }

}
