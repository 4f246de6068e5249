/*
 * Shows the results of one new-market search for one asset type, taken from the two extras that
 * createIntent puts on the intent. On create it binds through the search component factory, builds
 * the list and asks the asset class controller, on a background coroutine, to select the type.
 * Results come back through showResults, which switches to main to fill the counters and list.
 * Tapping a row loads value details in the background, and the reply comes through openPage, which
 * starts the web view on main.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.newmarket.search.infrastructure.InstrumentType
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.AssetClassController
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.ResultsView
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.bourse.newmarket.search.SearchViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.newmarket.search.SearchComponentFactory
import net.norvemex.mescomptes.bourse.newmarket.search.view.ResultsAdapter
import net.norvemex.mescomptes.bourse.newmarket.webview.WebViewNewMarketActivity
import net.norvemex.mescomptes.databinding.NewMarketSearchResultDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import java.util.Locale

class NewMarketSearchResultDetailActivity : GreenActivity(), ResultsView, ValueDetailsView {
    /**
     * Lazy so the intent is read on first use rather than during construction, before the activity
     * has its intent.
     */
    private val searchValue by lazy {
        intent.requireStringExtra(SEARCH_VALUE)
    }

    private val type by lazy {
        intent.requireStringExtra(EXTRA_SEARCH_TYPE)
    }

    /**
     * Neither controller is assigned in this class, yet loadList and openFactSheet read them, so
     * they must be set before onCreate reaches loadList.
     */
    lateinit var controller: AssetClassController

    lateinit var valueDetailsController: ValueDetailsController

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: NewMarketSearchResultDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.component
        // Binding runs before super.onCreate, so whatever it sets on this activity is in place
        // before the base class and layout setup run.
        appComponent.scopeManager.get(SearchComponentFactory::class.java)
                .createDetailsComponent(SearchViewHolder(this), PortfolioDetailsViewHolder(this))
                .bind(this)

        super.onCreate(savedInstanceState)

        binding = NewMarketSearchResultDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarSearch.toolbar)
        setupRecyclerView()
        // Starts the first load; the list stays empty until showResults is called back.
        loadList(type)
    }

    private fun setupRecyclerView() {
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.resultRecyclerView.adapter = adapter
    }

    private fun showResultCount(count: Int) {
        // An unknown type gives null and leaves both text views untouched, while the adapter is
        // still filled. For a search of "abc" the header shows "ABC", uppercased with the device
        // locale.
        val instrumentType: InstrumentType? = InstrumentType.fromValue(type)
        if (instrumentType != null) {
            binding.searchTextView.text = getString(R.string.new_market_search_details_info,
                    searchValue.uppercase(Locale.getDefault()), getString(instrumentType.category))
            binding.numberTextView.text = getString(R.string.new_market_search_details_results, count)
        }
    }

    /**
     * Selection runs off the main thread; results come back through showResults, which
     * switches to main before touching views.
     */
    private fun loadList(type: String) {
        coroutineSwitcher.runOnBackground { controller.selectAssetClass(type) }
    }

    override fun showResults(data: SearchDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The cast assumes the controller sends asset results; any other SearchDisplayModel
            // subtype throws ClassCastException here.
            val list = (data as SearchDisplayModel.SearchAssetDisplayModel).assetList
            showResultCount(list.size)
            adapter.setItems(list)
        }
    }

    /**
     * Built at construction, before onCreate, so setupRecyclerView can attach it; each row click
     * hands its URL to openFactSheet.
     */
    private val adapter = ResultsAdapter { url ->
        openFactSheet(url)
    }

    /**
     * Tracking and detail loading run in the background; navigation happens later in
     * openPage on the main thread.
     */
    private fun openFactSheet(url: String) {
        coroutineSwitcher.runOnBackground {
            trackButton("Ouverture valeur")
            valueDetailsController.loadValueDetails(url)
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    override fun openPage(url: String, title: String) {
        coroutineSwitcher.runOnMain {
            // Navigation to the details page is built from the URL and title the details
            // controller returns.
            val intent = WebViewNewMarketActivity.createDynamicIntent(this@NewMarketSearchResultDetailActivity, url, title)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Keys shared by createIntent and the lazy readers above, so both extras must be set by
         * callers.
         */
        const val SEARCH_VALUE = "search_value"
        const val EXTRA_SEARCH_TYPE = "type"
        fun createIntent(context: Context, searchValue: String, type: String): Intent {
            return Intent(context, NewMarketSearchResultDetailActivity::class.java)
                    .putExtra(SEARCH_VALUE, searchValue)
                    .putExtra(EXTRA_SEARCH_TYPE, type)
        }
    }
}
