/*
 * Runs the first subscription step with fragment-style callbacks, driven by an injected
 * EligibilityController. onAttach builds the component with a VerificationModule holding this
 * screen, so the controller can call back into it through EligibilityView. Once the view exists,
 * startVerification runs in the background. showEligible then chains checkVerification, and
 * showVerificationInfo fills the identity fields and flips the loader away. Each UI callback is
 * moved to the main thread by one lifecycle-bound switcher, and the continue button reaches the
 * host only through the listener.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.mobileo.verification.VerificationModule
import fr.lorveto.mobileo.verification.infrastructure.EligibilityController
import fr.lorveto.mobileo.verification.infrastructure.EligibilityView
import fr.lorveto.mobileo.verification.infrastructure.MobileoVerificationInfoViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.MobileoStep1VerificationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Step 1 of the mobileo subscription: checks the customer's eligibility, then shows the identity
 * the contract will use; continuing goes to the conditions step. Declared nowhere (its component
 * and injector name it VerificationActivity): written from VerificationComponentFactory,
 * EligibilityView/EligibilityController and its binding.
 */
class VerificationActivity : PasswordVerifyingActivity(), EligibilityView, MobileoStepFragment {

    /**
     * Set by inject() in onAttach. Reading it before that throws, so the calls in onViewCreated
     * and showEligible rely on injection having run first.
     */
    internal lateinit var controller: EligibilityController

    /**
     * Assigned in onCreateView. The main-thread callbacks below write to it, so they must not run
     * before the view is inflated.
     */
    private lateinit var binding: MobileoStep1VerificationBinding

    /**
     * Null until the host calls setListener, so a click on the validate button before that does
     * nothing.
     */
    private var listener: MobileoListener? = null

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so controller is already set when the rest of the
        // lifecycle runs.
        VerificationComponentFactory.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setVerificationModule(VerificationModule(this))
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MobileoStep1VerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child 1 (the loader) stays until the identity is shown.
        binding.flipper.displayedChild = LOADING_CHILD
        binding.validateButton.setOnClickListener { listener?.showOfferWithoutAdvantage() }
        // Starts the eligibility check off the main thread. Its outcome comes back through
        // showEligible or the error callbacks.
        coroutineSwitcher.runOnBackground {
            controller.startVerification()
        }
        trackScreen("Offres et simulateurs", "Offres et simulateurs/mobileo/verification")
    }

    override fun setListener(listener: MobileoListener) {
        this.listener = listener
    }

    /**
     * The customer is eligible: the identity to check is fetched next.
     */
    override fun showEligible() {
        // Starts the identity fetch only once eligibility is confirmed, again in the background.
        coroutineSwitcher.runOnBackground {
            controller.checkVerification()
        }
    }

    override fun hideLoading() {
        // Callbacks can arrive from the background work, so the flipper change is posted to the
        // main thread.
        coroutineSwitcher.runOnMain {
            binding.flipper.displayedChild = CONTENT_CHILD
        }
    }

    override fun showVerificationInfo(viewModel: MobileoVerificationInfoViewModel) {
        coroutineSwitcher.runOnMain {
            binding.civilityValueTextView.text = viewModel.civility
            binding.nameValueTextView.text = viewModel.firstName
            binding.lastnameValueTextView.text = viewModel.lastName
            binding.addressValueTextView.text = viewModel.address
            binding.birthDateValueTextView.text = viewModel.birthDate
            binding.birthPlaceValueTextView.text = viewModel.birthPlace
            binding.flipper.displayedChild = CONTENT_CHILD
        }
    }

    override fun showErrorMessage(error: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(error)
        }
    }

    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    companion object {
        /**
         * Indices of the flipper's children: 0 is the identity content and 1 the loader set in
         * onViewCreated.
         */
        private const val CONTENT_CHILD = 0
        private const val LOADING_CHILD = 1

        /**
         * Exposed as a static method so Java callers can write VerificationActivity.create().
         */
        @JvmStatic
        fun create() = VerificationActivity()
    }
}
