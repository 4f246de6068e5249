package fr.lorveto.transfer.beneficiary.list.repository

import fr.lorveto.shared.network.exception.ServiceException

/**
 * Deletes one beneficiary by its API id; failures surface as ServiceException.
 */
interface DeleteBeneficiaryRepository {
    @Throws(ServiceException::class)
    fun deleteBeneficiary(apiId: String)
}
