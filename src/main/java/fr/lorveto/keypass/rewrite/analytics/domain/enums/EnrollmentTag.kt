/*
 * Enrollment screens and user actions that AnalyticsInteractor maps to screen, button or form
 * tracking.
 */
package fr.lorveto.keypass.rewrite.analytics.domain.enums

enum class EnrollmentTag {
    MOVING_CD_SCREEN,
    SMS_NOT_RECEIVED_SCREEN,
    SMS_NOT_RECEIVED_ACTION_SMS,
    SMS_NOT_RECEIVED_ACTION_CALL,
    VOCAL_OTP_SCREEN,
    VOCAL_OTP_ERROR_SCREEN,
    VOCAL_OTP_ERROR_ACTION_SMS,
    INSTALL_SCREEN,
    CONFIRMATION
}
