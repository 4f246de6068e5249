/*
 * Shows the detail of one check deposit and lets the user cancel it. onCreate builds the screen's
 * component, injects the presenters, registers the component with the scope manager and reads the
 * account and deposit ids from the intent. onStart hands this activity to both injected view
 * holders and asks the detail presenter to load the deposit. The view callbacks below then toggle
 * the status banners, fill in the fields and switch the view flipper between loading and content.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.checkscan.deposit.CheckDepositDetailViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositCancellationViewModel
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositPresenter
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositView
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailPresenter
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailView
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import kotlin.properties.Delegates
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkscan.deposit.detail.checks.CheckScanDepositChecksListActivity
import net.norvemex.mescomptes.databinding.CheckScanDepositDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanDepositDetailActivity : GreenActivity(), DepositDetailView, CancelDepositView {

    /**
     * Assigned from the intent in onCreate; as with any Delegates.notNull property, reading it
     * before then throws IllegalStateException.
     */
    private var accountId: String by Delegates.notNull()

    /**
     * Stays 0 until onCreate reads the extra, and is later used for loading, cancelling and
     * opening the checks list.
     */
    private var depositId: Int = 0

    @Inject
    lateinit var depositDetailPresenter: DepositDetailPresenter

    /**
     * Receives this activity in onStart and null in onStop, so the detail view is reachable
     * through it only while the screen is started.
     */
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<DepositDetailView>

    @Inject
    lateinit var cancelDepositPresenter: CancelDepositPresenter

    /**
     * Follows the same start/stop pairing as decorator, but for the cancellation view callbacks.
     */
    @Inject
    lateinit var cancelDepositViewDecorator: com.elnovex.executordecorator.ValueHolder<CancelDepositView>

    @Inject
    lateinit var scopeManager: ScopeManager

    /**
     * Kept so that the instance which injected this activity is also the one registered with the
     * scope manager.
     */
    private lateinit var checkScanDepositDetailComponent: CheckScanDepositDetailComponent

    private lateinit var binding: CheckScanDepositDetailBinding

    /**
     * Injection and reading the extras happen before super.onCreate, so anything the base class
     * runs during its own onCreate already sees the injected fields and ids.
     */
    override fun onCreate(bundle: Bundle?) {
        checkScanDepositDetailComponent = CheckScanDepositDetailComponents.builder()
                .apply { mainComponent = AppComponentHolder.component }
                .build()
        checkScanDepositDetailComponent.inject(this)

        // The component is registered under its interface class until onDestroy disposes of it, so
        // lookups by that key in the meantime get this component, including its checks and images
        // subcomponents.
        scopeManager.putComponent(CheckScanDepositDetailComponent::class.java, checkScanDepositDetailComponent)

        // Both extras are written by createIntent in the companion object.
        depositId = intent.requireIntExtra(EXTRA_DEPOSIT_ID)
        accountId = intent.requireStringExtra(EXTRA_DEBIT_ACCOUNT_ID)
        super.onCreate(bundle)

        binding = CheckScanDepositDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.appBar.toolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with putComponent in onCreate and removes the same class key.
        scopeManager.disposeComponent(CheckScanDepositDetailComponent::class.java)
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
        cancelDepositViewDecorator.setValue(this)
        // This runs on every start, so coming back to the screen reloads the deposit detail.
        depositDetailPresenter.loadDetail(accountId, depositId)
    }

    override fun onStop() {
        // Both holders are cleared before super.onStop, which detaches the activity from them
        // while it is stopped.
        decorator.setValue(null)
        cancelDepositViewDecorator.setValue(null)
        super.onStop()
    }

    /**
     * Cancellation went through, so the screen closes.
     */
    override fun onDepositCancelled() {
        finish()
    }

    /**
     * Reuses the cancellation banner with partial-reception text, while hiding the warning banner
     * and the cancellation date row.
     */
    override fun showPartiallyReceived() {
        binding.checkScanDetail.checkScanDetailContent.statusCancelView.visibility = View.VISIBLE
        binding.checkScanDetail.checkScanDetailContent.statusWarningView.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.statusCancelText.text = resources.getString(R.string.checkscan_detail_partially_received)
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateLinearLayout.visibility = View.GONE
    }

    override fun resetStatusInfo() {
        // Makes the status row open the checks list for this deposit, and shows the chevron that
        // marks it as tappable.
        binding.checkScanDetail.checkScanDetailContent.clickableStatusContainerLinearLayout.setOnClickListener { openChecksList() }
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailStatusChevron.visibility = View.VISIBLE
    }

    /**
     * The warning banner carries the postal address, and the cancellation banner and date row are
     * hidden.
     */
    override fun showNotReceivedReason(postalAddress: String) {
        binding.checkScanDetail.checkScanDetailContent.statusWarningView.visibility = View.VISIBLE
        binding.checkScanDetail.checkScanDetailContent.statusCancelView.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateLinearLayout.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.depositAddressTextView.text = postalAddress
    }

    override fun showCancellationInfo(cancellationViewModel: CheckScanDepositCancellationViewModel) {
        binding.checkScanDetail.checkScanDetailContent.statusCancelView.visibility = View.VISIBLE
        binding.checkScanDetail.checkScanDetailContent.statusWarningView.visibility = View.GONE

        binding.checkScanDetail.checkScanDetailContent.statusCancelText.text = cancellationViewModel.cancellationText
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateTextView.text = cancellationViewModel.cancellationDate
        // Unlike showPartiallyReceived, this state shows the date row filled with the cancellation
        // date.
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateLinearLayout.visibility = View.VISIBLE
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
        // Also stops the cancel button spinner started in onCancelConfirmed, so an error ends the
        // loading state of a cancellation attempt.
        binding.checkScanDetail.checkScanDetailContent.cancelDepositButton.stopLoading()
    }

    override fun showNotReceived() {
        // This is the only place the cancel button is made visible, and its click opens the
        // confirmation popup instead of cancelling straight away.
        binding.checkScanDetail.checkScanDetailContent.cancelDepositButton.visibility = View.VISIBLE
        binding.checkScanDetail.checkScanDetailContent.cancelDepositButton.setOnClickListener { showCancelPopup() }
        trackPage("RIB et documents", "RIB et documents/cheques/historique des depots/detail de remise/pop in confirmation annulation")
    }

    override fun setDepositCountVisibility(visible: Int) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, and it is
        // applied unchanged to the page indicator.
        binding.checkScanDetail.checkScanDetailContent.circlePageIndicatorView.visibility = visible
    }

    override fun showAgencyDeposit() {
        // Agency deposits hide every status panel, including the reception date row.
        binding.checkScanDetail.checkScanDetailContent.statusWarningView.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.statusCancelView.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateLinearLayout.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailReceptionDateView.visibility = View.GONE
    }

    override fun showDepositDetail(buildCheckDepositViewModel: CheckDepositDetailViewModel) {
        // Child 0 is the content, and showLoading switches the flipper to child 1.
        binding.viewFlipper.displayedChild = 0
        title = buildCheckDepositViewModel.activityTitle

        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailAccountNameTextView.text = buildCheckDepositViewModel.depositAccount.accountName
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailAccountNumberTextView.text = buildCheckDepositViewModel.depositAccount.accountIban
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCheckNumberTextView.text = buildCheckDepositViewModel.checksNumber
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCheckAmountTextView.text = buildCheckDepositViewModel.depositViewModel.amount

        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailStatusTextView.text = getString(buildCheckDepositViewModel.depositViewModel.statusStringRes)
        binding.checkScanDetail.checkScanDetailContent.statusIndicatorView.setBackgroundResource(buildCheckDepositViewModel.depositViewModel.statusIconRes)
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailSaveDateTextView.text = buildCheckDepositViewModel.savedDate
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailReceptionDateTextView.text = buildCheckDepositViewModel.receptionDate
        binding.checkScanDetail.checkScanDetailContent.pleaseSendUsYourCheckTextView.text = buildCheckDepositViewModel.pleaseSendUsYourCheck

        // A new pager adapter is built on each call with one page per check entry, and the
        // indicator is bound only after the adapter is set.
        binding.checkScanDetail.checkScanDetailContent.checkscanDetailDepositImageViewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        binding.checkScanDetail.checkScanDetailContent.checkscanDetailDepositImageViewPager.adapter = CheckScanDepositChecksPagerAdapter(buildCheckDepositViewModel.depositViewModel.idDeposit, buildCheckDepositViewModel.checksViewModel, supportFragmentManager)
        binding.checkScanDetail.checkScanDetailContent.circlePageIndicatorView.setViewPager(binding.checkScanDetail.checkScanDetailContent.checkscanDetailDepositImageViewPager)

        // The status parameter is added before trackScreen is called for this screen.
        analyticsWrapper
                .addParam("Statut.remise", buildCheckDepositViewModel.depositViewModel.analyticsStatus)

        trackScreen("RIB et documents", "RIB et documents/cheques/historique des depots/detail de remise")
    }

    override fun showReceived() {
        // Leaves the cancellation banner as it is and hides only the warning banner and the
        // cancellation date row.
        binding.checkScanDetail.checkScanDetailContent.statusWarningView.visibility = View.GONE
        binding.checkScanDetail.checkScanDetailContent.checkScanDepositDetailCancellationDateLinearLayout.visibility = View.GONE
    }

    override fun showLoading() {
        binding.viewFlipper.displayedChild = 1
    }

    private fun showCancelPopup() {
        // Yes confirms the cancellation and No only dismisses the dialog, so nothing is cancelled
        // until Yes is tapped.
        AlertDialog.Builder(this)
                .setTitle(R.string.checkscan_cancel_popup_title)
                .setMessage(R.string.checkscan_cancel_popup_message)
                .setPositiveButton(R.string.common_yes) { dialog, which -> onCancelConfirmed(dialog, which) }
                .setNegativeButton(R.string.common_no) { dialog, which -> dismissDialog(dialog, which) }
                .show()
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // The spinner stays on until onDepositCancelled finishes the activity or showError stops
        // it.
        binding.checkScanDetail.checkScanDetailContent.cancelDepositButton.startLoading()

        cancelDepositPresenter.cancelDeposit(depositId)
        trackButton("Confirmation annulation depot")
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openChecksList() {
        // Passes only the deposit id; the account id is not forwarded to the checks list.
        startActivity(CheckScanDepositChecksListActivity.createIntent(this, depositId))
    }

    companion object {

        /**
         * The intent extra keys are shared by createIntent and onCreate.
         */
        private const val EXTRA_DEBIT_ACCOUNT_ID = "EXTRA_DEBIT_ACCOUNT_ID"

        private const val EXTRA_DEPOSIT_ID = "EXTRA_DEPOSIT_ID"

        /**
         *
         * @param context A context
         * @param accountId debit account selected for the deposit
         * @param depositId the deposit ID
         * @return An intent to start [CheckScanDepositDetailActivity] activity
         */
        @JvmStatic
        fun createIntent(context: Context, accountId: String, depositId: Int): Intent {
            // Sets both extras that onCreate reads through the require helpers.
            return Intent(context, CheckScanDepositDetailActivity::class.java)
                    .putExtra(EXTRA_DEBIT_ACCOUNT_ID, accountId)
                    .putExtra(EXTRA_DEPOSIT_ID, depositId)
        }
    }
}
