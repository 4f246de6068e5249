/*
 * Shows the confirmation screen of an instant transfer: injection from the shared transfer scope
 * supplies the controller and share helper, and `controller.start()` then drives the screen
 * through the `InstantTransferStep3View` callbacks. Those callbacks fill the detail fields, show
 * or hide sharing, and send the analytics page event. Both the terminate button and back
 * navigation remove `TransferComponent` from the shared scope instances, then return to
 * `HomeActivity` on the transfer page.
 */
package net.norvemex.mescomptes.transfer.instant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mobile.common.BaseActivity
import app.mobile.common.di.MainDependencies
import app.mobile.common.navigation.Page
import app.mobile.common.transfer.TransferComponent
import app.mobile.common.transfer.TransferFragment
import app.mobile.common.transfer.share.controller.ShareController
import core.feature.transfer.instant.confirmation.model.AnalyticsViewModel
import core.feature.transfer.instant.confirmation.model.ConfirmationViewModel
import core.feature.transfer.instant.confirmation.presentation.InstantTransferStep3Controller
import core.feature.transfer.instant.confirmation.presentation.InstantTransferStep3View
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_instant_transfer_step3.*
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.HomeActivity
import org.jetbrains.anko.intentFor

class InstantTransferStep3Activity : BaseActivity(), InstantTransferStep3View {

    @Inject
    lateinit var viewDecorator: s0.r.a.a<InstantTransferStep3View>
    @Inject
    lateinit var controller: InstantTransferStep3Controller
    @Inject
    lateinit var shareController: ShareController

    override fun onCreate(savedInstanceState: Bundle?) {

        // Inject dependencies from the transfer scope before the views are created
        MainDependencies.instance.component.scopes()
            .get(TransferComponent::class.java)
            .instantTransferStep3Component()
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_transfer_step3)

        // The click handler below puts the button into loading and never resets it. This line
        // starts each newly created screen in the non-loading state.
        terminateButton.stopLoading()

        viewDecorator.a(this)
        shareController.attach(this)
        // Runs after `setContentView` and the attach calls, because the view callbacks it triggers
        // write to views such as `amountTextView`, which exist only once the layout is set.
        controller.start()

        terminateButton.setOnClickListener {
            // Loading stays on because this activity does not call `finish` itself.
            terminateButton.startLoading()

            // Remove the Transfer scope
            MainDependencies.instance.component.scopes().instances.remove(TransferComponent::class.java)

            // Go back to the transfer tab and show its second page
            val arguments = TransferFragment.newArguments(null)
            arguments.putInt("extra_page_to_show", 2)
            // This path adds arguments that select page 2 and adds no intent flags. The back path
            // uses `newIntent` without arguments and adds `CLEAR_TOP`.
            startActivity(
                HomeActivity.createIntent(
                    this,
                    Page.TRANSFER,
                    arguments
                )
            )
        }
    }

    override fun onDestroy() {
        shareController.decorator.a(null)
        viewDecorator.a(null)
        super.onDestroy()
    }

    /**
     * The model fields are assigned as they come, so any formatting of amount, date or fee has to
     * be done before they reach this method.
     */
    override fun showConfirmation(confirmationViewModel: ConfirmationViewModel) {
        amountTextView.text = confirmationViewModel.amount
        executionDateTextView.text = confirmationViewModel.executionDate
        reasonTextView.text = confirmationViewModel.reason
        feeTextView.text = confirmationViewModel.fee
        referenceTextView.text = confirmationViewModel.reference
    }

    override fun hideShareButton() {
        shareButton.visibility = View.GONE
    }

    /**
     * The share views belong to `shareController`, not to this layout, and are filled through the
     * model's accessor functions `amount()`, `date()` and `reason()`.
     */
    override fun showShareConfirmation(confirmationViewModel: ConfirmationViewModel) {
        shareButton.visibility = View.VISIBLE
        shareController.shareAmountTextView.text = confirmationViewModel.amount()
        shareController.shareDateTextView.text = confirmationViewModel.date()
        shareController.shareReasonTextView.text = confirmationViewModel.reason()
    }

    override fun trackConfirmation(analyticsViewModel: AnalyticsViewModel) {
        val tracker = tracker()
        // Type and beneficiary come from the model. The status variable on the next lines is fixed
        // for this screen.
        tracker.setVariable("Virement.type", analyticsViewModel.type)
        tracker.setVariable("Virement.benef", analyticsViewModel.beneficiary)
        tracker.setVariable("Virement.statut", "Instantan\u00e9")
        val content = tracker.content("Virements")
        val pageInfo = tracker.PageInfo(content.contentType)
        // The same path string is used for page name, page title and the event.
        pageInfo.pageName = "Virements/nouveau virement/confirmation virement instantane"
        pageInfo.pageTitle = "Virements/nouveau virement/confirmation virement instantane"
        tracker.PageEvent("Virements/nouveau virement/confirmation virement instantane", pageInfo).send()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 1562 exits through the back path. Every other result
        // goes to the default handling.
        if (requestCode == 1562 && resultCode == RESULT_OK ) {
            onBackPressed()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * `super` is never called, so back does not simply finish this screen.
     * `FLAG_ACTIVITY_CLEAR_TOP` finishes the activities above `HomeActivity` when it is already in
     * the task.
     */
    override fun onBackPressed() {
        // Close transfer scope
        MainDependencies.instance.component.scopes().instances.remove(TransferComponent::class.java)

        val home = HomeActivity.newIntent(this, Page.TRANSFER, null)
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(home)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            context.intentFor<InstantTransferStep3Activity>()
    }
}
