/*
 * Thin entry point whose refresh only asks the interactor to show the contact menu again.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

import net.norvemex.mescomptes.contact.menu.interactor.ContactMenuInteractor

class ContactMenuController internal constructor(internal val interactor: ContactMenuInteractor) {

    fun refresh() {
        interactor.showContactMenu()
    }
}
