package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber

/**
 * The AF90 confirm phone number screen's component (declared nowhere; written from its caller
 * Af90ScaRequiredConfirmPhoneNumberActivity and its implementation ConfirmPhoneNumberComponent).
 */
interface MailConfirmationDependencies {
    fun inject(activity: Af90ScaRequiredConfirmPhoneNumberActivity)
}
