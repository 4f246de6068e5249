/*
 * Defines one method for injecting dependencies into an Af90ScaRequiredConfirmPhoneNumberActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber

interface ConfirmPhoneNumberInjector {
    fun inject(activity: Af90ScaRequiredConfirmPhoneNumberActivity)
}
