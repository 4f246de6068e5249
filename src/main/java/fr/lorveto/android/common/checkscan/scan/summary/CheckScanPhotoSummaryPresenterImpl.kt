package fr.lorveto.android.common.checkscan.scan.summary

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal

/**
 * Turns interactor failures into view errors instead of letting them escape; each method catches
 * only the exception type its interactor call is expected to throw.
 */
class CheckScanPhotoSummaryPresenterImpl(private val view: CheckScanPhotoSummaryView, private val interactor: CheckScanSummaryInteractor, private val currencyFormatter: CurrencyFormatter, private val errorPresenter: ErrorProvider, private val checkScanDynamicLabelsInteractor: CheckScanLabelInteractor) : CheckScanPhotoSummaryPresenter {

    override fun start() {
        try {
            this.interactor.getChecks()
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        }
    }
    /**
     * Translate the list of [DepositCaptured] to [DepositCapturedViewModel].
     *
     * @param deposits The deposits captured.
     * @return The list of view models.
     */
    private fun toDepositViewModels(deposits: List<DepositCaptured>): MutableList<DepositCapturedViewModel> {
        // The raw amount is formatted here, so view models built by this method always hold
        // currency text, never a bare number.
        return deposits.map { (checkImagePath, amountCaptured, statusCode, cmc7) ->
            DepositCapturedViewModel(checkImagePath, currencyFormatter.formatCurrency(BigDecimal.valueOf(amountCaptured)), statusCode, cmc7)
        }.toMutableList()
    }
    /**
     * Show the amount of the first deposit formatted as currency, or a message if it is not a number.
     */
    private fun showSingleAmount(deposits: List<DepositCapturedViewModel>) {
        try {
            // Only the first deposit is used; an empty list throws IndexOutOfBoundsException,
            // which is not caught here.
            this.view.showAmountText(this.currencyFormatter.formatCurrency(BigDecimal.valueOf(deposits[0].amountCaptured.toDouble())))
        } catch (e: NumberFormatException) {
            // Reached when the unformatted amount text does not parse as a double.
            this.view.showMessage(StringResources.amountNotRecognizedTitle, StringResources.amountNotRecognizedMessage)
        }
    }
    /**
     * Show the total amount on the view.
     */
    override fun loadTotalAmount() {
        try {
            this.view.showAmount(this.interactor.getRetryDelay())
        } catch (e: BnpNetworkException) {
            this.view.showError(this.errorPresenter.toError(e))
        }
    }
    /**
     * Display the deposit info.
     *
     * @param depositCaputredViewModelList List of deposits to display
     */
    override fun displayDeposits(depositCaputredViewModelList: List<DepositCapturedViewModel>) {
        // More than one deposit is summed, and a single one is shown as it is. An empty list fails
        // on the [0] access.
        if (depositCaputredViewModelList.size > 1) {
            this.showTotalAmount(depositCaputredViewModelList)
        } else if (depositCaputredViewModelList[0].amountCaptured.contains("€")) {
            this.view.showAmountText(depositCaputredViewModelList[0].amountCaptured)
        } else {
            this.showSingleAmount(depositCaputredViewModelList)
        }
    }
    /**
     * Show the captured deposits and navigate to the summary.
     */
    override fun onConfirm() {
        try {
            // Checks are rebuilt from the interactor, not from the list passed to displayDeposits.
            this.view.showDeposits(this.toDepositViewModels(this.interactor.getChecks()))
            // The destination is a translated label, so navigation depends on the label interactor
            // resolving this key.
            this.view.navigateTo(this.checkScanDynamicLabelsInteractor.translateLabel("app.sdc.recapitulatif"))
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        } catch (e: BnpNetworkException) {
            this.view.showError(this.errorPresenter.toError(e))
        }
    }
    /**
     * Show the address on the view.
     */
    override fun getAddress() {
        try {
            view.showAddress(this.interactor.getAddress())
        } catch (e: BusinessRuleException) {
            this.view.showError(this.errorPresenter.toError(e))
        }
    }
    /**
     * Show the total amount of deposit on the view.
     *
     * @param deposits The list of deposits
     */
    private fun showTotalAmount(deposits: List<DepositCapturedViewModel>) {
        // Each amount is stripped of currency formatting before parsing, e.g. "12,50 €" and "7,50
        // €" give 12.5 and 7.5. A stripped value that is not numeric throws NumberFormatException,
        // which is not caught.
        val depositAmount = deposits.map { currencyFormatter.stripToNumeric(it.amountCaptured).toDouble() }
        // Summed as double and then put through BigDecimal.valueOf, so the total can carry binary
        // rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
        val total = depositAmount.sumByDouble { it }
        this.view.showAmountText(this.currencyFormatter.formatCurrency(BigDecimal.valueOf(total)))
    }
    /**
     * Update the UI with the remaining checks available to the user
     */
    override fun updateDepositVisibility() {
        // Confirm stays enabled for any non-zero count, negative values included.
        this.view.setConfirmEnabled(interactor.getRemainingChecks() != 0)
    }
    /**
     * Constants and logging tag of the presenter.
     */
    companion object {
        private const val MAX_DEPOSITS = 8
        private val TAG = CheckScanPhotoSummaryPresenterImpl::class.java.simpleName
    }
}
