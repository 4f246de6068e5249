package net.norvemex.mescomptes.phonenumber.verification

import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity

/**
 * The phone number (ANR v2) screens' component: each route fills one screen's fields.
 */
interface PhoneNumberComponent {
    fun routeToRouterActivity(activity: PhoneNumberRouterActivity)

    fun routeToNewActivity(activity: PhoneNumberNewActivity)

    fun routeToStrongAuthenticationActivity(activity: StrongAuthenticationPhoneNumberNewActivity)
}
