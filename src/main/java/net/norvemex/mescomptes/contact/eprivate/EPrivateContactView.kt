/*
 * Screen actions the presenter drives: an error, a temporary message, or the contact list.
 */
package net.norvemex.mescomptes.contact.eprivate

import fr.lorveto.shared.error.ErrorDisplayModel

interface EPrivateContactView {

    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showTemporaryMessage()
    fun showContacts()

}
