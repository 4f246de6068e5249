/*
 * Declares how callers fetch the sender email as a plain String.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender

import fr.lorveto.comptes.repository.exception.RepositoryException

interface SenderEmailRepository {
    @Throws(RepositoryException::class)
    fun fetchSenderEmail(): String
}
