/*
 * Contract for deleting a beneficiary by its API id.
 */
package fr.lorveto.transfer.beneficiary.list.repository

import fr.lorveto.shared.network.exception.NetworkException

interface DeleteBeneficiaryRepository {
    @Throws(NetworkException::class)
    fun deleteBeneficiary(apiId: String)
}
