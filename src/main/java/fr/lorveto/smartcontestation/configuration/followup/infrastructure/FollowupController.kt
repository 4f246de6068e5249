/*
 * Passes each screen action to FollowupInteractor unchanged and keeps no state of its own. The
 * interactor reports outcomes through the presenter, not through return values here.
 */
package fr.lorveto.smartcontestation.configuration.followup.infrastructure

import fr.lorveto.smartcontestation.configuration.followup.interactor.FollowupInteractor

class FollowupController(val interactor: FollowupInteractor) {
    fun loadDefaultEmail() {
        interactor.loadDefaultEmail()
    }

    fun loadDefaultPhone() {
        interactor.loadDefaultPhone()
    }

    fun fetchContacts() {
        interactor.fetchContacts()
    }

    fun updateContact(contact: FollowupContact) {
        interactor.updateContact(contact)
    }

    fun validateEmail(email: String) {
        interactor.validateEmail(email)
    }

    fun validatePhone(phoneNumber: String) {
        interactor.validatePhone(phoneNumber)
    }
}
