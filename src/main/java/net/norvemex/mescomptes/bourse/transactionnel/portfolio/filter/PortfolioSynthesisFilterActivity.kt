/*
 * Screen where the user picks a portfolio sort column and direction and hands the choice to a
 * controller. On creation it binds a filter component to itself, builds the toolbar and list, and
 * asks the controller in the background to clear the sort. The controller answers through the view
 * callbacks: showFilters builds the adapter and sets the switch on the main thread, and
 * showLoadError closes the screen with result code 200. Apply sends the checked column and the
 * switch state to the controller on a background coroutine.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterView
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterHolder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.FilterViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.PortfolioSynthesisFilterBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioSynthesisFilterActivity: GreenActivity(), PortfolioSynthesisFilterView {

    /**
     * Never assigned in this class; it must be set before the background clearSort call runs, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: PortfolioSynthesisFilterController
    private lateinit var binding : PortfolioSynthesisFilterBinding
    private lateinit var adapter: FilterAdapter

    /**
     * Created while the activity object is constructed, tied to this activity's lifecycle.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private fun initToolbar() {
        val tb = binding.includeToolbar.toolbar
        setupToolbar(tb)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }


    private fun onApplyClickListener() {
        trackButton("Appliquer le filtre portefeuille")
        // Guards the case where showFilters has not run yet, because touching an uninitialized
        // lateinit would throw.
        if (!::adapter.isInitialized) return
        // If no column is checked, nothing is sent to the controller.
        adapter.getSelectedFilter()?.let { selectedFilter ->
            coroutineSwitcher.runOnBackground {
                // The second argument is the ascending flag, matching how showFilters sets the
                // switch from currentSortTypeIsAscending.
                controller.sortBy(selectedFilter, binding.sortTypeSwitch.isChecked)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The component chain runs before super.onCreate and before any use of controller.
        AppComponentHolder.component.getScopeManager()
            .get(PortfolioComponent2::class.java)
            .createFilterComponent(PortfolioSynthesisFilterHolder(this))
            .bindTo(this)
        super.onCreate(savedInstanceState)
        trackScreen("Marches", "Marches/portefeuille/tri")
        binding = PortfolioSynthesisFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        binding.portfolioFilterRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.portfolioFilterApplyButton.setOnClickListener { onApplyClickListener() }
        // Clearing the sort is expected to lead the controller back to showFilters or
        // showLoadError.
        coroutineSwitcher.runOnBackground {
            controller.clearSort()
        }
    }


    /**
     * The adapter is only created here; until this has been called once, onApplyClickListener does
     * nothing.
     */
    override fun showFilters(filterViewModel: FilterViewModel) {
        coroutineSwitcher.runOnMain {
            adapter = FilterAdapter(filterViewModel.filtersAvailable)
            binding.portfolioFilterRecyclerView.adapter = adapter
            binding.sortTypeSwitch.isChecked = filterViewModel.currentSortTypeIsAscending
        }
    }

    override fun showLoadError() {
        coroutineSwitcher.runOnMain {
            // The caller receives result code 200 to tell a load failure apart from a normal
            // close.
            setResult(200)
            finish()
        }
    }

    companion object {

        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, PortfolioSynthesisFilterActivity::class.java)
    }
}
