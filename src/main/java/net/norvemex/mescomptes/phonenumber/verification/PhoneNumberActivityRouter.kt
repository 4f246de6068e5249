/*
 * Declares one routing method per activity type: PhoneNumberRouterActivity, PhoneNumberNewActivity
 * and StrongAuthenticationPhoneNumberNewActivity. None of the methods returns a value.
 */
package net.norvemex.mescomptes.phonenumber.verification

import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity

interface PhoneNumberActivityRouter {
    fun routeToRouterActivity(activity: PhoneNumberRouterActivity)
    fun routeToNewActivity(activity: PhoneNumberNewActivity)
    fun routeToStrongAuthenticationActivity(activity: StrongAuthenticationPhoneNumberNewActivity)
}
