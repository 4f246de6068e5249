/*
 * Defines one method for injecting dependencies into an Af90ScaRequiredAddPhoneNumberActivity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber

interface AddPhoneNumberInjector {
    fun inject(activity: Af90ScaRequiredAddPhoneNumberActivity)
}
