/*
 * Shows the portfolio's pending orders as a list inside a ViewFlipper, and passes the user's order
 * actions to an injected controller. In onAttach the fragment registers itself with the portfolio
 * order component as its view and error-message host. onResume switches the flipper to child 1 and
 * asks the controller to reload. The controller later calls the PortfolioOrdersView methods, and
 * showOrders switches to child 0 and binds a new adapter whose click callbacks send an order's
 * reference and type back to the controller.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.orders.PortfolioOrdersModule
import fr.lorveto.bourse.transactionnel.portefeuille.orders.PortfolioOrdersView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderActionsDelegate
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderViewModel
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenFragment
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init.CancelOrderInitializationActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.detail.PortfolioOrderDetailActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.BoursePortfolioOrdersBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioOrdersFragment : BourseGreenFragment(), PortfolioOrdersView {

	companion object {
		fun newInstance() = PortfolioOrdersFragment()
	}

	private var binding: BoursePortfolioOrdersBinding by viewBinding()
	/**
	 * Reads through binding, so it is usable only after onCreateView has assigned it.
	 */
	private val flipper: ViewFlipper
		get() = binding.flipper

	/**
	 * Gives the PortfolioOrdersView contract the same flipper.
	 */
	override val viewFlipper: ViewFlipper
		get() = flipper

	override fun onAttach(context: Context) {
		// Runs before super.onAttach so that the lateinit controller is set before onResume uses
		// it; otherwise reading it throws UninitializedPropertyAccessException.
		AppComponentHolder.component
				.getScopeManager()
				.get(PortfolioComponent2::class.java)
				.createPortfolioOrderComponent(
						PortfolioOrdersModule(this),
						GlobalErrorMessageViews(this, this),
						GlobalErrorMessageHolder(this)
				)
				.onOrderSelected(this)
		super.onAttach(context)
	}

	@Inject
	lateinit var controller: OrderActionsDelegate

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		setHasOptionsMenu(true)
		// attachToParent is false because the fragment returns the root itself and the framework
		// adds it to the container.
		binding = BoursePortfolioOrdersBinding.inflate(inflater, container, false)
		// Points the inherited errorBinding at the included error layout.
		errorBinding = binding.includeError
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so the list stays hidden until a fresh showOrders call
		// switches back to child 0.
		viewFlipper.displayedChild = 1
		lifecycleSwitcher.onStarted {
			controller.reload()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		trackScreen("Marches", "Marches/portefeuille/carnet ordres")
		// Set here because the adapter arrives only later, through showOrders.
		binding.portfolioOrdersRecyclerView.layoutManager = LinearLayoutManager(activity)
		viewFlipper.displayedChild = 1
	}

	override fun showLoading() {
		lifecycleSwitcher.onVisible {
			startActivity(CancelOrderInitializationActivity.createIntent(requireContext()))
		}
	}

	override fun showOrders(orderViewModels: List<OrderViewModel>) {
		lifecycleSwitcher.onVisible {
			viewFlipper.displayedChild = 0

			// Each result list gets a new adapter instead of updating the old one.
			binding.portfolioOrdersRecyclerView.adapter =
					OrderListAdapter(orderViewModels, ::onCancelClickListener, ::onOrderClickListener)
		}
	}

	override fun retryLoading() {
		// Retrying does the same reload that onResume starts.
		controller.reload()
	}

	private fun onCancelClickListener(orderReference: String, orderReferenceType: String) {
		lifecycleSwitcher.onStarted {
			controller.showOrderDetails(orderReference, orderReferenceType)
			trackEvent("Carnet ordres - annuler ordre")
		}
	}

	private fun onOrderClickListener(orderViewModel: OrderViewModel) {
		lifecycleSwitcher.onStarted {
			controller.showCancellationDetails(orderViewModel.orderReference, orderViewModel.orderReferenceType)
		}
	}

	override fun showError() {
		lifecycleSwitcher.onVisible {
			startActivity(PortfolioOrderDetailActivity.createIntent(requireContext()))
		}
	}
}
