package fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived

sealed class CallAvailabilityState {
    /**
     * Initial value until loadCallAvailability completes.
     */
    object Unknown : CallAvailabilityState()

    /**
     * Inhibited, e.g. because the account is on French country phone code
     */
    object Unavailable : CallAvailabilityState()

    /**
     * Only produced when the number exists, is not on code 33, and the OTP_VOCAL flag is not
     * hidden.
     */
    data class CallVisible(
        val available: Boolean,
    ) : CallAvailabilityState()
}
