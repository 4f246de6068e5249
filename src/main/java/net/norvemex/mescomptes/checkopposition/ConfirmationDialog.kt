/*
 * Loads the unused-check summary through the injected gateway, shows it, and submits the
 * opposition. onViewCreated builds the injection graph with this fragment as the
 * ReasonSelectionView, wires the two buttons and starts the load on a background coroutine. The
 * answers come back through showSelectedReason, showLoading, showError or showSubmitSuccess, and
 * each switches to the main thread before touching binding. A flipper holds the summary as child 0
 * and an error view as child 1. The host activity must implement CheckOppositionView, which
 * handles cancel and success.
 */
package net.norvemex.mescomptes.checkopposition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.lorveto.checkopposition.CheckOppositionValidationModule
import fr.lorveto.checkopposition.infrastructure.CheckViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway
import fr.lorveto.checkopposition.infrastructure.ReasonSelectionView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckOppositionStep3VirginBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Summary step for unused checks: shows the check (or range of checks) the form kept in the
 * session and registers the opposition; once registered, the activity opens the confirmation
 * screen.
 */
class ConfirmationDialog : Fragment(), ReasonSelectionView {

    companion object {
        fun create(): ConfirmationDialog = ConfirmationDialog()

        /** The check type the confirmation screen's analytics receive. */
        const val ANALYTICS_CHECK_TYPE = "vierge"
    }

    /**
     * Never assigned in this class. It has to be set by the graph built in onViewCreated before
     * the load and click below read it, since reading a lateinit before assignment throws.
     */
    lateinit var gateway: ConfirmationGateway

    private lateinit var callback: CheckOppositionView
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    private var _binding: CheckOppositionStep3VirginBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because the !! throws while _binding is
     * null.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host is not a CheckOppositionView, so later uses of
        // callback need no checks.
        callback = context as? CheckOppositionView
            ?: throw RuntimeException("$context must implement CheckOppositionView")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckOppositionStep3VirginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first in this method, ahead of the gateway.loadVirgin call a few
        // statements below.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createAccountModuleComponent(CheckOppositionValidationModule(this))
            .createAccountListComponent(this)
        super.onViewCreated(view, savedInstanceState)

        binding.validateButton.setOnClickListener {
            // onAction is undone by onReset in both showSubmitSuccess and the error view, so the
            // button leaves its busy state on either outcome.
            binding.validateButton.onAction()
            coroutineSwitcher.runOnBackground { gateway.submitVirgin() }
        }
        binding.cancelButton.setOnClickListener { callback.navigateBack() }
        // The load runs every time the view is created, so coming back to this fragment from the
        // back stack fetches the summary again.
        coroutineSwitcher.runOnBackground { gateway.loadVirgin() }
    }

    override fun onResume() {
        super.onResume()
        callback.showAccountName(getString(R.string.check_opposition_summary))
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showSelectedReason(checkViewModel: CheckViewModel) {
        // Any other CheckViewModel subtype is ignored, and the summary keeps its layout defaults.
        val check = checkViewModel as? CheckViewModel.CheckVirginViewModel ?: return
        coroutineSwitcher.runOnMain {
            binding.accountNameTextView.text = check.accountName
            binding.anonymousIbanTextView.text = check.anonymousIban
            binding.checkFirstNumberDescTextView.text = check.firstCheckDescription
            binding.checkFirstNumberTextView.text = check.firstCheckNumber
            binding.checkLastNumberTextView.text = check.lastCheckNumber
            // The last number row appears only when the view model's flag is set, as for a range
            // of checks rather than a single one.
            binding.checkLastNumberLayout.visibility = if (check.shouldShowLastNumber) View.VISIBLE else View.GONE
            binding.reasonTextView.text = check.reason
            binding.lostDateTextView.text = check.lostDate
            // Blank counts as absent: a lostDate of null, "" or "  " hides its row even though the
            // text is still assigned.
            binding.lostDateLayout.visibility = if (check.lostDate.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.pvTextView.text = check.numberPv
            binding.pvLayout.visibility = if (check.numberPv.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The presenter calls this when the session holds no unused check to summarize.
     */
    override fun showLoading() {
        showErrorView()
    }

    override fun showError() {
        showErrorView()
    }

    override fun showSubmitSuccess() {
        coroutineSwitcher.runOnMain {
            binding.validateButton.onReset()
            callback.showAccountIban(ANALYTICS_CHECK_TYPE)
        }
    }

    private fun showErrorView() {
        coroutineSwitcher.runOnMain {
            binding.validateButton.onReset()
            // Try again only flips back to child 0. It does not call the gateway again.
            binding.flipperView.displayedChild = 1
            binding.errorView.errorMessageTextview.text = getString(R.string.ws_network_error_message)
            binding.errorView.errorTryAgainButton.setOnClickListener { binding.flipperView.displayedChild = 0 }
        }
    }
}
