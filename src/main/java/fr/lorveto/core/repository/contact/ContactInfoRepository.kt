/*
 * Contract that fetches a single FullAdvisor, failing with BnpNetworkException on error.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactInfoRepository {
    @Throws(BnpNetworkException::class)
    fun fetchInfo(): FullAdvisor
}
