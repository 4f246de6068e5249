/*
 * Picks the merchant-detail endpoint from the session's segment: part, then BPF, otherwise null.
 */
package fr.lorveto.cashback.enlisted.brand

import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class BrandDetailUrlResolver {

    fun resolveDetailUrl(sessionRepository: SessionStore): ServiceEndpoint? {
        val segment = sessionRepository.segment
        return when {
            // isPart is tested first, so a segment answering true to both checks gets the part
            // endpoint.
            segment.isPart() ->
                ServiceEndpoint.URL_CASHBACK_PART_DETAIL_MARCHAND
            segment.isBpf() ->
                ServiceEndpoint.URL_CASHBACK_BPF_DETAIL_MARCHAND
            else -> null
        }
    }
}
