/*
 * Submits a checkbook order configuration for validation and returns the client and agency postal
 * addresses from the reply. createOrder calls load, where validateResponse checks the reply before
 * transformResponse builds the result. A return code of 1 surfaces as CheckbookRequestException.
 * Other BnpNetworkException failures reach the caller wrapped in CheckbookException. No cache key
 * is built for any configuration.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAddress
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderConfiguration
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderValidationInfo
import fr.lorveto.core.repository.checkbooks.CheckbookRequestException
import fr.lorveto.core.repository.checkbooks.CheckbookException
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation.CheckbooksOrderValidationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CheckbooksOrderValidationRepository(
    dataSource: DataSource<CheckbookOrderConfiguration, CheckbooksOrderValidationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<CheckbookOrderConfiguration, CheckbooksOrderValidationResponse, CheckbooksOrderValidationInfo>(
    dataSource, cacheManager, exceptionLogger
),
    CheckbookOrderCreator {

    override fun buildCacheKey(param: CheckbookOrderConfiguration): String? = null

    @Throws(BnpNetworkException::class)
    override fun createOrder(configuration: CheckbookOrderConfiguration): CheckbooksOrderValidationInfo {
        try {
            // CheckbookRequestException comes from validateResponse. It is caught first so it is not
            // wrapped as a generic CheckbookException.
            return load(configuration)
        } catch (checkbookOne: CheckbookRequestException) {
            // A new CheckbookRequestException is thrown, so the original stack trace is not carried over.
            throw CheckbookRequestException()
        } catch (networkException: BnpNetworkException) {
            // The network exception is passed in as the argument of CheckbookException, while
            // exceptions outside both caught types pass through unchanged.
            throw CheckbookException(networkException)
        }
    }

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CheckbooksOrderValidationResponse): CheckbooksOrderValidationInfo {
        // A missing data block or missing controleCommande fails the whole call instead of
        // returning two null addresses.
        val parentData = response.data ?: throw SimpleNetworkException("parent data must not be null")
        val data = parentData.controleCommande ?: throw SimpleNetworkException("data must not be null")
        // Either address can be null on its own. For example, agency fields with no postal line
        // give agencyAddress = null while clientAddress is still filled.
        return CheckbooksOrderValidationInfo(
            clientAddress = toAddress(data.adresseClient, data.codePostalClient),
            agencyAddress = toAddress(data.adresseAgence, data.codePostalAgence)
        )
    }

    @Throws(CheckbookRequestException::class)
    override fun validateResponse(response: CheckbooksOrderValidationResponse, param: CheckbookOrderConfiguration) {
        // The return code 1 is checked before the parent validation runs, so it always surfaces as
        // CheckbookRequestException and never as the parent's generic error.
        if (response.codeRetour == 1) throw CheckbookRequestException()
        // Any other return code, including 0, falls through to the parent's validation.
        super.validateResponse(response, param)
    }

    private fun toAddress(address: String?, zipCodeAndCity: String?): CheckbookOrderAddress? {
        // Both parts must be non-null to build an address, and no check is made for empty strings.
        return if (address != null && zipCodeAndCity != null) CheckbookOrderAddress(address, zipCodeAndCity) else null
    }
}
