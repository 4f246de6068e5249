/*
 * Classifies the current advisor's retail into a ContactType. It fetches the advisor info, then
 * tests which marker substrings the retail id contains, and fetches the retail's advisers only
 * when needed. A null retail id or a NetworkException yields UNKNOWN.
 */
package fr.lorveto.contact.domain

import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.core.repository.contact.RetailRepository
import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.entity.contact.Retail
import fr.lorveto.shared.network.exception.NetworkException

class ContactTypeDetector(
    private val contactsRepository: ContactInfoRepository,
    private val retailRepository: RetailRepository,
) {

    fun resolveContactType(): ContactType {
        return try {
            val advisorInfo = contactsRepository.fetchInfo()
            advisorInfo.retailId?.let {
                when {
                    // CPA is tested first, so it wins over CPF or RPV. For example, an id such as
                    // "CPA-RPV" gives PROXIMITY and needs no second fetch.
                    it.contains(CPA) -> ContactType.PROXIMITY
                    // The retail is fetched only once a CPA id has been ruled out.
                    isAffinityEligible(it, retailRepository.fetchRetail(it), advisorInfo) -> ContactType.AFFINITY
                    else -> ContactType.UNKNOWN
                }
            } ?: ContactType.UNKNOWN
        } catch (networkException: NetworkException) {
            // Only NetworkException is caught; any other exception from either repository reaches
            // the caller.
            ContactType.UNKNOWN
        }
    }

    private fun isCpfOrRpv(retailId: String) =
        retailId.contains(CPF) || retailId.contains(RPV)

    // Affinity needs a CPF/RPV retail without advisers and an advisor with uid and civility set
    private fun isAffinityEligible(
        retailId: String,
        retail: Retail,
        advisorInfo: FullAdvisor
    ) = isCpfOrRpv(retailId) && retail.advisers.isEmpty() && !advisorInfo.uid.isNullOrEmpty()
            && !advisorInfo.civility.isNullOrEmpty()

    /**
     * These are the substrings searched for in the retail id. Matching is case-sensitive and may
     * hit anywhere in the id.
     */
    private companion object {
        const val CPA = "CPA"
        const val CPF = "CPF"
        const val RPV = "RPV"
    }

}
