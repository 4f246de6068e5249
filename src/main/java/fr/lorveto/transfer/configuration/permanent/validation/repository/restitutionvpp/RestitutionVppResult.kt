package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransferInformation

/**
 * Outcome of restoring a permanent transfer, mirroring the other result types of this package.
 */
sealed class RestitutionVppResult {
    /**
     * The response is successful, return the transfer information
     */
    data class Success(val permanentTransferInformation: PermanentTransferInformation) : RestitutionVppResult()

    /**
     * A business error was received from the server, a server error code will be provided.
     */
    data class FailureWithError(val errorCode: String) : RestitutionVppResult()

    /**
     * No transfer information could be provided.
     */
    object Empty : RestitutionVppResult()
}
