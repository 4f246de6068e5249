/*
 * Declares a blocking lookup that returns a Contact for a given ContactType, signalling failures
 * through BnpNetworkException.
 */
package fr.lorveto.core.repository.eprivate

import fr.lorveto.core.entity.contact.eprivate.Contact
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactExpertRepository {
    @Throws(BnpNetworkException::class)
    fun getContactExpert(expertType: ContactType): Contact
}
