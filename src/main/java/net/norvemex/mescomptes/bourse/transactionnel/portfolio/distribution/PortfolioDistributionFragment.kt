/*
 * Shows the portfolio distribution screen: a pair of swipeable donuts above a list that follows
 * the selected donut. Injection happens in onAttach, and the refresh is queued for the started
 * state. render, which is part of PortfolioDistributionView, rebuilds both the pager and the list
 * once the fragment is visible. Page selection drives the list through updateSelectedType, and
 * retryLoading goes back through the same refresh.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.PortfolioDistributionProvider
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRefresher
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionView
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionViewModel
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenFragment
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.PortfolioDistributionFragment.Factory.DistributionType
import net.norvemex.mescomptes.databinding.FragmentBoursePortfolioDistributionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioDistributionFragment : BourseGreenFragment(), PortfolioDistributionView {

    /**
     * Set by the injection in onAttach. Reading it before that throws, because it is lateinit.
     */
    @Inject
    lateinit var controller: PortfolioDistributionRefresher

    /**
     * Replaced on each render. updateSelectedType writes to it, so it is usable only after the
     * first setupDistributionLists.
     */
    lateinit var itemsAdapter: DistributionItemsAdapter
    private var binding: FragmentBoursePortfolioDistributionBinding by viewBinding()
    /**
     * Read from the fragment's current view, so it must not be read before onCreateView returns
     * or after the view is destroyed.
     */
    override val viewFlipper: ViewFlipper get() = binding.flipper

    override fun onAttach(context: Context) {
        // The distribution component is created from the shared PortfolioComponent2 scope with
        // helpers that wrap this fragment. Injection runs before super.onAttach, so controller is
        // already set for every later callback.
        AppComponentHolder.component.getScopeManager().get(PortfolioComponent2::class.java)
                .createDistributionComponent(PortfolioDistributionProvider(this), GlobalErrorMessageViews(this, this),
                        GlobalErrorMessageHolder(this))
                .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        trackScreen("Marches", "Marches/portefeuille/graphique")
        binding = FragmentBoursePortfolioDistributionBinding.inflate(inflater, container, false)

        setBinding(binding.includeBourseFragmentError)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSwitcher.onStarted { controller.refresh() }
    }

    override fun render(viewModel: PortfolioDistributionViewModel) {
        // All view work waits for lifecycleSwitcher.onVisible. The pager is built first and then
        // the list, because the list's initial type is read from the pager's current page.
        lifecycleSwitcher.onVisible {
            setupDonutPager(viewModel)
            setupDistributionLists(viewModel)

            viewFlipper.displayedChild = 0
        }
    }

    /**
     * Setups the donut pager.
     */
    private fun setupDonutPager(viewModel: PortfolioDistributionViewModel) {
        // A new adapter per render rebuilds the pages from the latest view model. The indicator is
        // attached again so it tracks that adapter.
        binding.distributionViewPager.adapter = DonutPagerAdapter(resources, viewModel)
        binding.circlePagerIndicator.setViewPager(binding.distributionViewPager)
    }

    /**
     * Setups the distribution lists.
     */
    private fun setupDistributionLists(viewModel: PortfolioDistributionViewModel) {
        itemsAdapter = DistributionItemsAdapter(viewModel.securityItemList, viewModel.categoryItemList)
        binding.distributionRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The divider is added once per view; each render still adds another page-change
            // listener to the same pager, so repeated renders stack those.
            if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            adapter = itemsAdapter
        }

        // Syncs the new list with whichever page the pager reports. For example, position 1 gives
        // CATEGORY, so the list matches the categories donut instead of keeping the adapter's
        // TITRE default.
        updateSelectedType(binding.distributionViewPager.currentItem)
        binding.distributionViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                /* PageScrolled*/
            }

            override fun onPageSelected(position: Int) = updateSelectedType(position)

            override fun onPageScrollStateChanged(state: Int) {
                /* PageScrollStateChanged*/
            }
        })
    }

    /**
     * Matches the position against each type's position field: 0 gives TITRE and 1 gives CATEGORY.
     * Any other value leaves selectedType unchanged.
     */
    private fun updateSelectedType(position: Int) {
        when {
            position == DistributionType.TITRE.position -> itemsAdapter.selectedType = DistributionType.TITRE
            position == DistributionType.CATEGORY.position -> itemsAdapter.selectedType = DistributionType.CATEGORY
        }
    }

    override fun retryLoading() {
        controller.refresh()
    }

    companion object Factory {
        fun create(): PortfolioDistributionFragment = PortfolioDistributionFragment()

        /**
         * position must equal the ordinal. DonutPagerAdapter builds pages with values()[position],
         * while updateSelectedType matches on this field, so renumbering or reordering would put
         * the list out of step with the donut.
         */
        enum class DistributionType(val position: Int) {
            TITRE(0),
            CATEGORY(1);
        }
    }
}
