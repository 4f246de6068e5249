/*
 * Shows the results of a search whose query string arrives as an intent extra. onCreate builds and
 * attaches a search component, starts controller.submit on a background coroutine and shows the
 * loader in a ViewFlipper. The view-interface callbacks then drive the screen: showResults fills
 * the adapter and flips to the list, hideLoading clears it and shows a dialog, and openPage opens
 * a web view. Item taps load value details in the background, and openInstrument also marks the
 * activity to finish once the next page opens.
 */
package net.norvemex.mescomptes.bourse.newmarket.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.newmarket.search.FilterViewHolder
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.ValueController
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchView
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.bourse.newmarket.result.detail.NewMarketSearchResultDetailActivity
import net.norvemex.mescomptes.bourse.newmarket.search.SearchComponentFactory
import net.norvemex.mescomptes.bourse.newmarket.webview.WebViewNewMarketActivity
import net.norvemex.mescomptes.databinding.NewMarketSearchResultBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class NewMarketSearchResultActivity : GreenActivity(),
    GroupedSearchView, ValueDetailsView {

    companion object {
        private const val INTENT_KEY_SEARCH_VALUE = "search_value"

        /**
         * The extra stored here is read back by the lazy searchValue through requireStringExtra.
         */
        fun createIntent(context: Context, searchValue: String): Intent {
            return Intent(context, NewMarketSearchResultActivity::class.java)
                    .putExtra(INTENT_KEY_SEARCH_VALUE, searchValue)
        }
    }

    @Inject
    lateinit var valueDetailsController: ValueDetailsController

    private lateinit var binding: NewMarketSearchResultBinding
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    @Volatile
    private var finishAfterPageOpen = false

    /**
     * The adapter's two callbacks route "show all" taps to onClickShowAll and item taps to
     * openFactSheet.
     */
    private val resultAdapter = SearchResultAdapter(::onClickShowAll, ::openFactSheet)

    @Inject
    lateinit var controller: ValueController

    /**
     * This is lazy because an activity's intent is only available after it is created, so the
     * value is read on first use in onCreate.
     */
    private val searchValue by lazy { intent.requireStringExtra(INTENT_KEY_SEARCH_VALUE) }

    private fun setupResultList() {
        binding.apply {
            resultRecyclerView.layoutManager = LinearLayoutManager(this@NewMarketSearchResultActivity)
            resultRecyclerView.adapter = resultAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before searchValues, which uses the @Inject lateinit controller, so the
        // field has to be populated by then.
        AppComponentHolder.getComponent().scopeManager.get(SearchComponentFactory::class.java)
            .createResultComponent(FilterViewHolder(this), PortfolioDetailsViewHolder(this))
            .attach(this)
        super.onCreate(savedInstanceState)
        binding = NewMarketSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The search starts before the list is set up; results arrive through showResults,
        // which switches to main first.
        searchValues(searchValue)

        setupToolbar(binding.searchResultToolbar.root)
        setupResultList()
        // The loader stays visible until showResults or hideLoading flips to the
        // list.
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.loadingProgressBar)
    }

    /**
     * The detail screen gets both the original query and the value that was tapped.
     */
    private fun onClickShowAll(value: String) {
        contextSwitcher.runOnBackground {
            trackButton("Afficher toutes valeurs")
            startActivity(NewMarketSearchResultDetailActivity.createIntent(this@NewMarketSearchResultActivity, searchValue, value))
        }
    }

    fun searchValues(value : String) {
        contextSwitcher.runOnBackground {
            controller.submit(value)
        }
    }

    /**
     * The flag is set before openFactSheet, so the openPage that follows closes this screen. Plain
     * adapter taps call openFactSheet directly and leave the flag false.
     */
    override fun openInstrument(isinCode: String) {
        finishAfterPageOpen = true
        openFactSheet(isinCode)
    }

    override fun showResults(data: SearchDisplayModel) {
        contextSwitcher.runOnMain {
            // Only the asset-list subtype is handled, and any other SearchDisplayModel makes this
            // cast throw.
            resultAdapter.setItems((data as SearchDisplayModel.SearchResultAssetDisplayModel).assetList)
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.resultRecyclerView)
        }
    }

    private fun openFactSheet(isin: String) {
        contextSwitcher.runOnBackground {
            trackButton("Ouverture valeur")
            valueDetailsController.loadValueDetails(isin)
        }
    }

    /**
     * This flips to the list but empties it, so the screen shows no rows behind the base class
     * dialog.
     */
    override fun hideLoading() {
        contextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.resultRecyclerView)
            resultAdapter.clear()
            super.showDialog()
        }
    }

    override fun openPage(url: String, title: String) {
        contextSwitcher.runOnMain {
            startActivity(
                WebViewNewMarketActivity.createDynamicIntent(this@NewMarketSearchResultActivity, url, title)
            )
            // The web view is started first, and this activity finishes only when the page was
            // reached through openInstrument.
            if (finishAfterPageOpen) {
                finish()
            }
        }
    }
}
