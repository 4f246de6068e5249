/*
 * Lists the customer's transfers with pull to refresh, switching one ViewFlipper between its
 * loading, list, empty and error children. A load starts when the view is created, on pull to
 * refresh and on the error's try again, each calling the controller off the main thread. The
 * controller answers through showTransfers, showError or hideProgress, which return to the main
 * thread before touching the binding. A tapped transfer opens its detail by id.
 */
package net.norvemex.mescomptes.transfer.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.history.transferhistory.TransferHistoryViewHolder
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryController
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryView
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferViewModel
import net.norvemex.mescomptes.databinding.FragmentTransferHistoryBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.history.detail.TransferHistoryDetailActivity
import net.norvemex.mescomptes.transfer.history.permanent.PermanentTransferHistoryActivity

/**
 * The history page of the transfer pager: the transfers of the customer, a link to the permanent
 * and scheduled transfers, pull to refresh.
 */
class TransferHistoryFragment : BaseHomeFragment(), TransferHistoryView,
    TransferHistoryAdapter.ViewHolder.OnTransferClickListener {

    // Set by TransferHistoryActivityInjector.
    lateinit var controller: TransferHistoryController

    /**
     * Assigned in onCreateView; the main-thread callbacks read it from there on.
     */
    private var binding: FragmentTransferHistoryBinding by viewBinding()
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate with this fragment as the view, so controller is set before
        // onViewCreated first loads.
        TransferHistoryComponent.builder()
            .applicationComponent(AppComponentHolder.component)
            .transferHistoryModule(TransferHistoryViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTransferHistoryBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.transferHistoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A pull reloads without switching to the loading child, so the current list stays under
        // the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener { loadTransfers() }
        binding.vppHistoryButton.setOnClickListener {
            startActivity(PermanentTransferHistoryActivity.createIntent(requireContext()))
        }
        // Only the first load shows the loading child.
        binding.swipeContainer.displayedChild = CHILD_LOADING
        loadTransfers()
    }

    private fun loadTransfers() {
        lifecycleSwitcher.runOnBackground { controller.loadTransfers() }
    }

    override fun showTransfers(transfers: List<TransferViewModel>) {
        lifecycleSwitcher.runOnMain {
            binding.swipeRefreshLayout.isRefreshing = false
            // A new adapter for each answer, so the list is replaced and never appended to.
            binding.transferHistoryRecyclerView.adapter =
                TransferHistoryAdapter(requireContext(), transfers, this@TransferHistoryFragment)
            // An empty answer shows child 2 (CHILD_EMPTY); any other shows child 1 (CHILD_LIST).
            binding.swipeContainer.displayedChild = if (transfers.isEmpty()) CHILD_EMPTY else CHILD_LIST
        }
    }

    override fun showError(error: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain {
            binding.swipeRefreshLayout.isRefreshing = false
            // Drops the previous error view, so repeated errors do not stack in the container.
            binding.errorContainerLayout.removeAllViews()
            val errorViewController = ErrorViewController.create(binding.errorContainerLayout)
            errorViewController.setTryAgainListener {
                // Try again goes back to the loading child before reloading, unlike a pull to
                // refresh.
                binding.swipeContainer.displayedChild = CHILD_LOADING
                loadTransfers()
            }
            errorViewController.showError(error)
            binding.swipeContainer.displayedChild = CHILD_ERROR
        }
    }

    override fun hideProgress() {
        // Stops only the spinner and leaves the displayed child as it is.
        lifecycleSwitcher.runOnMain { binding.swipeRefreshLayout.isRefreshing = false }
    }

    override fun onClick(transferViewModel: TransferViewModel) {
        // Only the transfer's id is passed to the detail screen.
        startActivity(TransferHistoryDetailActivity.createIntent(requireContext(), transferViewModel.id))
    }

    companion object {
        // Children of the layout's ViewFlipper, in their order.
        private const val CHILD_LOADING = 0
        /**
         * These must match the order of the flipper's children in the layout, or each state shows
         * the wrong child.
         */
        private const val CHILD_LIST = 1
        private const val CHILD_EMPTY = 2
        private const val CHILD_ERROR = 3

        @JvmStatic
        fun newInstance(): TransferHistoryFragment = TransferHistoryFragment()
    }
}
