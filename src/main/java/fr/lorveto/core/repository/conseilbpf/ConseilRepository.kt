/*
 * Contract for fetching Recommendation entries, each paired with its ReadAcknowledgement.
 */
package fr.lorveto.core.repository.conseilbpf

import fr.lorveto.core.entity.conseilbpf.ReadAcknowledgement
import fr.lorveto.core.entity.conseilbpf.Recommendation
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ConseilRepository {
    /**
     * Any failure surfaces as BnpNetworkException instead of a partial list.
     */
    @Throws(BnpNetworkException::class)
    fun fetchEntries(): List<Pair<Recommendation,ReadAcknowledgement>>
}
