/*
 * Shows the check hub and forwards taps on it. The presenter is injected in onCreate and asked to
 * load on every onStart. It answers through the CheckHubView methods, which move the flipper
 * between its loading child and the hub and show or hide each entry. Three of the four entries
 * call the presenter. The open* callbacks start the account chooser with the CheckScanSection that
 * matches the entry, while the checkbook order entry starts its activity directly.
 */
package net.norvemex.mescomptes.demat.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.isVisible
import fr.lorveto.android.common.checkscan.CheckScanSection
import fr.lorveto.android.common.demat.check.CheckHubPresenter
import fr.lorveto.android.common.demat.check.CheckHubView
import fr.lorveto.android.common.demat.check.CheckHubViewHolder
import fr.lorveto.android.common.demat.check.CheckHubViewModel
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkbooks.order.CheckbooksOrderActivity
import net.norvemex.mescomptes.checkscan.choseaccount.CheckScanChooseAccountActivity
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The checks tab of the documents screen (DocumentsPagerAdapter): the check hub that
 * CheckHubPresenter fills (scan a check, scan box, scan history, checkbook order). Written from
 * its component (CheckComponentFactory, CheckFieldInjector), which injects the presenter.
 */
class ChecksFragment : BaseHomeFragment(), CheckHubView {

    /**
     * Public lateinit so that the component can write it. It is set in onCreate before
     * super.onCreate, so the click listeners and onStart always find it set.
     */
    lateinit var checkHubPresenter: CheckHubPresenter

    private lateinit var flipper: ViewFlipper
    private lateinit var subtitle: TextView
    private lateinit var scanCheck: TextView
    private lateinit var scanBox: TextView
    private lateinit var scanHistory: TextView
    private lateinit var checkOrder: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. The CheckHubViewHolder wraps this fragment, which
        // is how the presenter reaches the CheckHubView methods below.
        CheckComponentFactory.builder()
            .setCheckModule(CheckHubViewHolder(this))
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Raised only after the presenter has been injected.
        isInitialized = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_checks, container, false)
        flipper = view.findViewById(R.id.checksViewFlipper)
        subtitle = view.findViewById(R.id.checksSubtitleTextView)
        scanCheck = view.findViewById(R.id.checksScanCheckTextView)
        scanBox = view.findViewById(R.id.checksScanBoxTextView)
        scanHistory = view.findViewById(R.id.checksScanHistoryTextView)
        checkOrder = view.findViewById(R.id.checksOrderTextView)
        scanCheck.setOnClickListener { checkHubPresenter.onScanCheckClicked() }
        scanBox.setOnClickListener { checkHubPresenter.onScanBoxClicked() }
        // The presenter's "check order" action opens the deposit history (CheckHubPresenter).
        scanHistory.setOnClickListener { checkHubPresenter.onCheckOrderClicked() }
        // This entry does not go through the presenter; it opens the checkbook order screen
        // straight from the fragment.
        checkOrder.setOnClickListener { startActivity(CheckbooksOrderActivity.newIntent(requireContext())) }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the tab reloads the hub and shows the loading
        // child again until the hub arrives.
        checkHubPresenter.loadCheckHub()
    }

    /**
     * The view model drives everything here: its title becomes the subtitle and each entry follows
     * its own display flag. For example, displayScanBox false hides the scan box entry even after
     * the hub is shown.
     */
    override fun showCheckHub(viewModel: CheckHubViewModel) {
        subtitle.text = viewModel.title
        scanCheck.isVisible = viewModel.displayCheckScan
        scanBox.isVisible = viewModel.displayScanBox
        scanHistory.isVisible = viewModel.displayScanHistory
        checkOrder.isVisible = viewModel.displayCheckOrder
        // Child 1 of the flipper holds the hub content. Switching to it last means the entries are
        // already set up when they become visible.
        flipper.displayedChild = 1
    }

    override fun showLoading() {
        // Child 0 of the flipper is the loading state.
        flipper.displayedChild = 0
    }

    override fun openScanHistory() {
        // Each open* method differs only in the section it hands to the account chooser:
        // DEPOSIT_HISTORY here, SCAN_BOX and NEW_SCAN below.
        startActivity(CheckScanChooseAccountActivity.newIntent(requireContext(), CheckScanSection.DEPOSIT_HISTORY))
    }

    override fun showError(errorModel: ErrorDisplayModel) {
        showErrorDialog(errorModel)
    }

    override fun openScanBox() {
        startActivity(CheckScanChooseAccountActivity.newIntent(requireContext(), CheckScanSection.SCAN_BOX))
    }

    override fun openScanCheck() {
        startActivity(CheckScanChooseAccountActivity.newIntent(requireContext(), CheckScanSection.NEW_SCAN))
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChecksFragment = ChecksFragment()
    }
}
