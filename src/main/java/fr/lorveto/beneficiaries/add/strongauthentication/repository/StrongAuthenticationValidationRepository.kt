/*
 * Submits a beneficiary activation (a beneficiary id plus a transaction id) through the shared
 * DataRepository machinery and turns the JSON validation response into a
 * StrongAuthenticationResult. validateStrongAuthentication calls the inherited load, which returns
 * the repository's third type, StrongAuthenticationResult. transformResponse supplies the mapping
 * from response to result. A final status also removes the beneficiary list entry, stored under
 * BeneficiaryListRepository's key, from the shared CacheManager.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.repository

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository

class StrongAuthenticationValidationRepository(
        dataSource: DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse, StrongAuthenticationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    @Throws(NetworkException::class)
    fun validateStrongAuthentication(beneficiaryId: String, transactionId: String): StrongAuthenticationResult {
        val result = load(BeneficiaryActivation(beneficiaryId, transactionId))
        // Once the validation is final, the cached beneficiary list is dropped
        if (result.status == StrongAuthenticationStatus.DONE || result.status == StrongAuthenticationStatus.TRANSACTION_REFUSED) {
            cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
        }
        // A WAITING result is returned without touching the cache.
        return result
    }

    override fun buildCacheKey(param: BeneficiaryActivation): String? = null

    override fun transformResponse(response: JsonBeneficiaryStrongAuthenticationValidationResponse): StrongAuthenticationResult {
        val verif = response.data.verifAuthentForte
        // A missing tempo becomes 0; for example, authentForteDone=1 with no tempo gives DONE with
        // a delay of 0.
        return StrongAuthenticationResult(StrongAuthenticationStatus.fromCode(verif.authentForteDone), verif.tempo ?: 0)
    }
}
