package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import androidx.annotation.StringRes
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * UI view for international transfer confirmation (the methods that its screen,
 * UnitInternationalTransferConfirmationActivity, implements).
 */
interface TransferConfirmationView {

    /**
     * Displays the international transfer confirmation details.
     */
    fun displayTransferConfirmationData(transferDetails: UnitInternationalTransferDetailsViewModel)

    /**
     * The transfer went through: opens the summary.
     */
    fun displaySummary()

    /**
     * The transfer went through after an expired security check: opens the summary with its warning.
     */
    fun displaySummaryWithWarning()

    fun displaySmsAuthentication(idTransactionSMS: String)

    fun displayRemoteStrongAuthenticationWithKeyPass(deviceName: String)

    fun displayLocalStrongAuthenticationWithKeypass(transactionId: String)

    /**
     * Shows a technical error; dismissing it leaves the screen.
     */
    fun displayTechnicalError()

    fun displayNoFees()

    /**
     * Asks the user to confirm a transfer over a ceiling; messageResId is the text to show.
     */
    fun displaySecurityCheckPopUp(@StringRes messageResId: Int)

    fun displayError(errorDisplayModel: ErrorDisplayModel)

    fun displayNoExchangeRate()

    fun displayWarning()

    fun displayEstimatedReceiptDate(estimatedDate: String)
}
