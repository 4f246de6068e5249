/*
 * Runs the mobile payments home screen. It builds a Dagger component that injects two controllers
 * and an endpoint resolver, and it passes this fragment in as the view for a view provider and a
 * PayPal presenter. Once the view exists, card clicks go to the injected controller, and the
 * PayPal entry point starts on a background context. The controllers answer through the view
 * callbacks below. Each callback switches to the main context before it touches the binding,
 * starts an activity or shows a dialog.
 */
package net.norvemex.mescomptes.mobilepayments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lorveto.android.common.mobilepayments.LyfPayEntryController
import fr.lorveto.android.common.mobilepayments.LyfPayView
import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider
import fr.lorveto.batch.BatchScreen
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentMobilePayBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.DiscoverLyfPayActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.paylib.activation.PaylibActivity

/**
 * Fragment for Mobile payments home.
 */
class MobilePayFragment: BaseHomeFragment(), LyfPayView, EntryPointView {
    private var binding: FragmentMobilePayBinding by viewBinding()

    /**
     * [LyfPayEntryController] handling the mobile payment entries
     */
    @Inject
    lateinit var controller: LyfPayEntryController

    /**
     * [EndPointResolver] to resolve lyf pay store
     */
    @Inject
    lateinit var urlHelper: EndPointResolver

    /**
     * [EntryPointController] of the paypal entry point
     */
    @Inject
    lateinit var paypalEntryPointController: EntryPointController

    /**
     * Created with the fragment and tied to its lifecycle. Every callback here uses runOnMain, and
     * controller work that could block uses runOnBackground.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this@MobilePayFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already assigned when
        // the base class onCreate runs.
        DaggerMobilePaymentsComponent.newBuilder()
            .appModule(AppComponentHolder.component)
            .mobilePaymentsModule(LyfPayViewProvider(this@MobilePayFragment))
            .paypalEntryPointModule(EntryPointPresenter(this))
            .build()
            .onResult(this@MobilePayFragment)
        super.onCreate(savedInstanceState)

        // Set after super.onCreate, so any value the base class puts there is overwritten with
        // false.
        isInitialized = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system attaches the returned root to the
        // container itself.
        binding = FragmentMobilePayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.MOBILE_PAYMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The paylib card calls refresh on a background context, while the lyf pay card calls
        // retry directly on the click thread.
        binding.paylibCardView.setOnClickListener { onRefreshClick(it) }
        binding.lyfPayCardView.setOnClickListener { onRetryClick(it) }

        // The PayPal controller's results come back through show, hide or
        // displayInactivePaypalEntry.
        coroutineSwitcher.runOnBackground {
            paypalEntryPointController.start()
        }
    }

    /**
     * User has clicked on the paylib card
     */
    private fun onRefreshClick(view: View) {
        coroutineSwitcher.runOnBackground {
            controller.refresh()
        }
    }

    /**
     * User has clicked on the lyf pay card
     */
    private fun onRetryClick(view: View) {
        controller.retry()
    }

    /**
     * The card becomes visible, but a click only shows the error from the given model and never
     * navigates.
     */
    override fun displayInactivePaypalEntry(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.paypalCardView.isVisible = true
            binding.paypalCardView.setOnClickListener {
                showErrorDialog(errorDisplayModel)
            }
        }
    }

    /**
     * Opens the given URL with ACTION_VIEW after it records the tracking event.
     */
    override fun openLyfPay(packageUrl: String) {
        coroutineSwitcher.runOnMain {
            trackEvent("Ouvrir application lyf pay")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)))
        }
    }

    override fun hide() {
        coroutineSwitcher.runOnMain {
            binding.paypalCardView.isGone = true
        }
    }

    /**
     * The dialog cannot be cancelled, and OK only dismisses it, with no further action.
     */
    override fun onUpdateRequired() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Sets a new click listener, which replaces any earlier one such as the error listener from
     * displayInactivePaypalEntry.
     */
    override fun show() {
        coroutineSwitcher.runOnMain {
            binding.paypalCardView.isVisible = true
            binding.paypalCardView.setOnClickListener {
                trackEvent("Paiement mobile - paypal")
                startActivity(PaypalEligibilityCheckActivity.createIntent(requireContext()))
            }
        }
    }

    override fun onUpToDate() {
        coroutineSwitcher.runOnMain {
            // The activity starts before the tracking event is sent, which is the reverse of the
            // order in the other callbacks.
            startActivity(PaylibActivity.createIntent(requireContext()))
            trackEvent("Paiement mobile - paylib")

        }
    }

    /**
     * Resolves the lyf pay download endpoint asynchronously. On success the resolved Uri opens
     * with ACTION_VIEW. On failure a non-cancelable dialog asks the user to try later.
     */
    override fun openStore() {
        coroutineSwitcher.runOnMain {
            // If no app can open the link, the exception is swallowed and nothing is shown to the
            // user.
            try {
                urlHelper.resolveUriAsync(ServiceEndpoint.LYFPAY_DOWNLOAD_URL, {
                    startActivity(Intent(Intent.ACTION_VIEW, it))
                }, {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.lypay_service_try_later)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()

                })
            } catch (e: ActivityNotFoundException) {
                // no application available to open the link
            }
        }
    }

    override fun onCheckFailed() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    /**
     * Records a tracking event and then opens the lyf pay discovery screen.
     */
    override fun onPackageNotFound() {
        coroutineSwitcher.runOnMain {
            trackEvent("Decouvrir application lyf pay")
            startActivity(DiscoverLyfPayActivity.createIntent(requireContext()))
        }
    }

    companion object {
        /**
         * Instantiate a new [MobilePayFragment]
         */
        fun newInstance(): MobilePayFragment = MobilePayFragment()
    }
}
