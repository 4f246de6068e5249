/*
 * Loads the error-code table through the shared DataRepository. That base class is given the data
 * source, cache manager and error reporter. Each JSON response is turned into a FieldErrorType by
 * the mapper.
 */
package fr.lorveto.beneficiaries.errors.repository

import fr.lorveto.beneficiaries.errors.domain.FieldErrorType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException

class ErrorTypesRepository(
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    dataSource: DataSource<Unit, JsonBeneficiaryFieldsErrorTypesResponse>,
    private val transformer: ErrorTypesMapper,
) : DataRepository<Unit, JsonBeneficiaryFieldsErrorTypesResponse, FieldErrorType>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

  /**
   * The request takes no parameter, so the key is only the endpoint key and does not vary between
   * calls.
   */
  override fun buildCacheKey(param: Unit): String = ServiceEndpoint.BENEFICIARY_FIELDS_ERRORS.key

  override fun transformResponse(response: JsonBeneficiaryFieldsErrorTypesResponse): FieldErrorType =
      transformer.toDomain(response)

  // Falls back to generic messages when the error types cannot be loaded
  fun fetchErrorTypes(): FieldErrorType {
    try {
      return load(Unit)
    } catch (e: SimpleNetworkException) {
      return FieldErrorType.FallbackErrorType
    }
  }
}
