/*
 * Activity that lists all cashback partners and lets the user filter them with a search box. The
 * injected controller does the loading and filtering on a background context, then reports back
 * through the PartnersListView methods. Those methods switch to the main thread and pick a
 * ViewFlipper child: 0 for the list, 1 for the empty state and 2 for no results. Tapping a partner
 * opens its web page, or shows a dialog when the partner has no URL.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import fr.lorveto.cashback.enlisted.partners.PartnersViewHolder
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListController
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.addDividerDecoration
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.enlisted.partners.details.WebViewCashbackPartnerDetailsActivity
import net.norvemex.mescomptes.databinding.CashbackSearchPartnersBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackSearchPartnersListActivity : GreenActivity(), PartnersListView {

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Set by inject in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var searchPartnersListController: PartnersListController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the controller is ready for the rest of
        // onCreate. The provider receives a PartnersViewHolder that wraps this activity.
        AppComponentHolder.component.getScopeManager()
            .get(CashbackModules::class.java)
            .provideSearchPartners(PartnersViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        // binding is assigned inside also before root is passed on, so the steps below can use it.
        setContentView(CashbackSearchPartnersBinding.inflate(layoutInflater).also {
            binding = it
        }.root)

        // This first access builds the lazy adapter.
        binding.partnersRecyclerView.adapter = partnersAdapter

        // For each item the decoration checks, the adapter's isInBrandRun decides whether the
        // divider is drawn.
        binding.partnersRecyclerView.addDividerDecoration(
            R.drawable.bg_divider_1dp_alto_grey
        ) { partnersAdapter.isInBrandRun(it) }

        // Listeners and toolbar are set up before the first load is started.
        setupListeners()
        setupToolbar()
        loadPartners()
        trackScreen(
            "Services",
            "Cashback/tous les partenaires"
        )
    }

    /**
     * Back clears a non-empty query instead of leaving the screen. Because submit is true,
     * onQueryTextSubmit fires with "", which asks the controller to filter with an empty query.
     */
    override fun onBackPressed() {
        if (binding.searchView.query.isNotEmpty()) {
            binding.searchView.setQuery("", true)
        } else {
            super.onBackPressed()
        }
    }

    private fun setupListeners() {
        // Retry from the error view reloads the full list.
        binding.includeCashbackError.retryButton.setOnClickListener {
            loadPartners()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Both submitting and every keystroke trigger filtering.
            override fun onQueryTextSubmit(query: String?): Boolean = filterPartners(query)

            override fun onQueryTextChange(newText: String?): Boolean = filterPartners(newText)
        })
    }

    /**
     * Returns true if the filtering will be applied (meaning a query is provided), returns false
     * otherwise.
     */
    private fun filterPartners(query: String?): Boolean = when {
        query != null -> {
            // The filtered result arrives later through showItems or showNoResults, not through
            // this return value.
            coroutineContextSwitcher.runOnBackground {
                searchPartnersListController.filterPartners(query)
            }
            true
        }
        else -> {
            false
        }
    }

    private fun setupToolbar() {
        // The up arrow gets an accessibility description, and the title is set on the toolbar once
        // it is the action bar.
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }

        binding.includeToolbar.toolbar.title = getString(R.string.cashback_search_partners_list_toolbar_title)
    }

    private fun loadPartners() {
        coroutineContextSwitcher.runOnBackground {
            searchPartnersListController.loadAllBrands(null)
        }
    }

    private fun onPartnerClicked(partnerUrl: String?, partnerName: String) {
        // A partner without a URL has no page to open, so a dialog is shown.
        if (partnerUrl == null) {
            showDialog()
        } else {
            startActivity(
                WebViewCashbackPartnerDetailsActivity.createIntent(
                    this,
                    partnerUrl,
                    partnerName
                )
            )
        }

        // Tracked on every click, whether the page opened or the dialog showed; a partner named
        // "N" gives "Cashback tous les partenaires - N".
        analyticsWrapper.trackButton(String.format("Cashback tous les partenaires - %s", partnerName))
    }

    override fun showEmptyState() {
        // runOnMain is needed because the controller calls these from background work that touches
        // views.
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
        }
    }

    override fun showItems(items: List<PartnersListItem>) {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            // The list is submitted after the flipper switches to child 0, so results show even
            // when coming from the empty or no-results state.
            partnersAdapter.submitList(items)
        }
    }

    override fun showNoResults() {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 2
        }
    }

    /**
     * The adapter is built on first use, with onPartnerClicked as its click callback.
     */
    private val partnersAdapter by lazy {
        SearchPartnersAdapter(::onPartnerClicked)
    }

    private lateinit var binding: CashbackSearchPartnersBinding

    companion object {

        /**
         * The intent carries no extras; the screen always starts by loading every partner.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                CashbackSearchPartnersListActivity::class.java
            )
        }
    }
}
