package fr.lorveto.pin_digitized.warning.presentation

//region Error UI State
sealed interface WarningErrorState {
    /**
     * The digitized pin view is loading.
     */
    object Loading : WarningErrorState

    /**
     * The pin access is blocked.
     */
    object Blocked : WarningErrorState

    /**
     * The pin access is locked.
     */
    object Locked : WarningErrorState

    /**
     * The pin access error is hidden.
     */
    object Hidden : WarningErrorState

    /**
     * The SMS code entered is incorrect.
     */
    data class SmsCodeError(
        val messageId: Int,
    ) : WarningErrorState

    /**
     * The OTP entered is incorrect.
     */
    data class WrongOtpError(
        val messageId: Int,
        val remainingAttempts: String
    ) : WarningErrorState
}
//endregion
