/*
 * Shows the confirmation screen that closes a transfer flow, filling one layout differently for
 * permanent and one-off transfers and recording analytics. onCreate injects the fields from the
 * transfer component held in the shared component store. onStart attaches the activity to its
 * collaborators and starts the presenter, and onStop detaches them. onShowDetails fills the views
 * from a SavingViewModel and sends tracking. The finish button and the back key both use
 * onBackPressed, which removes the transfer component from the store and opens the home screen on
 * its transfer section.
 */
package net.norvemex.mescomptes.transfer.step3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.ad4screen.sdk.Tag

import app.main.ui.BaseActivity
import app.main.ui.di.MainDependencies
import app.main.ui.home.HomeSection
import app.main.ui.transfer.TransferComponent
import app.main.ui.transfer.TransferDestination
import app.main.ui.transfer.confirmation.ShareScreen
import app.main.ui.transfer.confirmation.share.ShareController
import app.main.ui.transfer.model.SavingViewModel

import platform.common.business.banking.transfer.TransferFeeOption
import platform.common.core.analytics.tracking.TrackingChapter
import platform.common.core.analytics.usage.UsageRecorder
import platform.common.core.features.Feature
import platform.common.core.features.FeatureFlipper
import platform.common.domain.banking.transfer.confirmation.TransferConfirmationPresenter
import platform.common.presentation.extension.TextViewUtils

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.HomeActivity
import net.norvemex.mescomptes.ui.view.LoadingButton

/**
 * Implements ShareScreen so the share controller can be attached to this activity while it is
 * started.
 */
@Tag(name = "transfer_success")
class BetterTransferStep3Activity : BaseActivity(), ShareScreen {

    /**
     * Receives this activity in onStart and null in onStop, so it only holds the screen while the
     * activity is visible.
     */
    @Inject
    lateinit var viewDecorator: s0.r.a.a<ShareScreen>

    /**
     * Supplies isPermanent, isInternational, the beneficiary, currency and fee option that decide
     * which views and tracking values onShowDetails uses.
     */
    @Inject
    lateinit var presenter: TransferConfirmationPresenter

    @Inject
    lateinit var shareController: ShareController

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, BetterTransferStep3Activity::class.java)
        }
    }

    /**
     * Both the back key and the finish button end up here.
     */
    override fun onBackPressed() {
        // Removes the transfer component that onCreate looked up, so the store no longer holds it
        // after this screen closes.
        MainDependencies.instance.appComponent.componentStore()
                .components
                .remove(TransferComponent::class.java)
        this.analyticsNavigator.record(UsageRecorder.Event.NEW_TRANSFER)
        // HomeActivity is started with the transfer section and an empty destination from inside
        // the closeThen block.
        closeThen {
            startActivity(HomeActivity.newIntent(this, HomeSection.TRANSFER, TransferDestination.of(null)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (MainDependencies.instance.appComponent.componentStore().get(TransferComponent::class.java) as TransferComponent)
                .confirmationComponent()
                .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_step3)
        (findViewById<View>(R.id.button_finish) as LoadingButton).setOnClickListener {
            // The button shows a loading state and then takes the same exit path as the back key.
            this.analyticsNavigator.record(UsageRecorder.Event.TERMINATE)
            (findViewById<View>(R.id.button_finish) as LoadingButton).showLoading()
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        (findViewById<View>(R.id.button_finish) as LoadingButton).hideLoading()
        this.viewDecorator.a(this)
        this.shareController.attach(this)
        // Starts the presenter only after the decorator and share controller already hold this
        // activity.
        this.presenter.start()
    }

    override fun onStop() {
        // Releases the references taken in onStart, in the reverse order.
        this.shareController.viewHolder.set(null)
        this.viewDecorator.a(null)
        super.onStop()
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. The fee row is first set from showFee(),
     * but for a permanent transfer the next lines hide it anyway.
     */
    override fun onShowDetails(savingViewModel: SavingViewModel) {
        (findViewById<View>(R.id.feeLayout) as LinearLayout).setVisibility(if (savingViewModel.showFee()) 0 else 8)
        if (this.presenter.isPermanent) {
            (findViewById<View>(R.id.feeLayout) as LinearLayout).setVisibility(8)
            (findViewById<View>(R.id.transferDateLayout) as LinearLayout).setVisibility(8)
            (findViewById<View>(R.id.button_share) as Button).setVisibility(8)
        } else {
            (findViewById<View>(R.id.nextDateLayout) as LinearLayout).setVisibility(8)
            (findViewById<View>(R.id.periodicityLayout) as LinearLayout).setVisibility(8)
            (findViewById<View>(R.id.lastDateLayout) as LinearLayout).setVisibility(8)
        }
        // Permanent transfers fill the next date, periodicity and last term. One-off transfers
        // fill the execution date and fee fields instead.
        if (this.presenter.isPermanent) {
            (findViewById<View>(R.id.screen_title) as TextView).setText(R.string.transfer_step3_permanent_confirmation_message)
            (findViewById<View>(R.id.textviewSaveDate) as TextView).setText(savingViewModel.save_date())
            (findViewById<View>(R.id.textviewBankReference) as TextView).setText(savingViewModel.bankReference())
            (findViewById<View>(R.id.transferStep3NextDate) as TextView).setText(savingViewModel.next_date())
            (findViewById<View>(R.id.transferStep3Periodicity) as TextView).setText(savingViewModel.periodicity())
            (findViewById<View>(R.id.transferStep3LastTerm) as TextView).setText(savingViewModel.last_term())
            (findViewById<View>(R.id.textviewReason) as TextView).setText(savingViewModel.reason())
        } else {
            (findViewById<View>(R.id.screen_title) as TextView).setText(R.string.transfer_step3_confirmation_message)
            (findViewById<View>(R.id.textviewSaveDate) as TextView).setText(savingViewModel.save_date())
            (findViewById<View>(R.id.textviewExecutionDate) as TextView).setText(savingViewModel.getExecutionDate())
            (findViewById<View>(R.id.textviewReason) as TextView).setText(savingViewModel.reason())
            (findViewById<View>(R.id.textviewBankReference) as TextView).setText(savingViewModel.bankReference())
            (findViewById<View>(R.id.textviewFeeType) as TextView).setText(savingViewModel.getFeeType())
            (findViewById<View>(R.id.textviewFeeAmount) as TextView).setText(savingViewModel.getFeeAmount())
            // The fee amount's visibility is only changed while FULL_TRANSFER is enabled.
            // Otherwise it keeps its layout default. For example, a blank amount hides it.
            if (this.featureFlipper.isEnabled(Feature.FULL_TRANSFER)) {
                if (!savingViewModel.getFeeAmount().isNullOrBlank()) {
                    (findViewById<View>(R.id.textviewFeeAmount) as TextView).setVisibility(0)
                } else {
                    (findViewById<View>(R.id.textviewFeeAmount) as TextView).setVisibility(8)
                }
            }
            (findViewById<View>(R.id.button_share) as Button).setVisibility(if (savingViewModel.hideShare()) 8 else 0)
        }
        (findViewById<View>(R.id.textviewSum) as TextView).setText(savingViewModel.amount())
        // Hides the subtitle view when the view model gives no subtitle.
        TextViewUtils.setTextOrGone((findViewById<View>(R.id.transferSubtitleTextView) as TextView), savingViewModel.subtitle())
        // The share controller gets the amount, save date and reason. hideShare() also hides the
        // controller's own share button, on top of button_share above.
        this.shareController.bind(savingViewModel.amount(), savingViewModel.save_date(), savingViewModel.reason())
        if (savingViewModel.hideShare()) {
            this.shareController.shareButton().setVisibility(8)
        }
        val tracker = tracker()
        tracker.setVariable("Form.end", "1")
        val str1: String = if (this.presenter.isInternational) {
            "International"
        } else {
            "National"
        }
        tracker.setVariable("Virement.type", str1)
        tracker.setVariable("Virement.benef", this.presenter.virementBenef)
        val str2: String = if (this.presenter.isPermanent) {
            "permanent"
        } else {
            "unitaire"
        }
        tracker.setVariable("Virement.statut", str2)
        // Currency and fee labels are only tracked for international transfers. For example, a
        // SHARED fee option records "Partage".
        if (this.presenter.isInternational) {
            val currencyTracker = tracker()
            currencyTracker.setVariable("Virement.devise", this.presenter.transferCurrency)
            val justificationCode: TransferFeeOption? = this.presenter.feeOption
            when (justificationCode) {
                // A null fee option on an international transfer throws here, so the page view
                // below is not sent.
                null -> throw NoWhenBranchMatchedException()
                TransferFeeOption.ON_ME -> currencyTracker.setVariable("Virement.frais", "A ma charge")
                TransferFeeOption.SHARED -> currencyTracker.setVariable("Virement.frais", "Partage")
                // NO_FEE and ON_OTHER share one label.
                TransferFeeOption.NO_FEE, TransferFeeOption.ON_OTHER -> currencyTracker.setVariable("Virement.frais", "Charge du beneficiare")
            }
        }
        // The page view is sent under the "Virements" content with chapter "Faire un virement" /
        // "Etape 3".
        val contentScope = tracker().forContent("Virements")
        contentScope.pageView("Virements/nouveau virement/etape 3 confirmation", TrackingChapter("Faire un virement", "Etape 3"))
            .send()
        this.analyticsNavigator.record(UsageRecorder.Event.TRANSFER)
        // The transfer date is only stored once editor.apply() is called.
        val editor = this.analyticsNavigator.edit()
        editor.markDate(UsageRecorder.Key.DATE_TRANSFER)
        editor.apply()
    }
}
