/*
 * Declares the call that sends an international transfer configuration and returns an Int; @Throws
 * makes RepositoryException visible to Java callers.
 */
package fr.lorveto.bellaren.network.model.bnp.settingstransfer

import fr.lorveto.comptes.repository.exception.RepositoryException

interface AdhesionRMCTInternationalTransferRepository {

    /**
     * Activate/Deactivate international transfer on transfer settings.
     */
    @Throws(RepositoryException::class)
    fun adhesionRMCT(adhesionRMCTInternationalTransferConfiguration: AdhesionRMCTInternationalTransferConfiguration): Int
}
