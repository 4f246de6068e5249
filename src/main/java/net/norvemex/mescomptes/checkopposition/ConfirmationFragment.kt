/*
 * Loads the signed-check summary through the injected gateway, shows it, and submits the
 * opposition. onViewCreated injects the gateway with this fragment as the ReasonSelectionView,
 * sets up validate and cancel, and calls loadSigned in the background. The gateway's results come
 * back through showSelectedReason, showLoading, showError and showSubmitSuccess, which move to the
 * main thread before writing to the binding. Child 0 of the flipper is the summary and child 1 is
 * the error view. The host activity has to implement CheckOppositionView, and it receives both the
 * cancel and the success.
 */
package net.norvemex.mescomptes.checkopposition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.lorveto.checkopposition.CheckOppositionValidationModule
import fr.lorveto.checkopposition.infrastructure.CheckViewModel
import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway
import fr.lorveto.checkopposition.infrastructure.ReasonSelectionView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckOppositionStep3SignedBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Summary step for a signed check: shows what the form kept in the session and registers the
 * opposition; once registered, the activity opens the confirmation screen.
 */
class ConfirmationFragment : Fragment(), ReasonSelectionView {

    companion object {
        fun create(): ConfirmationFragment = ConfirmationFragment()

        /** The check type the confirmation screen's analytics receive. */
        const val ANALYTICS_CHECK_TYPE = "signe"
    }

    /**
     * Never assigned here. The component created in onViewCreated with this fragment must fill it
     * before loadSigned or the validate click reads it, or the lateinit read throws.
     */
    lateinit var gateway: ConfirmationGateway

    private lateinit var callback: CheckOppositionView
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    private var _binding: CheckOppositionStep3SignedBinding? = null
    /**
     * Throws through !! outside the window from onCreateView to onDestroyView, where _binding is
     * null.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a CheckOppositionView makes attach throw at once, rather than failing
        // later on a click.
        callback = context as? CheckOppositionView
            ?: throw RuntimeException("$context must implement CheckOppositionView")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckOppositionStep3SignedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection is done before anything else in this method, since gateway is read at the end
        // of it.
        AppComponentHolder.component.getScopeManager().get(AppComponent::class.java)
            .createAccountModuleComponent(CheckOppositionValidationModule(this))
            .createAccountSelectionComponent(this)
        super.onViewCreated(view, savedInstanceState)

        binding.validateButton.setOnClickListener {
            // The busy state set here is cleared by onReset on both the success path and the error
            // path.
            binding.validateButton.onAction()
            coroutineSwitcher.runOnBackground { gateway.submitSigned() }
        }
        binding.cancelButton.setOnClickListener { callback.navigateBack() }
        // Runs on each view creation, so returning from the back stack reloads the signed-check
        // summary.
        coroutineSwitcher.runOnBackground { gateway.loadSigned() }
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
        // Only a signed view model fills this summary. An unused-check model returns early and
        // changes nothing.
        val check = checkViewModel as? CheckViewModel.CheckSignedViewModel ?: return
        coroutineSwitcher.runOnMain {
            binding.accountNameTextView.text = check.accountName
            binding.anonymousIbanTextView.text = check.anonymousIban
            binding.checkNumberTextView.text = check.checkNumber
            binding.amountTextView.text = check.amount
            binding.reasonTextView.text = check.reason
            // The four optional fields go through showOptional, so each row hides when its value
            // is null or blank.
            binding.beneficiaryTextView.showOptional(check.beneficiaryName)
            binding.issueDateTextView.showOptional(check.issueDate)
            binding.lostDateTextView.showOptional(check.lostDate)
            binding.pvTextView.showOptional(check.numberPv)
        }
    }

    /**
     * The presenter calls this when the session holds no signed check to summarize.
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
            // Child 1 shows the network error. Its try again button just returns to child 0
            // without reloading.
            binding.flipperView.displayedChild = 1
            binding.errorView.errorMessageTextview.text = getString(R.string.ws_network_error_message)
            binding.errorView.errorTryAgainButton.setOnClickListener { binding.flipperView.displayedChild = 0 }
        }
    }

    /**
     * The text is always assigned, even when blank. For example, an issueDate of " " is written to
     * the view but the view is hidden.
     */
    private fun TextView.showOptional(value: String?) {
        text = value
        visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
