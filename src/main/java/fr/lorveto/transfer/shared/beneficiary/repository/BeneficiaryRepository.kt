/*
 * Contract for loading the user's transfer beneficiaries and clearing their cache. It is met by
 * both repositories that BeneficiaryModule chooses between.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

interface BeneficiaryRepository {

    @Throws(NetworkException::class, SessionStore.SessionException::class)
    fun loadBeneficiaries(): UserTransferBeneficiaries

    fun clearCache()
}
