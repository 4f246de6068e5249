/*
 * Provides a search screen where each change to the query text starts a search and the results are
 * listed; submitting opens a result screen, and tapping an item opens a fact sheet in a web page.
 * Typing switches the view flipper to a progress bar and runs SearchTextController.search on the
 * background. The controller answers through the SearchView2 callbacks, which switch to the main
 * thread before touching views. A tapped item goes through openFactSheet to
 * ValueDetailsController, which answers through openPage. The submit button is enabled only in
 * showResults and is disabled again on empty text or in hideLoading, which gates
 * onQueryTextSubmit.
 */
package net.norvemex.mescomptes.bourse.newmarket.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.newmarket.search.ResultsViewHolder
import fr.lorveto.bourse.newmarket.search.infrastructure.controller.SearchTextController
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchView2
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.newmarket.result.NewMarketSearchResultActivity
import net.norvemex.mescomptes.bourse.newmarket.search.view.ResultsAdapter
import net.norvemex.mescomptes.bourse.newmarket.webview.WebViewNewMarketActivity
import net.norvemex.mescomptes.databinding.NewMarketSearchBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class NewMarketSearchActivity : GreenActivity(), SearchView2, ValueDetailsView {
    /**
     * Each tapped result hands its value string to openFactSheet.
     */
    private val adapter: ResultsAdapter = ResultsAdapter(::openFactSheet)
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    private lateinit var binding: NewMarketSearchBinding
    /**
     * Filled by the injector at the start of onCreate, so the query listener and openFactSheet can
     * use it.
     */
    lateinit var controller: SearchTextController
    lateinit var valueDetailsController: ValueDetailsController

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 10 is the request code used when the result screen is started from
            // onQueryTextSubmit.
            10 -> {
                // When that screen returns result code 1, the query text is cleared without
                // submitting it.
                if (resultCode == 1) {
                    binding.newMarketSearchView.setQuery("", false)
                } else {
                    // Any other result code for request 10 falls back to the default handling.
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject dependencies
        AppComponentHolder.component.scopeManager.get(SearchComponentFactory::class.java)
            .createSearchInjector(ResultsViewHolder(this), PortfolioDetailsViewHolder(this))
            .inject(this)

        // Injection runs before super.onCreate, so both controllers are set before any view or
        // listener exists.
        super.onCreate(savedInstanceState)
        binding = NewMarketSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Screen tracking uses fixed category and page labels.
        trackScreen("Marches", "Marches/recherche/accueil")
        setupToolbar(binding.toolbarSearch.toolbar)
        setupRecyclerView()
        initSearchView()
    }

    private fun setupRecyclerView() {
        binding.newMarketSearchRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewMarketSearchActivity)
            adapter = this@NewMarketSearchActivity.adapter
        }
    }

    private fun initSearchView() {
        val closeImgView =
            binding.newMarketSearchView.findViewById<ImageView>(R.id.search_close_btn)

        // The query starts empty, so the close icon starts hidden; onQueryTextChange shows it once
        // text is entered.
        closeImgView.setImageDrawable(null)
        val textViewTextColor =
            binding.newMarketSearchView.findViewById<EditText>(R.id.search_src_text)
        textViewTextColor.setTextColor(ContextCompat.getColor(this, R.color.white50))

        // Not iconified, so the search field appears expanded instead of as a search icon.
        binding.newMarketSearchView.setIconified(false)

        binding.newMarketSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text does nothing. Every non-null text, including an empty one, shows the
                // progress bar and runs a search.
                newText?.let {
                    if (it.isEmpty()) {
                        closeImgView.setImageDrawable(null)
                        // Empty text disables submit, but non-empty text does not enable it; only
                        // showResults does.
                        binding.newMarketSearchView.setSubmitButtonEnabled(false)
                    } else {
                        closeImgView.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@NewMarketSearchActivity,
                                R.drawable.ic_close_button
                            )
                        )
                    }
                    // The progress bar is shown on the main thread before the background search is
                    // started.
                    coroutineSwitcher.runOnMain {
                        binding.viewFlipper.displayedChild =
                            binding.viewFlipper.indexOfChild(binding.loadingProgressBar)
                    }
                    coroutineSwitcher.runOnBackground { controller.search(it) }
                }
                // Returning false lets the SearchView keep its default handling of the text
                // change.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    // Submitting opens the result screen only for queries of at least 3 characters
                    // and only when the search view's submit button is enabled; "abc" passes the length check,
                    // "ab" never does.
                    if (it.length >= 3) {
                        if (binding.newMarketSearchView.isSubmitButtonEnabled) {
                            startActivityForResult(
                                NewMarketSearchResultActivity.createIntent(
                                    this@NewMarketSearchActivity, it
                                ), 10
                            )
                            // Returning false after starting the result screen lets the SearchView
                            // run its default submit action.
                            return false
                        }
                    }
                    // A query shorter than 3 characters, or one made while submit is disabled,
                    // keeps focus on the field. It returns true so the SearchView's default submit
                    // action does not run.
                    binding.newMarketSearchView.requestFocus()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Despite its name, this shows the list with an empty item set, clearing any previous results.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild =
                binding.viewFlipper.indexOfChild(binding.newMarketSearchRecyclerView)
            adapter.setItems(listOf())
        }
    }

    override fun showResults(data: SearchDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Results are the only place that enables submitting, so a query is accepted only
            // after a search has returned data.
            binding.newMarketSearchView.setSubmitButtonEnabled(true)
            binding.viewFlipper.displayedChild =
                binding.viewFlipper.indexOfChild(binding.newMarketSearchRecyclerView)
            // The model is cast to the asset variant, and its asset list replaces the adapter
            // contents.
            adapter.setItems((data as SearchDisplayModel.SearchAssetDisplayModel).assetList)
        }
    }

    /**
     * Shows the list, disables submitting and opens the base activity's dialog.
     */
    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild =
                binding.viewFlipper.indexOfChild(binding.newMarketSearchRecyclerView)
            binding.newMarketSearchView.setSubmitButtonEnabled(false)
            super.showDialog()
        }
    }

    /**
     * Called once ValueDetailsController has loaded a value's details; the web page starts on the
     * main thread.
     */
    override fun openPage(url: String, title: String) {
        coroutineSwitcher.runOnMain {
            val intent = WebViewNewMarketActivity.createDynamicIntent(this@NewMarketSearchActivity, url, title)
            startActivity(intent)
        }
    }

    private fun openFactSheet(value: String) {
        // Tracking and loading details run on background; the resulting web page is opened on main
        // in openPage.
        coroutineSwitcher.runOnBackground {
            trackButton("Ouverture valeur")
            valueDetailsController.loadValueDetails(value)
        }
    }


    companion object {
        /**
         * Builds a plain intent with no extras; the screen needs no input to start.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, NewMarketSearchActivity::class.java)
    }
}
