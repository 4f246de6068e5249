/*
 * Shows a portfolio's movement history as a list and acts as the MovementHistoryView that a
 * MovementHistoryController reports to. On attach it builds the movement component, with itself as
 * the view. Loading then starts in onViewCreated through runOnBackground. showMovements and
 * showEmptyState switch to runOnMain before touching the screen. Tapping a row sends that
 * movement's id to controller.cancelMovement in the background.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.PortfolioMovementHistoryRepositoryProvider
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryController
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.PortfolioMovementViewModel
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenFragment
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.PortfolioMovementDetailActivity
import net.norvemex.mescomptes.databinding.BoursePortfolioMovementBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioMovementFragment : BourseGreenFragment(), MovementHistoryView {


    /**
     * lateinit: it is first read in onViewCreated, so it must be assigned by then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: MovementHistoryController

    private var binding: BoursePortfolioMovementBinding by viewBinding()


    override val viewFlipper: ViewFlipper
        get() = binding.portfolioMovementViewFlipper

    override fun onAttach(context: Context) {
        // The component is built before super.onAttach. This fragment is passed as the repository
        // provider, the error views and the empty-list holder, then handed to onFragmentReady.
        AppComponentHolder.component.getScopeManager().get(PortfolioComponent2::class.java)
            .createMovementComponent(
                portfolioMovementModule = PortfolioMovementHistoryRepositoryProvider(this),
                globalErrorMessageViewModule = GlobalErrorMessageViews(this, this) ,
                emptyListMessageModule = GlobalErrorMessageHolder(this)
            )
            .onFragmentReady(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Enables the options-menu callbacks for this fragment.
        setHasOptionsMenu(true)
        // The binding must be assigned here, before viewFlipper is first read, because viewFlipper
        // reads the flipper from the current binding.
        binding = BoursePortfolioMovementBinding.inflate(inflater, container, false)
        setBinding(binding.includeBourseFragmentError)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("Marches", "Marches/portefeuille/mouvements")
        binding.portfolioMovementRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Loading runs through runOnBackground, so its results may reach the view callbacks off
        // the main thread.
        lifecycleSwitcher.runOnBackground {
            controller.loadMovements()
        }
    }

    /**
     * Unlike onViewCreated, this calls loadMovements directly on the calling thread.
     */
    override fun retryLoading() {
        controller.loadMovements()
    }

    override fun showMovements(movements: List<PortfolioMovementViewModel>) {
        lifecycleSwitcher.runOnMain {
            // Displays the flipper's first child, then attaches a fresh adapter built for this
            // list.
            viewFlipper.displayedChild = 0
            binding.portfolioMovementRecyclerView.adapter = MovementAdapter(movements) { movementId ->
                lifecycleSwitcher.runOnBackground {
                    controller.cancelMovement(movementId)
                }
            }
        }
    }

    override fun showEmptyState() {
        // With no movements, this opens the detail activity through its Launcher intent rather
        // than changing this fragment's view.
        lifecycleSwitcher.runOnMain {
            val context = requireContext()
            startActivity(PortfolioMovementDetailActivity.Launcher.createIntent(context))
        }
    }

    companion object {
        fun createInstance(): PortfolioMovementFragment {
            return PortfolioMovementFragment()
        }
    }

}
