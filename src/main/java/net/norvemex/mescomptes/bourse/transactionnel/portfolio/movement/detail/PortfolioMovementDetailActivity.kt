/*
 * This screen shows the detail of one portfolio movement. In onCreate it builds the
 * movement-detail component from PortfolioComponent2, passes it this activity, then inflates the
 * layout and parks the ViewFlipper on its second child. It then asks the injected
 * MovementDetailRefresher to refresh on a background coroutine. Results come back through the
 * PortfolioMovementDetailView methods: showDetail flips to the content child and fills the header
 * and one DetailLinearItemView per line item, while retry reruns the refresh.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.PortfolioMovementDetailModule
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.MovementDetailRefresher
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.BourseMovementDetailBinding
import net.norvemex.mescomptes.databinding.PortfolioMovementDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioMovementDetailActivity : BourseGreenActivity(), PortfolioMovementDetailView {
    companion object Launcher {
        /**
         * The intent carries no extras, so it does not say which movement to show.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PortfolioMovementDetailActivity::class.java)
        }
    }

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: MovementDetailRefresher

    private lateinit var binding: PortfolioMovementDetailBinding

    /**
     * Lazy, so binding is read only on first access, which has to come after onCreate assigns it.
     */
    override val viewFlipper: ViewFlipper by lazy { binding.portfolioDetailViewFlipper }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the refresh below reads controller.
        AppComponentHolder.component.getScopeManager().get(PortfolioComponent2::class.java).createMovementDetailComponent(
                PortfolioMovementDetailModule(this),
                GlobalErrorMessageViews(this, this)).showDetail(this)

        super.onCreate(savedInstanceState)
        trackScreen("Marches", "Marches/portefeuille/mouvements")

        binding = PortfolioMovementDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.movementDetailToolbar.toolbar)

        // The second child stays visible until the detail is displayed
        binding.portfolioDetailViewFlipper.displayedChild = 1

        // The refresh runs off the main thread; showDetail switches back to the main thread itself
        // before touching views.
        coroutineSwitcher.runOnBackground {
            controller.refresh()
        }
    }

    /**
     * Unlike onCreate, this calls refresh directly on the caller's thread, not through
     * runOnBackground.
     */
    override fun retry() {
        controller.refresh()
    }

    override fun showDetail(viewModel: PortfolioMovementDetailViewModel) {
        coroutineSwitcher.runOnMain {
            // bind wraps the already inflated included layout rather than inflating a new one.
            val detailContentBinding = BourseMovementDetailBinding.bind(binding.includeMovementDetailContent.root)

            // Child 0 holds the content and replaces child 1, which has been shown since onCreate.
            binding.portfolioDetailViewFlipper.displayedChild = 0

            detailContentBinding.includeBourseMovementHeader.securityNameTextView.text = viewModel.securityName
            detailContentBinding.includeBourseMovementHeader.securityCodeTextView.text = viewModel.securityCode
            detailContentBinding.includeBourseMovementHeader.accountIdTextView.text = viewModel.accountId
            detailContentBinding.operationNameTextView.text = viewModel.operationName
            // Rows are appended in list order and existing children of detailContainer are kept,
            // so each call adds its rows after any already present.
            viewModel.detailLinearItemViewModelList.forEach { detailItem ->
                detailContentBinding.detailContainer.addView(createItemView(detailItem))
            }
        }
    }

    /**
     * Each row gets the activity as context, and its text and divider are fixed at construction.
     */
    private fun createItemView(viewModel: DetailLinearItemViewModel) = DetailLinearItemView(this, viewModel)
}
