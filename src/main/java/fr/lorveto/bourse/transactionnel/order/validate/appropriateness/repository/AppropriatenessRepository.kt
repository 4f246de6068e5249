/*
 * Builds the appropriateness entity from the order summary already cached for the current security
 * code. No summary and no warning both yield null. Each link URL has its static-resources
 * placeholder replaced by the server base URL, and each link is numbered by its position and
 * marked unread.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.repository

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.AppropriatenessEntity
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.Warning as AppropriatenessWarning
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.LinkDetails
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.session.SessionStore

class AppropriatenessRepository(private val orderMaskRepository: OrderMaskData,
                                private val orderSummaryRepository: OrderSummaryRepository,
                                private val sessionRepository: SessionStore,
                                private val factory: DataSourceFactory) {

    /**
     * Null when no summary is cached for orderMaskRepository.securityCode, and the interactor
     * treats that null as a technical error.
     */
    fun loadAppropriateness(): AppropriatenessEntity? {
        return orderSummaryRepository.getCachedSummary(orderMaskRepository.securityCode)
                ?.let {
                    mapResponse(it)
                }
    }

    /**
     * Null whenever the response has no appropriatenessWarning, even if
     * appropriatenessUnusualOrder is set. isBpf is read from the session segment at mapping time.
     */
    fun mapResponse(json: JsonOrderSummaryResponse): AppropriatenessEntity? {
        return json.appropriatenessWarning?.let { appropriatenessWarning ->
            AppropriatenessEntity(
                    isBpf = sessionRepository.segment.isBpf(),
                    appropriatenessWarning = appropriatenessWarning.mapWarning(),
                    appropriatenessUnusualOrder = json.appropriatenessUnusualOrder
            )
        }
    }

    /**
     * This is a member extension so that it can reach factory. replace changes every occurrence of
     * the placeholder, and URLs without it pass through unchanged.
     */
    fun JsonOrderSummaryResponse.AppropriatenessWarning.mapWarning(): AppropriatenessWarning {
        return AppropriatenessWarning(
                appropriatenessDetails = appropriatenessDetails,
                appropriatenessLinkDetails = with(appropriatenessLinkDetails) {
                    // Index i matches the position-based PdfDocument ids the interactor builds
                    // from this same list, so link i and read entry i refer to the same PDF.
                    mapIndexed { i, details ->
                        // Resolve the static resources placeholder against the current server URL
                        LinkDetails(i,
                                details.appropriatenessPdfTitle,
                                details.appropriatenessPdfUrl.replace("@_static_resources_context_@/", factory.server.buildBaseUrl()),
                                false
                        )
                    }
                }
        )
    }

    companion object {
    }
}
