/*
 * Shows a horizontal list of best cashback rewards, or an error panel with a retry button, in a
 * view flipper. On creation it gets the cashback module from the app component, hands it this view
 * through a BestRewardsScreen and renders it. It then starts the load on a background thread and
 * sets up the list and its click handling. The loader reports back through showOffers or
 * showError, which both switch to the main thread before touching views. Retry runs the same load
 * again.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards

import fr.lorveto.cashback.enlisted.rubric.bestrewards.BestRewardsScreen
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsItem
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsLoader
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsView
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.CashbackBrandOffersDisplayModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.ui.view.HorizontalMarginItemDecoration
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.databinding.CashbackBestRewardsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackRubricBestRewardsViewController(
    private val binding: CashbackBestRewardsBinding,
    private val threadManager: CoroutineSwitcher,
    private val analytics: AnalyticsTracker2,
    private val onBrandWebViewUrlError: () -> Unit
) : BestRewardsView {

    companion object {
        // Child indexes of the view flipper
        private const val CASHBACK_ADVANTAGES_BEST_REWARDS_ERROR_LAYOUT_POSITION = 0
        private const val CASHBACK_ADVANTAGES_BEST_REWARDS_LIST_LAYOUT_POSITION = 1
    }

    /**
     * Lateinit: it is first read inside the background task started after the module call, so it
     * must be set by then, or the read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bestRewardsController: BestRewardsLoader

    /**
     * Lazy keeps one instance per controller, so the remove call below finds the same object that
     * was added; 4 dp is converted to pixels.
     */
    private val spacingDecoration by lazy { HorizontalMarginItemDecoration(4.dpToPxInt()) }

    init {
        AppComponentHolder.getComponent().getScopeManager()
            .get(CashbackModules::class.java)
            .provideBestRewards(BestRewardsScreen(this))
            .render(this)

        // Runs off the main thread; the result arrives later through showOffers or showError.
        threadManager.runOnBackground { bestRewardsController.loadBestRewards() }
        with(binding.cashbackRecyclerView) {
            // Remove first so the decoration is never added twice
            removeItemDecoration(spacingDecoration)
            addItemDecoration(spacingDecoration)
            adapter = BestRewardsAdapter(
                { bestReward: BestRewardsItem.BestReward ->
                    val brandWebViewUrl = bestReward.brandWebViewUrl
                    // With no URL nothing is opened and the caller's error callback runs instead.
                    if (brandWebViewUrl != null) {
                        context.startActivity(
                            WebViewCashbackPartnerDetailsActivity.createIntent(
                                context,
                                brandWebViewUrl,
                                bestReward.brandName
                            )
                        )
                    } else {
                        onBrandWebViewUrlError()
                    }
                    // Tracked in both branches, with the brand name filled into %s.
                    analytics.trackButton("Cashback - partenaire %s".format(bestReward.brandName))
                }
            )
        }

        // Retry repeats the initial load; its result again replaces the flipper content through
        // the same callbacks.
        binding.cashbackError.retryButton.setOnClickListener {
            threadManager.runOnBackground { bestRewardsController.loadBestRewards() }
        }
    }

    override fun showOffers(cashbackBrandOffersDisplayModel: CashbackBrandOffersDisplayModel) {
        threadManager.runOnMain {
            // The cast relies on the adapter set in init.
            val adapter = binding.cashbackRecyclerView.adapter as BestRewardsAdapter
            adapter.setItems(cashbackBrandOffersDisplayModel.offersList)
            // Items are set before switching to the list child (index 1).
            binding.cashbackViewFlipper.displayedChild =
                CASHBACK_ADVANTAGES_BEST_REWARDS_LIST_LAYOUT_POSITION
        }
    }

    override fun showError(errorMessage: String) {
        threadManager.runOnMain {
            binding.cashbackError.errorMessageTextView.text = errorMessage
            // Message is written before the error child (index 0) is shown.
            binding.cashbackViewFlipper.displayedChild =
                CASHBACK_ADVANTAGES_BEST_REWARDS_ERROR_LAYOUT_POSITION
        }
    }
}
