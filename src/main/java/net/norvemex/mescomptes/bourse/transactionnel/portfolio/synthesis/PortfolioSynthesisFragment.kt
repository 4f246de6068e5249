/*
 * Shows a securities portfolio summary: an account header with balance, number and variation, and
 * a list of security cards, with a filter screen, pull-to-refresh and a bottom sheet of buy, sell
 * and details actions for a tapped card. On attach the fragment builds its component, passing
 * itself as the presenter's view and as every error and details view. Loading starts from
 * onViewCreated through portfolioSynthesisController, and results come back through the view
 * callbacks. showPortfolioSummary fills the header and creates the adapter, and showPortfolioLines
 * later replaces the adapter's rows, so a summary must arrive before any lines. Two flippers hold
 * the display state: viewFlipper for the whole screen, and listOrderViewFlipper for the list
 * during a refresh or after a filter change.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisView
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisController
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.featureflipper.FeatureFlipper

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.newmarket.webview.WebViewNewMarketActivity
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenFragment
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter.PortfolioSynthesisFilterActivity
import net.norvemex.mescomptes.databinding.FragmentBoursePortfolioSynthesisBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements both view interfaces so the same instance can be handed to SynthesisPresenter and to
 * the error and details holders built in onAttach.
 */
class PortfolioSynthesisFragment : BourseGreenFragment(), SynthesisView, ValueDetailsView {

    companion object {
        fun newInstance(): PortfolioSynthesisFragment = PortfolioSynthesisFragment()
    }

    /**
     * Holds the inflated layout and is assigned in onCreateView, so viewFlipper and every binding
     * access below are valid only from then on.
     */
    private var binding by viewBinding<FragmentBoursePortfolioSynthesisBinding>()

    override val viewFlipper: ViewFlipper
        get() = binding.flipper

    /**
     * Created only in showPortfolioSummary. showPortfolioLines calls updateViewModels on it, so a
     * lines callback before the first summary would read an uninitialised lateinit and throw.
     */
    private lateinit var adapter: SynthesisAdapter
    @Inject lateinit var portfolioSynthesisController: PortfolioSynthesisController
    @Inject lateinit var valueDetailsController: ValueDetailsController

    @Inject lateinit var featureFlipper: FeatureFlipper

    override fun onAttach(context: Context) {
        // Builds the synthesis component from the scope manager's PortfolioComponent2 and then
        // registers this fragment through onActionValueSelected. All of this runs before
        // super.onAttach.
        AppComponentHolder.component
            .getScopeManager()
            .get(PortfolioComponent2::class.java)
            .createSynthesisComponent(
                SynthesisPresenter(this),
                GlobalErrorMessageViews(
                    functionalMessageView = this,
                    technicalMessageView = this
                ),
                GlobalErrorMessageHolder(
                    view = this
                ),
                PortfolioDetailsViewHolder(
                    view = this
                )
            )
            .onActionValueSelected(this)
        super.onAttach(context)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.setHasOptionsMenu(true)

        binding = FragmentBoursePortfolioSynthesisBinding.inflate(inflater, container, false)
        // Exposes the included error layout to the base class through its errorBinding field.
        errorBinding = binding.errorInclude

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(activity)
        trackScreen("Marches", "Marches/portefeuille/releves")

        binding.filterTextView.setOnClickListener { openFilter() }
        binding.filterImageView.setOnClickListener { openFilter() }
        setUpPullToRefresh()
        // Child 1 of the outer flipper is the initial state. showPortfolioSummary switches it to
        // child 0 once data arrives.
        viewFlipper.displayedChild = 1
        // The first load is queued through lifecycleSwitcher.onStarted rather than called
        // directly.
        lifecycleSwitcher.onStarted { portfolioSynthesisController.load() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // (100 + 100) is 200. Request code 100 is the one openFilter uses, so only a filter
            // result returning 200 triggers a reload; any other result is ignored.
            resultCode == (100 + 100) && requestCode == 100 -> {
                binding.listOrderViewFlipper.displayedChild = 0
                lifecycleSwitcher.onStarted { portfolioSynthesisController.load() }
            }
        }
    }

    private fun setUpPullToRefresh() {
        binding.pullToRefreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        // The pull-to-refresh spinner stops at once. Progress is shown instead by switching
        // listOrderViewFlipper to child 1, which showPortfolioLines or showPortfolioSummary set
        // back to 0.
        binding.pullToRefreshLayout.isRefreshing = false
        binding.listOrderViewFlipper.displayedChild = 1
        // Calls refresh() here, whereas the initial load and the filter result call load().
        lifecycleSwitcher.onStarted { portfolioSynthesisController.refresh() }
    }

    /**
     * Wires one bottom sheet dialog for one tapped security. Each button handler tracks its event
     * and then acts on the holder's securityCode.
     */
    inner class ActionSheet(private val dialog: BottomSheetDialog) {

        private fun onBuyValueClick(actionValue: ActionValueClickHolder) {
            trackEvent("Popin choix - acheter")
            goToBuyOrder(actionValue.securityCode)
        }

        private fun onSellValueClick(actionValue: ActionValueClickHolder) {
            trackEvent("Popin choix - vendre")
            goToSellOrder(actionValue.securityCode)
        }

        private fun onShowValueClick(actionValue: ActionValueClickHolder) {
            trackEvent("Popin choix - fiche valeur")
            trackScreen("Marches", "Marches/fiche valeur")
            // This opens no screen directly. goToOrderValue asks valueDetailsController to load
            // the details.
            goToOrderValue(actionValue.securityCode)
        }

        private fun bindValueButtons(actionValue: ActionValueClickHolder) {
            // findViewById can return null, and the safe call then skips that view without
            // failing.
            dialog.findViewById<TextView>(R.id.buyValueTextView)?.setOnClickListener { onBuyValueClick(actionValue) }
            dialog.findViewById<TextView>(R.id.sellValueTextView)?.setOnClickListener { onSellValueClick(actionValue) }
            dialog.findViewById<TextView>(R.id.showValueTextView)?.setOnClickListener { onShowValueClick(actionValue) }
        }

        private fun bindValueTexts(actionValue: ActionValueClickHolder) {
            dialog.findViewById<TextView>(R.id.actionNameTextView)?.text = actionValue.actionName
            dialog.findViewById<TextView>(R.id.categoryLabelTextView)?.text = actionValue.categoryLabel
        }

        /**
         * Order: texts first, then the three buttons, then the screen is tracked.
         */
        fun bind(actionValue: ActionValueClickHolder) {
            bindValueTexts(actionValue)
            bindValueButtons(actionValue)
            trackScreen("Marches", "Marches/portefeuille/popin choix action")
        }
    }

    private fun goToBuyOrder(securityCode: String) {
        this.startActivity(BetterOrderMaskActivity.newBuyIntent(requireContext(), securityCode))
    }

    private fun goToSellOrder(securityCode: String) {
        this.startActivity(BetterOrderMaskActivity.newSellIntent(requireContext(), securityCode))
    }
    private fun openFilter() {
        // The request code 100 set here is the one onActivityResult checks.
        this.startActivityForResult(PortfolioSynthesisFilterActivity.createIntent(requireContext()),100)
    }

    private fun onActionValueClickListener(actionValue: ActionValueClickHolder) {
        // A new dialog is built for each tap, so no sheet state carries over between securities.
        val dialog = BottomSheetDialog(requireContext(), R.style.MesComptes_Theme_BottomSheetDialog).apply {
            setContentView(R.layout.bottom_sheet_bourse_portfolio_synthesis_action)
        }

        ActionSheet(dialog).bind(actionValue)

        dialog.show()
    }

    override fun showPortfolioLines(titres: List<PortfolioTitreViewModel>) {
        // Only the rows change here, while the header and the adapter instance stay as
        // showPortfolioSummary set them.
        lifecycleSwitcher.onVisible {
            binding.listOrderViewFlipper.displayedChild = 0
            adapter.updateViewModels(titres)
        }
    }

    /**
     * Calls load directly, without the lifecycleSwitcher queuing used by the other load calls.
     */
    override fun retryLoading() {
        portfolioSynthesisController.load()
    }

    override fun showPortfolioSummary(portfolioSynthesisViewModel: PortfolioSynthesisViewModel) {
        lifecycleSwitcher.onVisible {
            // Resets both flippers to child 0, ending the initial state and any refresh or filter
            // state.
            viewFlipper.displayedChild = 0
            binding.listOrderViewFlipper.displayedChild = 0
            binding.filterTextView.setHtmlText(portfolioSynthesisViewModel.currentSortColumn)
            binding.portfolioAccountLayout.amount.setAmount(portfolioSynthesisViewModel.balance)
            binding.portfolioAccountLayout.number.text = portfolioSynthesisViewModel.accountNumber
            binding.portfolioAccountLayout.variation
                .setTextOrHide(portfolioSynthesisViewModel.variationAccountTitre)
            // Each summary builds a fresh adapter and replaces the RecyclerView's adapter. It
            // passes onActionValueClickListener as a bound reference, so tapping a card opens the
            // action sheet for that security.
            adapter = SynthesisAdapter(
                viewModels = portfolioSynthesisViewModel.titres,
                onActionValueClickListener = this@PortfolioSynthesisFragment::onActionValueClickListener
            )
            binding.cardsRecyclerView.adapter = adapter
        }
    }

    override fun hideLoading() {
        lifecycleSwitcher.onVisible { super.showGenericErrorDialog() }
    }

    private fun goToOrderValue(code: String) {
        // Navigation does not happen here: the controller is asked to load details for the code,
        // and this request is queued through onStarted.
        lifecycleSwitcher.onStarted {
            valueDetailsController.loadValueDetails(code)
        }
    }

    override fun openPage(url: String, title: String) {
        // Starting the web view activity is wrapped in onVisible, like the other callbacks that
        // touch the UI.
        lifecycleSwitcher.onVisible {
            startActivity(
                WebViewNewMarketActivity.createDynamicIntent(requireContext(), url, title)
            )
        }
    }
}
