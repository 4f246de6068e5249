/*
 * Cached repository for the mail eligibility check. fetchEligibility hands the MAIL_ELIGIBILITY
 * endpoint key and EligibilityResponseMapper to the inherited fetchAndTransform, which turns the
 * data source's JSON reply into an EligibilityResult.
 */
package fr.lorveto.anr.enrollment.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class MailEligibilityRepository(
    dataSource: DataSource<Unit, JsonEligibilityAnrResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<Unit, JsonEligibilityAnrResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    companion object

    /**
     * A network failure is reported as Empty rather than thrown, so callers never see
     * BnpNetworkException.
     */
    fun fetchEligibility(): EligibilityResult {
        try {
            // Empty can therefore come from a thrown network error, from a codeRetour other than
            // "0", or from missing content in the mapper.
            return fetchAndTransform(
                Unit,
                ServiceEndpoint.MAIL_ELIGIBILITY.key,
                EligibilityResponseMapper
            )
        } catch (e: BnpNetworkException) {
            return EligibilityResult.Empty
        }
    }
}
