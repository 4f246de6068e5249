/*
 * Implements ValidationRepository on top of CachedRepository. validate lets fetchAndTransform call
 * the data source with the account id, passing "MobileoValidation" along. The returned JSON is
 * mapped to Success. Only BnpNetworkException becomes Failure, and any other exception reaches the
 * caller.
 */
package fr.lorveto.mobileo.validation.infrastructure

import fr.lorveto.mobileo.validation.domain.ValidationDetails
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidationRepositoryImpl(
    dataSource: DataSource<String, JsonMobileoValidation>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonMobileoValidation>(
    dataSource,
    cacheManager,
    exceptionLogger
), ValidationRepository {

    override fun validate(accountId: String): ValidationResult {
        return try {
            fetchAndTransform(accountId, "MobileoValidation") { it.toResult() }
        } catch (e: BnpNetworkException) {
            ValidationResult.Failure
        }
    }

    /**
     * Copies the three ids one to one into ValidationDetails.
     */
    private fun JsonMobileoValidation.toResult() = ValidationResult.Success(
        ValidationDetails(
            idProductContract = idProductContract,
            idContract = idContract,
            idProcessGCC = idProcessGCC
        )
    )

    companion object {}

}
