/*
 * Closes the phone code dropdown by writing false into the shared expanded state; invoke and
 * dismiss do the same.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.v0

class DismissDropdownAction(val dropdownExpanded: v0<Boolean>) : () -> Unit {

    fun dismiss() {
        PhoneNumberScreenComposables.setDropdownExpanded(dropdownExpanded, false)
    }

    override fun invoke() {
        dismiss()
    }
}
