package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber

/**
 * The confirm phone number screen's component (declared nowhere; written from its implementation
 * DaggerConfirmPhoneNumberComponent and its caller StrongAuthenticationConfirmPhoneNumberActivity).
 */
interface ConfirmPhoneNumberComponent {
    fun attachTo(activity: StrongAuthenticationConfirmPhoneNumberActivity)
}
