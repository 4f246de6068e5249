package fr.lorveto.pin_degitalise

import androidx.annotation.StringRes
import net.norvemex.mescomptes.R

/**
 * The message ids of the digitized pin flow's errors (declared nowhere; written from the view models of
 * fr.lorveto.pin_digitized that read them: SMS code check, key pass waiting, warning). The texts are in
 * values/strings_authentication_anr.xml.
 */
object DigitizedPinMessages {
    // SMS code check (DigitizedPinSmsViewModel)
    @StringRes val SERVICE_UNAVAILABLE: Int = R.string.digitized_pin_error_service_unavailable
    @StringRes val SESSION_EXPIRED: Int = R.string.digitized_pin_error_session_expired
    // formatted with the remaining attempts
    @StringRes val WRONG_OTP_LAST_ATTEMPT: Int = R.string.digitized_pin_error_wrong_otp_last_attempt
    @StringRes val WRONG_OTP: Int = R.string.digitized_pin_error_wrong_otp

    // key pass validation, waiting screen (DigitizedPinWaitingStatusViewModel)
    @StringRes val blockedError: Int = R.string.digitized_pin_error_keypass_blocked
    @StringRes val expiredError: Int = R.string.digitized_pin_error_keypass_expired
    @StringRes val revokedError: Int = R.string.digitized_pin_error_keypass_revoked
    @StringRes val genericError: Int = R.string.common_ws_generic_error_message_fallback

    // key pass validation, warning screen (DigitizedPinWarningViewModel)
    @StringRes val blockedErrorMessageId: Int = blockedError
    @StringRes val expiredErrorMessageId: Int = expiredError
    @StringRes val revokedErrorMessageId: Int = revokedError
}
