/*
 * Maps each interactor outcome to exactly one FollowupView call and adds no logic. The clear
 * methods call the view's hide methods, and finishEditing closes the view.
 */
package fr.lorveto.smartcontestation.configuration.followup.infrastructure

class FollowupPresenter(val view: FollowupView) {
    fun showDefaultContact(defaultUserContact: FollowupContact) {
        view.showDefaultContact(defaultUserContact)
    }

    fun showContacts() {
        view.showContacts()
    }

    fun showInvalidEmail() {
        view.showInvalidEmail()
    }

    fun clearEmailError() {
        view.hideEmailError()
    }

    fun showInvalidPhone() {
        view.showInvalidPhone()
    }

    fun showForeignPhoneError() {
        view.showForeignPhoneError()
    }

    fun clearPhoneError() {
        view.hidePhoneError()
    }

    fun finishEditing() {
        view.closeView()
    }


}
