/*
 * Dagger-style injection target for the phone number confirmation screen.
 */
package net.norvemex.mescomptes.phonenumber

interface PhoneNumberInjector {

    fun inject(activity: PhoneNumberConfirmationActivity)
}
