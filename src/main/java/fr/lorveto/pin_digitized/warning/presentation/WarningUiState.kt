package fr.lorveto.pin_digitized.warning.presentation

//region Warning UI State
sealed interface WarningUiState {

    /**
     * The action is empty.
     */
    object Empty : WarningUiState

    /**
     * A request is in progress.
     */
    object Sent : WarningUiState

    /**
     * The digitized pin view is initialized.
     */
    object Initial : WarningUiState

    /**
     * The digitized pin SMS is sent to the tablet.
     */
    data class DigitizedPinSMSTabletUiState(
        val phoneNumber: String,
        ) : WarningUiState

    /**
     * The digitized pin KeyPass is submitted.
     */
    object Submitting : WarningUiState

    /**
     * The digitized pin KeyPass is requested to scan.
     */
    data class DigitizedPinKeyPassUiState(
        val transactionId: String,
    ) : WarningUiState

    /**
     * The digitized pin KeyPass is scanned.
     */
    object Verifying : WarningUiState

    /**
     * The digitized pin KeyPass is completed.
     */
    object Completed : WarningUiState

    /**
     * The digitized pin KeyPass failed.
     */
    data class DigitizedPinKeyPassErrorUiState(
        val messageId: Int,
    ) : WarningUiState
}
//endregion
