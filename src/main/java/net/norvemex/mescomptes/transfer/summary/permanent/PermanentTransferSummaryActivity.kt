/*
 * Shows the summary step of a new permanent transfer. In onCreate the activity gets a
 * TransferComponent3 through ManagersProvider and injects itself. It then lays out the screen and
 * asks the controller, off the main thread, to display the summary. The controller answers through
 * showSummary. That callback fills the views on the main thread, hides rows that do not apply and
 * tracks the screen. Both the Done button and the back key lead to goHome. goHome refreshes the
 * controller, disposes the TransferInjector scope and opens home on the transfer drawer item.
 */
package net.norvemex.mescomptes.transfer.summary.permanent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.summary.permanent.PermanentSummaryHolder
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryController
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryView
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentTransferSummaryViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PermanentTransferSummaryBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class PermanentTransferSummaryActivity : GreenActivity(), PermanentSummaryView {

    @Inject
    lateinit var controller: PermanentSummaryController

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    private lateinit var binding: PermanentTransferSummaryBinding
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Evaluated on first use, in onCreate. If getComponent returns null, the safe-call chain skips
     * injection entirely.
     */
    private val viewModel by lazy { ManagersProvider.create(this).getComponent(TransferComponent3::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before any use of controller or appReviewWrapper. Both are lateinit, so
        // reading either while uninjected throws UninitializedPropertyAccessException.
        viewModel?.permanentSummary(PermanentSummaryHolder(this))?.inject(this)

        super.onCreate(savedInstanceState)
        binding = PermanentTransferSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.summaryButton.setOnClickListener(this::onDoneClicked)

        // display does not return the data. The result arrives later through showSummary.
        lifecycleSwitcher.runOnBackground {
            controller.display()
        }

        appReviewWrapper.launch(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen tracks it again.
        batchWrapper.trackScreen(BatchScreen.TRANSFER)
    }

    private fun onDoneClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        goHome()
    }

    private fun goHome() {
        // refresh is called before the TransferInjector scope is disposed, so it runs while that
        // scope is still held. goHome never calls finish; it only starts the home intent.
        controller.refresh()
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        val i = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null))
        startActivity(i)
    }

    // Tracks the summary screen with the transfer details
    private fun trackSummary(viewModel: PermanentTransferSummaryViewModel) {
        // Type, status and beneficiary are fixed strings. Only the frequency comes from the view
        // model.
        trackScreen("Virements",
                "Virements/nouveau virement/etape 3 confirmation/permanent",
                mapOf(
                        "Virement.type" to "national",
                        "Virement.statut" to "permanent",
                        "Virement.benef" to "compte personnel",
                        "Virement.frequence" to viewModel.frequency
                ))
    }

    /**
     * Back does not return to the previous step and never calls super. It leaves through the same
     * path as the Done button.
     */
    override fun onBackPressed() {
        goHome()
    }

    /**
     * May be called from the background work started in onCreate, so view updates are posted to
     * the main thread.
     */
    override fun showSummary(viewModel: PermanentTransferSummaryViewModel) {
        lifecycleSwitcher.runOnMain {
            binding.apply {
                // For automatic feeding, the end date and reference rows are set to INVISIBLE, so
                // their space stays in the layout. The end date text is still set below but stays
                // hidden.
                if (viewModel.isAlimentationAutomatique) {
                    startDateDividerView.visibility = View.INVISIBLE
                    endDateTitleView.visibility = View.INVISIBLE
                    endDateView.visibility = View.INVISIBLE
                    endDateDividerView.visibility = View.INVISIBLE
                    referenceTitleView.visibility = View.INVISIBLE
                    referenceView.visibility = View.INVISIBLE
                } else {
                    // The reference row is shown only when flagged. Otherwise the reference rows
                    // and the end date divider are hidden, while the end date itself stays
                    // visible.
                    if (viewModel.shouldShowDossierReference) {
                        referenceView.text = viewModel.dossierReference
                    } else {
                        endDateDividerView.visibility = View.INVISIBLE
                        referenceTitleView.visibility = View.INVISIBLE
                        referenceView.visibility = View.INVISIBLE
                    }
                }
                inputDateView.text = viewModel.currentDate
                sumAmountView.setAmount(viewModel.amount)
                frequencyView.text = viewModel.frequency
                startDateView.text = viewModel.startDate
                endDateView.text = viewModel.endDate
            }
            // Runs after the views are bound, inside the same main-thread block. It fires once for
            // each showSummary call.
            trackSummary(viewModel)
        }
    }

    companion object {
        /**
         * The intent carries no extras, because the summary data comes from the injected
         * controller.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PermanentTransferSummaryActivity::class.java)
        }
    }
}
