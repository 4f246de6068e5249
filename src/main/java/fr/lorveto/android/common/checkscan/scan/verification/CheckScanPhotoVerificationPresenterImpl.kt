package fr.lorveto.android.common.checkscan.scan.verification

import android.util.Log
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.DepositAmountStatus
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal

/**
 * Implementation of [CheckScanPhotoVerificationPresenter].
 */
class CheckScanPhotoVerificationPresenterImpl(private val interactor: CheckScanVerificationInteractor, private val view: CheckScanPhotoVerificationView, private val currencyFormatter: CurrencyFormatter, private val errorPresenter: ErrorProvider, private val checkScanDynamicLabelsInteractor: CheckScanLabelInteractor) : CheckScanPhotoVerificationPresenter {
    /**
     * Start the deposit flow by clearing out the previous deposits from the store.
     */
    override fun start() {
        try {
            // Starting a new flow empties the stored checks, so counts and the last check only
            // reflect this session.
            interactor.clearChecks()
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        }

    }
    /**
     * Called when the user took a photo of a deposit.
     */
    override fun onPhotoCaptured(depositPhotoPath: String) {
        try {
            // The photo is recognised first. A network failure stops everything, so nothing is
            // saved and no navigation happens.
            val checkRecognition = this.interactor.loadDepositPhoto(depositPhotoPath)
            val checkRecognitionAmount = checkRecognition.amountCaptured

            // This also saves the check to the session, so a later cancelDeposit removes this one.
            val depositCapturedViewModel = this.toViewModel(checkRecognition)
            view.navigateTo(checkScanDynamicLabelsInteractor.translateLabel("app.sdc.verification"))
            when {
                // An exact 0.0 is treated as an unrecognised amount and shown through its own
                // path.
                checkRecognitionAmount == 0.0 -> view.showZeroAmountDeposit(depositCapturedViewModel)
                // Amounts over 1,000,000 are displayed as 999,999.99, but the saved check keeps
                // the original amount.
                checkRecognitionAmount > 1000000.0 -> {
                    depositCapturedViewModel.amountCaptured = this.currencyFormatter.formatCurrency(BigDecimal.valueOf(999999.99))
                    view.showDepositCaptured(depositCapturedViewModel)
                }
                else -> view.showDepositCaptured(depositCapturedViewModel)
            }

        } catch (e: BnpNetworkException) {
            this.view.showError(errorPresenter.toError(e))
        }

    }
    /**
     * Check how many deposits there are to display the proper amount message.
     */
    override fun checkDepositCount() {
        try {
            // The count already includes the check just added, so more than one means a follow-up
            // check.
            if (this.interactor.getCheckCount() > 1) {
                view.showMultipleDepositsPrompt()
            } else {
                view.showSingleDepositPrompt()
            }
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        }

    }
    /**
     * Cancel the last deposit.
     */
    override fun cancelDeposit() {
        try {
            this.interactor.removeLastCheck()
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        }

    }
    /**
     * Validate the amount of the deposit to make sure it's in the proper limits.
     *
     * @param amount The amount of the deposit
     */
    override fun validateAmount(amount: String) {
        // The interactor receives the stripped number, while showAmountAccepted receives the text
        // as the user entered it.
        val numericAmount = this.currencyFormatter.stripToNumeric(amount)
        // A malformed amount is logged and reported as an invalid amount
        val value = try {
            this.interactor.validateAmount(numericAmount)
        } catch (e: NumberFormatException) {
            Log.e(TAG, e.message.toString())
            view.showMessage(StringResources.invalidAmountTitle, StringResources.invalidAmountMessage)
            return
        }

        // The interactor result is a status code mapped to DepositAmountStatus, and only OK stores
        // the amount.
        val status = DepositAmountStatus.fromStatusCode(value)
        if (status == DepositAmountStatus.DEPOSIT_AMOUNT_OK) {
            try {
                this.interactor.setLastCheckAmount(numericAmount)
                this.view.showAmountAccepted(amount)
            } catch (e: SessionStore.SessionException) {
                this.view.showError(this.errorPresenter.toError(e))
            }

        } else if (status == DepositAmountStatus.DEPOSIT_AMOUNT_MAX_REACHED) {
            try {
                if (this.interactor.getCheckCount() > 1) {
                    this.view.showMaxDepositsReached()
                } else {
                    this.view.showMaxDepositReached()
                }
            } catch (e: SessionStore.SessionException) {
                this.view.showError(this.errorPresenter.toError(e))
            }
        } else if (status == DepositAmountStatus.DEPOSIT_AMOUNT_INVALID_OR_ZERO && numericAmount.toDouble() == 0.0) {
            view.showMessage(StringResources.amountNotRecognizedTitle, StringResources.amountNotRecognizedMessage)
        } else {
            view.showMessage(StringResources.invalidAmountTitle, StringResources.invalidAmountMessage)
        }
    }
    /**
     * Create a view model from a check recognition result.
     *
     * @param checkRecognition The result of the check recognition.
     * @return The view model.
     */
    private fun toViewModel(checkRecognition: DepositCaptured): DepositCapturedViewModel {
        // Saving is a side effect of building the view model. A session failure shows an error,
        // yet the model is still returned and navigation goes ahead.
        this.saveDeposit(checkRecognition)
        return DepositCapturedViewModel(checkRecognition.checkImagePath, this.currencyFormatter.formatCurrency(BigDecimal.valueOf(checkRecognition.amountCaptured)), checkRecognition.statusCode, checkRecognition.cmc7)
    }
    /**
     * Save a deposit in the session.
     * @param checkRecognition the captured deposit to save.
     */
    private fun saveDeposit(checkRecognition: DepositCaptured) {
        try {
            this.interactor.addCheck(checkRecognition)
        } catch (e: SessionStore.SessionException) {
            this.view.showError(this.errorPresenter.toError(e))
        }

    }
    /**
     * Constants and logging tag of the presenter.
     */
    companion object {
        private const val MAX_DEPOSITS = 8
        private val TAG = CheckScanPhotoVerificationPresenterImpl::class.java.simpleName
    }
}
