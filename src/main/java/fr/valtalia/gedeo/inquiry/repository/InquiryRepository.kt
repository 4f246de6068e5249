/*
 * Loads the inquiry list through the shared DataRepository and maps the raw JSON response to an
 * InquiriesResult. loadInquiries calls the base load with Unit, and transformResponse turns each
 * demand into a GedeoInquiry. buildCacheKey and refresh both use one fixed endpoint key, so
 * refresh removes the entry stored under that key.
 */
package fr.valtalia.gedeo.inquiry.repository

import fr.valtalia.gedeo.domain.InquiryStatus
import fr.valtalia.gedeo.inquiry.domain.GedeoInquiry
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

class InquiryRepository(
    dataSource: DataSource<Unit, JsonGedeoInquiriesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonGedeoInquiriesResponse, InquiriesResult>(
    dataSource, cacheManager, exceptionLogger
) {
    /**
     * Only BnpNetworkException becomes Failure; any other exception from load reaches the caller.
     */
    fun loadInquiries(): InquiriesResult =
        try {
            load(Unit)
        } catch (exception: BnpNetworkException) {
            InquiriesResult.Failure
        }

    /**
     * Maps the backend status id: 2 gives OPEN, 3 gives CLOSED, and any other id, such as 5, gives
     * OTHER.
     */
    private fun toDomainStatus(statusId: Int): InquiryStatus =
        when (statusId) {
            ID_OPEN_STATUS -> InquiryStatus.OPEN
            ID_CLOSE_STATUS -> InquiryStatus.CLOSED
            else -> InquiryStatus.OTHER
        }

    /**
     * An empty demands list yields Empty, never an Inquiries holding an empty list.
     */
    override fun transformResponse(response: JsonGedeoInquiriesResponse): InquiriesResult =
        if (response.demands.isNotEmpty()) {
            InquiriesResult.Inquiries(response.demands.map {
                // A missing timeline or deadline becomes null here instead of failing.
                GedeoInquiry(
                    it.id,
                    it.requestReference,
                    DateHelper.toLocalDate(it.creationDate),
                    it.reasonRequest,
                    it.customerStatus,
                    it.ceTimeline?.currentStep,
                    it.deadlineTreatment?.let { DateHelper.toLocalDate(it) },
                    toDomainStatus(it.status.id),
                    it.appLink
                )
            })
        } else {
            InquiriesResult.Empty
        }

    fun refresh() {
        cacheManager.remove(ServiceEndpoint.API_BNPP_GEDEO_MURDEMANDE.key)
    }

    override fun buildCacheKey(param: Unit): String? = ServiceEndpoint.API_BNPP_GEDEO_MURDEMANDE.key

    companion object {
        private const val ID_OPEN_STATUS = 2
        private const val ID_CLOSE_STATUS = 3
    }
}
