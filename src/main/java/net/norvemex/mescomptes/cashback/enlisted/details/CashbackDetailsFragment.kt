/*
 * Shows the cashback details for one page: a header with the total, the status and an optional
 * explanatory popup, a list of transactions, and empty and error states. onCreate registers the
 * screen with the cashback module and starts loading at once on a background context. The
 * controller then calls back through the CashbackDetailsView methods, and each of them moves its
 * UI work onto the main context through the shared coroutineSwitcher. The page to load arrives
 * only through the arguments bundle that newInstance writes, so without that argument nothing is
 * loaded. The retry button repeats the same load.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lorveto.cashback.enlisted.details.CashbackDetailsProvider
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsController
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsItem
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPageViewModel
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.appendIcon
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.databinding.FragmentCashbackDetailsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CashbackDetailsFragment : PasswordVerifyingActivity(), CashbackDetailsView {

    /**
     * Every view callback goes through runOnMain and the load goes through runOnBackground, so
     * callers need not be on the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Created once per instance and kept across views; onViewCreated attaches it to the list.
     */
    private val transactionsAdapter = DetailsAdapter()

    /**
     * Assigned in onCreateView; the view callbacks below read it when runOnMain runs them.
     */
    private var binding: FragmentCashbackDetailsBinding by viewBinding()

    /**
     * loadCashbackDetails reads this lateinit field, so it must be assigned before the first load;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: CashbackDetailsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the first load; the chain receives this instance both through the details
        // provider and through onDetailsAction.
        AppComponentHolder.component.getScopeManager()
            .get(CashbackModules::class.java)
            .provideDetails(CashbackDetailsProvider(this))
            .onDetailsAction(this)

        loadCashbackDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCashbackDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // addDivider returns without adding anything unless the list already has a
        // LinearLayoutManager, so that manager has to be set before this call.
        binding.contentBinding.cashbackDetailsFragmentTransactionsRecyclerView.apply {
            addDivider(R.drawable.bg_divider_1dp_alto_grey)
            adapter = transactionsAdapter
        }

        binding.contentBinding.includeCashbackDetailsError.retryButton.setOnClickListener {
            loadCashbackDetails()
        }
    }

    override fun showHeader(viewModel: CashbackDetailsPageViewModel) {
        coroutineSwitcher.runOnMain {
            // Child 1 of headerFlipper holds the filled header; hideLoading sets it back to child
            // 0.
            binding.headerFlipper.displayedChild = 1
            binding.headerBinding.apply {
                amount.text = viewModel.totalAmount

                processingIcon.isVisible = viewModel.shouldShowDisclaimer
                title.text = viewModel.status
                title.setTextColor(ContextCompat.getColor(requireContext(), viewModel.statusColor))

                // The processing icon and this information block both follow shouldShowDisclaimer:
                // shown when it is true, hidden when it is false.
                processingInformation.isGone = !viewModel.shouldShowDisclaimer

                // With a popin message, the description gets a trailing info icon and a click
                // opens the dialog; without one, it is set as plain text.
                if (viewModel.popinMessage != null) {
                    description.appendIcon(viewModel.statusDescription, R.drawable.ic_info_bluegreen)
                    description.setOnClickListener {
                        showDetailsPopin(viewModel)
                    }
                } else {
                    description.text = viewModel.statusDescription
                }
            }
        }
    }

    override fun showTransactions(viewModels: List<CashbackDetailsItem>) {
        coroutineSwitcher.runOnMain {
            // showLoading and showTransactions toggle the same flipper: child 1 while loading,
            // child 0 once a list is submitted.
            binding.contentBinding.cashbackDetailsTransactionsViewFlipper.displayedChild = 0
            transactionsAdapter.submitList(viewModels)
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.contentBinding.cashbackDetailsTransactionsViewFlipper.displayedChild = 1
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            // Sets both flippers to child 0; showHeader and showEmptyMessage choose child 1, so
            // running this after them would undo their choice.
            binding.detailsFlipper.displayedChild = 0
            binding.headerFlipper.displayedChild = 0
        }
    }

    /**
     * Errors open a dialog and leave the flippers unchanged, so the child that was showing stays
     * visible.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
        }
    }

    override fun showEmptyMessage(emptyMessage: String) {
        coroutineSwitcher.runOnMain {
            // Child 1 of detailsFlipper holds the empty message.
            binding.detailsFlipper.displayedChild = 1
            binding.emptyBinding.cashbackDetailsEmptyTextView.text = emptyMessage
        }
    }

    private fun showDetailsPopin(viewModel: CashbackDetailsPageViewModel) {
        // Reached only from the description click, which is set only when popinMessage is
        // non-null; the null listener means the button just closes the dialog.
        val popinMessage = viewModel.popinMessage

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cashback_details_popin_title)
            .setMessage(popinMessage)
            .setPositiveButton(R.string.cashback_details_popin_positive_button, null)
            .show()
    }

    private fun loadCashbackDetails() {
        // If the page argument is missing or is not a CashbackDetailsPage, the safe cast yields
        // null and nothing loads; otherwise statistics are requested before transactions, one
        // after the other, on the background context.
        coroutineSwitcher.runOnBackground {
            (arguments?.getSerializable(PAGE_STATE) as? CashbackDetailsPage)?.let {
                controller.loadStatistics(it)
                controller.loadTransactions(it)
            }
        }
    }

    companion object Factory {
        /**
         * Bundle key for the page; newInstance writes it and loadCashbackDetails reads it.
         */
        private const val PAGE_STATE = "PAGE_STATE#85563256332"

        fun newInstance(state: CashbackDetailsPage): CashbackDetailsFragment {
            val fragment = CashbackDetailsFragment()
            val args = Bundle()
            args.putSerializable(PAGE_STATE, state)
            fragment.arguments = args
            return fragment
        }
    }
}
