/*
 * Declares the call that sends an instant transfer configuration and returns an Int, raising
 * RepositoryException on failure.
 */
package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.comptes.repository.exception.RepositoryException

interface AdhesionRMCTInstantTransferRepository {

    /**
     * Activate/Deactivate instant transfer on transfer settings.
     */
    @Throws(RepositoryException::class)
    fun adhesionRMCTInstantTransfer(adhesionRMCTInstantTransferConfiguration: AdhesionRMCTInstantTransferConfiguration): Int
}
