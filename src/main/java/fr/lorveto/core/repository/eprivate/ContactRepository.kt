/*
 * Declares contact creation, which reports its outcome as a Result value instead of throwing.
 */
package fr.lorveto.core.repository.eprivate

import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactRepository {

    fun createContact(
        destMail: String?,
        contactExpertType: ContactType,
        clientName: String,
        iKpiPhysical: String?,
        contactFullName: String?,
        contactId: String?
    ): Result

    /**
     * Result has exactly two cases: Idle, a shared singleton with no data, and Failure, which
     * wraps a BnpNetworkException. Because the class is sealed, a when over Result is exhaustive
     * with just these two branches.
     */
    sealed class Result {
        object Idle : Result()
        data class Failure(val exception: BnpNetworkException) : Result()
    }
}
