/*
 * A callback that reports when a phone number has been added, passing the fragment or null.
 */
package net.norvemex.mescomptes.phonenumber.adding

interface PhoneNumberAddingCallback {

    fun onPhoneNumberAdded(phoneNumberAddingFragment: PhoneNumberAddingFragment?)
}
