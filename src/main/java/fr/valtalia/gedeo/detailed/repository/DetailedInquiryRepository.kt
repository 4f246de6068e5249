package fr.valtalia.gedeo.detailed.repository

import fr.valtalia.gedeo.detailed.domain.DetailedInquiry
import fr.valtalia.gedeo.detailed.domain.GedeoAdditionalField
import fr.valtalia.gedeo.detailed.domain.InquiryDocument
import fr.valtalia.gedeo.domain.InquiryStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

/**
 * Repository to fetch the detailed information about an inquiry.
 *
 * @param dataSource A data source to fetch the raw data
 * @param cacheManager A manager to provide caching facilities
 */
class DetailedInquiryRepository(
    dataSource: DataSource<String, JsonGedeoDetailInquiryResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, JsonGedeoDetailInquiryResponse, DetailedInquiryResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Look for the inquiry's details of the given inquiry id.
     *
     * @param inquiryId The inquiry's id
     *
     * @return An appropriate [DetailedInquiryResult]
     */
    fun fetchInquiry(inquiryId: String): DetailedInquiryResult {
        // Only BnpNetworkException is turned into Failure; any other exception from load or
        // transformResponse propagates to the caller.
        return try { load(inquiryId) } catch (e: BnpNetworkException) { DetailedInquiryResult.Failure }
    }

    /**
     * Build the inquiry status domain object from the response status id DTO
     *
     * @param statusId The status id from the response data
     *
     * @return The appropriate [InquiryStatus] domain object
     */
    fun toDomainStatus(statusId: Int): InquiryStatus = when(statusId) {
        // Ids 2 and 3 are the only ones with a dedicated status; every other id, including unknown
        // future ones, becomes OTHER rather than failing.
        2 -> InquiryStatus.OPEN
        3 -> InquiryStatus.CLOSED
        else -> InquiryStatus.OTHER
    }

    override fun transformResponse(response: JsonGedeoDetailInquiryResponse): DetailedInquiryResult {
        val requestReference = response.requestReference
        val creationDate = DateHelper.toLocalDate(response.creationDate)
        val reasonRequest = response.reasonRequest
        // A missing deadline stays null instead of being converted.
        val deadlineTreatment = response.deadlineTreatment?.let { DateHelper.toLocalDate(it) }
        val status = toDomainStatus(response.status.id)
        // Fields are sorted by order ascending; sortedWith is stable, so fields with equal order
        // keep the server's sequence.
        val additionalFields = response.additionalFields
            .map { GedeoAdditionalField(label = it.label, value = it.value, order = it.order) }
            .sortedWith(AdditionalFieldComparator())
        val description = response.description
        val documents = response.documents.map { InquiryDocument(id = it.idGdn, name = it.name) }

        return DetailedInquiryResult.Success(DetailedInquiry(
            reference = requestReference,
            creationDate = creationDate,
            reason = reasonRequest,
            deadlineTreatment = deadlineTreatment,
            status = status,
            additionalData = additionalFields,
            documents = documents,
            description = description
        ))
    }

    /**
     * A null key is returned for every inquiry id.
     */
    override fun buildCacheKey(param: String): String? = null

    /**
     * Custom comparator for the additional info, that is used internally to compare the [order] field
     */
    private class AdditionalFieldComparator : Comparator<GedeoAdditionalField> {
        /**
         * compareValues also accepts nullable values and orders null before any non-null value,
         * e.g. orders 3, 1 become 1, 3.
         */
        override fun compare(o1: GedeoAdditionalField, o2: GedeoAdditionalField) = compareValues(o1.order, o2.order)
    }

    companion object
}
