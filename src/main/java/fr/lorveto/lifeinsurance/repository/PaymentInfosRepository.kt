/*
 * Loads payment information, which needs no parameter, and maps it into a domain object holding
 * the distributions label and the contact time. A network exception of the shared kind becomes
 * PaymentInfosUnavailable instead of propagating.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentDistributionsInfos
import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentInfos
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class PaymentInfosRepository(
    dataSource: DataSource<Unit, JsonLifeInsurancePaymentInfosResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonLifeInsurancePaymentInfosResponse, PaymentInfosResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    fun fetchPaymentInfos(): PaymentInfosResult {
        return try {
            // Unit is the only possible parameter value, so every call asks the base for the same
            // resource.
            load(Unit)
        } catch (e: BnpNetworkException) {
            PaymentInfosResult.PaymentInfosUnavailable
        }
    }

    override fun transformResponse(response: JsonLifeInsurancePaymentInfosResponse): PaymentInfosResult.Success =
        PaymentInfosResult.Success(
            LifeInsurancePaymentInfos(
                LifeInsurancePaymentDistributionsInfos(response.content.distributions.label),
                response.content.contactTime
            )
        )

    /**
     * The key ignores the Unit parameter and is the same constant for every call, so all fetches
     * share one entry.
     */
    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.BNPP_URL_INFOS_VL.key
}
