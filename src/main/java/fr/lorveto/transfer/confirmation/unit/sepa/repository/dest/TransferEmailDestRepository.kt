/*
 * Declares how callers fetch both destination email values, returned together as one EmailGroup.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.dest

import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.transfer.confirmation.domain.EmailGroup

interface TransferEmailDestRepository {
    @Throws(RepositoryException::class)
    fun getEmailDests(): EmailGroup
}
