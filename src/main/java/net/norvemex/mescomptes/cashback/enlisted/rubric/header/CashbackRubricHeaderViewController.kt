/*
 * Drives the cashback rubric header: on creation it gets a HeaderController injected through the
 * cashback module scope, wires the retry, search and details clicks, and starts a summary refresh
 * on a background thread. Results come back through the HeaderView methods, which move to the main
 * thread and switch a view flipper. hideSummary shows child 0, render fills the stats and then
 * shows child 1, and showErrorMessage shows child 2. Retry reruns the same background refresh.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.header

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lorveto.cashback.enlisted.rubric.header.HeaderPresenter
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderController
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.HeaderView
import fr.lorveto.cashback.enlisted.rubric.header.infrastructure.CashbackRubricHeaderViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.details.CashbackDetailsActivity
import net.norvemex.mescomptes.cashback.enlisted.partners.search.CashbackSearchPartnersListActivity
import net.norvemex.mescomptes.databinding.CashbackRubricBinding2
import net.norvemex.mescomptes.databinding.CashbackRubricHeaderBinding
import net.norvemex.mescomptes.databinding.ToolbarBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackRubricHeaderViewController(
    private val toolbarBinding: ToolbarBinding,
    private val headerBinding: CashbackRubricBinding2,
    private val threadManager: CoroutineSwitcher,
    private val analytics: AnalyticsTracker2
) : HeaderView {

    /**
     * Set by the onHeaderEvent chain in init. loadSummary reads it, so that chain must run before
     * the first refresh starts.
     */
    @Inject
    lateinit var headerController: HeaderController

    private val headerStatsBinding: CashbackRubricHeaderBinding

    init {
        headerStatsBinding = headerBinding.includeCashbackRubricHeaderStats

        AppComponentHolder.component
            .getScopeManager()
            .get(CashbackModules::class.java)
            .provideRubricHeader(HeaderPresenter(this))
            .onHeaderEvent(this)

        headerStatsBinding.cashbackRubricHeaderError.retryButton.setOnClickListener {
            onRetryClick(
                it
            )
        }
        loadSummary()
        bindClickListeners()
    }

    private fun onSearchPartnersClick(view: View) {
        val ctx = headerBinding.root.context
        // Records the button tap before it starts the partner search screen.
        analytics.trackButton("Cashback - rechercher un partenaire")
        ctx.startActivity(CashbackSearchPartnersListActivity.createIntent(ctx))
    }

    private fun onDetailsClick(view: View) {
        val ctx = headerBinding.root.context
        ctx.startActivity(CashbackDetailsActivity.createIntent(ctx))
    }

    private fun bindClickListeners() {
        headerBinding.searchPartnerCardView.setOnClickListener(
            View.OnClickListener {
                onSearchPartnersClick(it)
            }
        )

        headerBinding.includeCashbackRubricHeaderStats.headerCard.setOnClickListener(
            View.OnClickListener {
                onDetailsClick(it)
            }
        )
    }

    private fun onRetryClick(view: View) {
        loadSummary()
    }

    /**
     * View updates are posted to the main thread because the refresh that leads to them runs on a
     * background thread.
     */
    override fun hideSummary() {
        threadManager.runOnMain {
            headerStatsBinding.cashbackRubricHeaderViewFlipper.setDisplayedChild(0)
        }
    }

    /**
     * Only switches the flipper to child 2; the message text is not written to any view here.
     */
    override fun showErrorMessage(message: String) {
        threadManager.runOnMain {
            headerStatsBinding.cashbackRubricHeaderViewFlipper.setDisplayedChild(2)
        }
    }

    /**
     * Fills the stats fields, then shows flipper child 1. summaryAmountColor goes through
     * ContextCompat.getColor, so it must be a colour resource id, not a colour value.
     */
    override fun render(viewModel: CashbackRubricHeaderViewModel) {
        threadManager.runOnMain {
            val viewModelStatsContentBinding = headerStatsBinding.includeCashbackRubricHeaderStatsContent
            toolbarBinding.toolbar.title = viewModel.toolbarTitle
            viewModelStatsContentBinding.cashbackSummaryEarnedAmount.text = viewModel.totalValidatedAmount
            viewModelStatsContentBinding.cashbackSummaryEarnedAmount.setTextColor(
                ContextCompat.getColor(
                    headerBinding.root.context,
                    viewModel.summaryAmountColor
                )
            )
            viewModelStatsContentBinding.cashbackPendingAmount.text = viewModel.totalPendingCashbackAmount
            // The total paid row is shown or hidden by its flag, but its amount text is set in
            // both cases.
            viewModelStatsContentBinding.totalPaidCashbackContainer.isVisible = viewModel.shouldDisplayTotalCollectedCashbackAmount
            viewModelStatsContentBinding.totalPaidCashbackAmount.text = viewModel.totalCollectedCashbackAmount
            viewModelStatsContentBinding.cashbackPendingIcon.isVisible = viewModel.shouldDisplayPendingIcon
            headerStatsBinding.cashbackRubricHeaderViewFlipper.setDisplayedChild(1)
        }
    }

    /**
     * Runs refresh on a background thread. Both init and the retry button call it, and each call
     * starts a new refresh.
     */
    private fun loadSummary() {
        threadManager.runOnBackground {
            headerController.refresh()
        }
    }
}
