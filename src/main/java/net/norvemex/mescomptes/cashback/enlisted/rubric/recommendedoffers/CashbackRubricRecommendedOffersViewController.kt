/*
 * Shows the recommended cashback offers as a horizontal list, with an error page and a retry
 * button as the other state. On creation, the controller gets a RecommendedOffersController
 * wrapping this view from the cashback module scope and starts a background load through the
 * injected OfferSelectionAdapter. Results come back through showItems or showError, which switch
 * to the main thread before touching views. Tapping an offer opens its partner web page, or calls
 * onBrandWebViewUrlError if there is none, and records an analytics button event in both cases.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers

import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.RecommendedOffersController
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.OfferSelectionAdapter
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOfferState
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOffersView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.android.ui.view.HorizontalMarginItemDecoration
import fr.lorveto.shared.android.ui.view.dpToPxInt
import javax.inject.Inject
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.databinding.CashbackRecommendedOffersBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackRubricRecommendedOffersViewController(
    private val universeId: String?,
    private val binding: CashbackRecommendedOffersBinding,
    private val threadManager: CoroutineSwitcher,
    private val analytics: AnalyticsTracker2,
    private val onBrandWebViewUrlError: () -> Unit,
    private val analyticsScreenName: String,
) : RecommendedOffersView {

    /**
     * Read inside the background block of loadRecommendedOffers, so it must be set by the time
     * that block runs, or lateinit access throws.
     */
    @Inject
    lateinit var controller: OfferSelectionAdapter

    /**
     * The same decoration instance is used every time, so removing it before adding it leaves at
     * most one copy, giving a 4 dp horizontal margin per item.
     */
    private val adapterConfig by lazy {

        HorizontalMarginItemDecoration(
            horizontalMarginPx = 4.dpToPxInt()
        )
    }

    init {
        AppComponentHolder.component.getScopeManager()
            .get(CashbackModules::class.java)
            .provideRecommendedOffers(RecommendedOffersController(this))
            .onOffersChanged(this)

        // Starts loading before the adapter below is set, so showItems can only cast the adapter
        // safely if its main-thread block runs after init finishes.
        loadRecommendedOffers()

        binding.recyclerView.apply {

            removeItemDecoration(adapterConfig)
            addItemDecoration(adapterConfig)
            // The analytics event fires whether the URL is present or missing. For example, rate
            // "5%" and brand "Acme" give the label "Cashback - offre recommandee 5% chez Acme".
            adapter = RecommendedOffersAdapter {
                it.brandWebViewUrl?.let { url ->
                    context.startActivity(
                        WebViewCashbackPartnerDetailsActivity.createIntent(
                            context,
                            url,
                            it.brandName
                        )
                    )
                } ?: onBrandWebViewUrlError()

                analytics.trackButton(
                    "Cashback - offre recommandee %s chez %s".format(it.offerRate, it.brandName),
                    mapOf("Ecran.emplacement" to analyticsScreenName)
                )
            }
        }

        // Retry reruns the same load with the same universeId. A successful result flips back to
        // child 0.
        binding.includeCashbackError.retryButton.setOnClickListener {
            loadRecommendedOffers()
        }
    }

    override fun showError(errorMessage: String) {
        threadManager.runOnMain {
            // Child 1 is the error page, so its message is set together with the flip.
            binding.viewFlipper.displayedChild = 1
            binding.includeCashbackError.errorMessageTextView.text = errorMessage
        }
    }

    override fun showItems(offersList: List<RecommendedOfferState>) {
        threadManager.runOnMain {
            // The cast holds because init always installs a RecommendedOffersAdapter. submitList
            // then diffs against the previous list.
            binding.viewFlipper.displayedChild = 0
            (binding.recyclerView.adapter as RecommendedOffersAdapter).submitList(offersList)
        }
    }

    private fun loadRecommendedOffers() {
        threadManager.runOnBackground {
            controller.selectOffer(universeId)
        }
    }

    companion object
}
