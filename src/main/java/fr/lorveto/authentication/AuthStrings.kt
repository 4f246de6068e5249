package fr.lorveto.authentication

import net.norvemex.mescomptes.R

/**
 * The string resources of the strong authentication screens, by the names their presenters use.
 */
object AuthStrings {
    val validateOnOtherDevice = R.string.auth_validate_on_other_device
    val otpSmsSecondContent = R.string.auth_otp_sms_second_content
    val activationCodeIncorrect = R.string.auth_activation_code_incorrect
    val activationCodeBlocked = R.string.auth_activation_code_blocked
    val phoneNumberInvalidFrance = R.string.auth_phone_number_invalid_france
    val phoneNumberInvalidInter = R.string.auth_phone_number_invalid_inter
    val retryMessage = R.string.auth_retry_message
}
