/*
 * The screen contract the presenter drives: contact display, email and phone error display, and
 * closing.
 */
package fr.lorveto.smartcontestation.configuration.followup.infrastructure

interface FollowupView {
    fun showContacts()
    fun showInvalidEmail()
    fun hideEmailError()
    fun showInvalidPhone()
    fun hidePhoneError()
    fun showForeignPhoneError()
    fun closeView()
    fun showDefaultContact(defaultUserContact: FollowupContact)
}
