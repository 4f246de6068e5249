/*
 * Fills the partners section of a universe detail screen as a PartnersListView: construction
 * injects a PartnersListController, wires the list adapter and retry button, then starts a load.
 * The load runs in the background, and the controller answers through showItems, showNoResults or
 * showEmptyState, which switch to the main context to flip the view and submit rows.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details

import android.content.Context
import fr.lorveto.cashback.enlisted.partners.PartnersViewHolder
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListController
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.android.ui.view.addDividerDecoration
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.cashback.enlisted.partners.search.SearchPartnersAdapter
import net.norvemex.mescomptes.databinding.CashbackPartnersBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackUniverseDetailsPartnersViewController(
    private val context: Context,
    private val binding: CashbackPartnersBinding,
    private val threadManager: CoroutineSwitcher,
    private val onBrandWebViewUrlError: () -> Unit,
    private val analytics: AnalyticsTracker2,
    universeId: String?
) : PartnersListView {

    private val searchAdapter by lazy {
        SearchPartnersAdapter(onPartnerClick = ::onPartnerClicked)
    }

    /**
     * Set by the injection call in init, which must run before loadPartners reads it, or the
     * uninitialized lateinit property would throw.
     */
    @Inject
    lateinit var searchPartnersListController: PartnersListController

    init {
        // Injects searchPartnersListController
        AppComponentHolder.component.getScopeManager()
            .get(CashbackModules::class.java)
            .provideSearchPartners(PartnersViewHolder(this))
            .injectUniversityDetailsView(this)

        // Whether a divider is drawn at a position is decided by searchAdapter.isInBrandRun;
        // touching searchAdapter here also creates the lazy adapter.
        with(binding.cashbackPartnersRecyclerView) {
            adapter = searchAdapter
            addDividerDecoration(R.drawable.bg_divider_1dp_alto_grey) { position ->
                searchAdapter.isInBrandRun(position)
            }
        }

        // Retry reloads with the same universe id captured from the constructor.
        binding.includeCashbackError.retryButton.setOnClickListener { loadPartners(universeId) }

        loadPartners(universeId)
    }

    private fun onPartnerClicked(brandId: String?, brandName: String) {
        // Without a brand id no details intent can be built, so the screen's error callback runs
        // instead; the click is tracked either way, e.g. brand name X logs "Cashback tous les
        // partenaires - X".
        if (brandId != null) {
            context.startActivity(
                WebViewCashbackPartnerDetailsActivity.createIntent(context, brandId, brandName)
            )
        } else {
            onBrandWebViewUrlError()
        }
        analytics.trackButton(String.format("Cashback tous les partenaires - %s", brandName))
    }

    // View flipper children: 0 = partners list, 1 = loading error, 2 = no result
    override fun showEmptyState() {
        threadManager.runOnMain {
            binding.partnersViewFlipper.displayedChild = 1
        }
    }

    override fun showItems(items: List<PartnersListItem>) {
        // Runs on the main context because the controller reports from the background load; the
        // flipper shows the list before the rows are submitted.
        threadManager.runOnMain {
            binding.partnersViewFlipper.displayedChild = 0
            searchAdapter.submitList(items)
        }
    }

    override fun showNoResults() {
        threadManager.runOnMain {
            binding.partnersViewFlipper.displayedChild = 2
        }
    }

    fun loadPartners(universeId: String? = null) {
        threadManager.runOnBackground { searchPartnersListController.loadAllBrands(universeId) }
    }

    internal companion object
}
