/*
 * Validates the strong authentication of a beneficiary modification through the inherited
 * DataRepository pipeline, sending the beneficiary and transaction ids as a BeneficiaryActivation.
 * Every response handed to transformResponse maps to the single Completed result, while a
 * NetworkException becomes a Failure.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class BeneficiaryStrongAuthenticationRepository(
  dataSource: DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter
) : DataRepository<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse, BeneficiaryStrongAuthenticationResult>(dataSource, cacheManager, exceptionLogger) {

  /**
   * The two ids match the fields of NeedStrongAuthentication; only NetworkException is turned into
   * a result, and other exceptions propagate.
   */
  fun validateStrongAuthentication(beneficiaryId: String, transactionId: String): BeneficiaryStrongAuthenticationResult = try {
    load(BeneficiaryActivation(beneficiaryId, transactionId))
  } catch (exception: NetworkException) {
    BeneficiaryStrongAuthenticationResult.Failure(exception)
  }

  /**
   * The response content is not read; every response given to this hook yields Completed.
   */
  override fun transformResponse(response: JsonBeneficiaryStrongAuthenticationValidationResponse): BeneficiaryStrongAuthenticationResult.Completed = BeneficiaryStrongAuthenticationResult.Completed

  override fun validateResponse(response: JsonBeneficiaryStrongAuthenticationValidationResponse, param: BeneficiaryActivation) {
    throwIfError(response, param)
  }

  /**
   * Returns null for every request, as in the modification repository.
   */
  override fun buildCacheKey(param: BeneficiaryActivation): String? = null
}
