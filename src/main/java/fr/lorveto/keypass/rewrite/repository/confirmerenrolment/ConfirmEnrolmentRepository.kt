/*
 * Wraps the confirm-enrolment data source and turns its response into a ConfirmEnrolmentResult.
 * confirmEnrolment hands the request to the inherited fetchAndTransform with a null cache key. Its
 * transform lambda first requires return code 0 and throws BusinessRuleException otherwise. Only
 * then does it map the nested data into a Success. Business-rule failures and other
 * BnpNetworkException failures are folded into result values instead of propagating.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

import fr.lorveto.keypass.rewrite.domain.ConfirmEnrolmentResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

class ConfirmEnrolmentRepository(
    dataSource: DataSource<ConfirmEnrolmentRequest, JsonKeypassConfirmEnrolmentBody>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val versioningKey: ServiceEndpoint,
    private val keypassConfirmDataTransformer: KeypassConfirmDataTransformer
) : CachedRepository<ConfirmEnrolmentRequest, JsonKeypassConfirmEnrolmentBody>(
    dataSource = dataSource, cacheManager = cacheManager, exceptionLogger = exceptionLogger) {

    fun confirmEnrolment(confirmEnrolmentParams: ConfirmEnrolmentRequest) : ConfirmEnrolmentResult {
        return try{
            fetchAndTransform(
                param = confirmEnrolmentParams,
                cacheKey = null,
                transformToEntityLambda = { keypassConfirmEnrolmentBody ->
                    keypassConfirmDataTransformer.checkReturnCode(keypassConfirmEnrolmentBody, 0, versioningKey.key)
                    ConfirmEnrolmentResult.Success(
                        enrolmentData = keypassConfirmDataTransformer.toConfirmEnrolmentData(
                            keypassConfirmEnrolmentBody
                        )
                    )
                }
            )
        }catch (unexpectedError: BusinessRuleException) {
            // A top-level code of 5 with message "x" becomes UnexpectedReturnCode("5", "x",
            // versioningKey.key), because the transformer passes that key as serviceName.
            ConfirmEnrolmentResult.UnexpectedReturnCode(
                code = unexpectedError.code.toString(),
                label = unexpectedError.message.orEmpty(),
                serviceName = unexpectedError.serviceName
            )
        }catch (unexpectedError: BnpNetworkException) {
            // Any other BnpNetworkException is reported as Idle, carrying no error detail.
            ConfirmEnrolmentResult.Idle
        }
    }

    companion object

}
