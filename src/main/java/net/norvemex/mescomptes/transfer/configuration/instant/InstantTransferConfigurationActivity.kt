/*
 * Presents the choice between an instant transfer and a standard transfer. In onCreate it injects
 * itself through TransferComponent3 and then starts the controller on a background coroutine. The
 * controller answers through showViewModel or showError, and each switches back to the main thread
 * before touching views. The instant button opens the instant confirmation once a view model has
 * arrived, while the standard button always opens the external transfer confirmation.
 */
package net.norvemex.mescomptes.transfer.configuration.instant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.instant.configuration.InstantTransferConfigurationScreen
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationController
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationView
import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InstantTransferBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.confirmation.unit.external.UnitExternalTransferConfirmationActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.instant.InstantTransferConfirmationActivity

class InstantTransferConfigurationActivity : GreenActivity(), InstantTransferConfigurationView {

    /**
     * Filled by the component chain at the start of onCreate, so it must not be read before that
     * call succeeds.
     */
    @Inject
    lateinit var controller: InstantTransferConfigurationController
    private lateinit var binding: InstantTransferBinding

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the component or any step in the chain yields null, the activity still calls
        // super.onCreate, which Android requires, then finishes without building its UI.
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
                ?.instantConfiguration(InstantTransferConfigurationScreen(this))
                ?.onInstantTransferConfigured(this)
                ?: run {
                    super.onCreate(savedInstanceState)
                    finish()
                    return
                }

        super.onCreate(savedInstanceState)
        binding = InstantTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Runs off the main thread, and results come back only through showViewModel or showError.
        coroutineSwitcher.runOnBackground { controller.execute() }

        // Initial text from resources, which showViewModel replaces with viewModel.explanationText
        // once data arrives.
        binding.instantTransferExplanationTextView.setHtmlText(getString(R.string.instant_transfer_explanation))
        trackScreen("Virements", "Virements/nouveau virement/choix virement instantane")

        binding.includeInstantTransferConfigurationButtons.standardTransferButton.setOnClickListener { onStandardTransferClicked(it) }
        // Posted so the scroll runs after the layout pass, when the content height is known.
        binding.instantTransferScrollView.post { scrollToBottom() }
    }

    private fun onStandardTransferClicked(button: View) {
        trackButton("Faire virement standard")
        startActivity(UnitExternalTransferConfirmationActivity.newIntent(this))
    }

    private fun openInstantConfirmation() {
        trackButton("Faire virement instantane")
        startActivity(InstantTransferConfirmationActivity.createIntent(this))
    }

    private fun scrollToBottom() {
        binding.instantTransferScrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Shows nothing right away. It makes the instant button show the error dialog when tapped, so
     * the user can still pick a standard transfer.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.includeInstantTransferConfigurationButtons.instantTransferButton.setOnClickListener {
                super.showErrorDialog(errorDisplayModel)
            }
        }
    }

    override fun showViewModel(viewModel: InstantTransferViewModel) {
        coroutineSwitcher.runOnMain() {

            binding.instantTransferTitleTextView.text = viewModel.transferTitle
            binding.instantTransferSubExplanationTextView.setHtmlText(viewModel.subExplanation)
            binding.instantTransferExplanationTextView.setHtmlText(viewModel.explanationText)
            binding.instantTransferPriceExplanationTextView.setHtmlText(viewModel.priceExplanation)

            binding.instantTransferPriceExplanationTextView.visibility = if(viewModel.priceExplanationIsVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.includeInstantTransferConfigurationButtons.instantTransferButton.text = viewModel.buttonText
            // The instant button opens the confirmation only from here, after a successful view
            // model.
            binding.includeInstantTransferConfigurationButtons.instantTransferButton.setOnClickListener {
                openInstantConfirmation()
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent for starting this activity, with no extras.
         */
        fun createIntent(context: Context) = Intent(context, InstantTransferConfigurationActivity::class.java)
    }
}
