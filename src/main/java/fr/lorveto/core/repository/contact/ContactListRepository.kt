/*
 * Contract that maps an AdvisorAvailabilityConfiguration to a list of AdvisorAvailability entries.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AdvisorAvailability
import fr.lorveto.core.entity.contact.AdvisorAvailabilityConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactListRepository {
    /**
     * Errors surface as BnpNetworkException, so the caller never receives a partial list.
     */
    @Throws(BnpNetworkException::class)
    fun fetchContacts(config: AdvisorAvailabilityConfiguration): List<AdvisorAvailability>
}
