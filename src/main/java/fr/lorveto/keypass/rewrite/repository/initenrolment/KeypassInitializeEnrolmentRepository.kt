/*
 * Runs enrolment initialization through the cached repository base and turns the outcome into an
 * InitEnrolmentResult instead of throwing. The fetched envelope is validated against an expected
 * return code of 0 and then mapped to domain data, and each known failure becomes its own result
 * case.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

import fr.lorveto.keypass.rewrite.domain.InitEnrolmentResult
import fr.lorveto.keypass.rewrite.repository.common.HighRiskLevelException
import fr.lorveto.keypass.rewrite.repository.common.MissingAnonymousPhoneNumberException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

class KeypassInitializeEnrolmentRepository(
        dataSource: DataSource<Boolean, JsonKeypassInitializeEnrolmentBody>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        val versioningKey: ServiceEndpoint,
        private val keypassInitializeDataTransformer: KeypassInitializeDataTransformer
) : CachedRepository<Boolean, JsonKeypassInitializeEnrolmentBody>(dataSource, cacheManager, exceptionLogger) {

    /**
     * A business rule failure gives UnexpectedReturnCode, a missing phone number gives Cancelled,
     * a high risk level gives Blocked, and a network failure gives Idle; exceptions of other types
     * are not caught here.
     */
    fun initializeEnrolment(enrolmentSelfCare: Boolean): InitEnrolmentResult {
        return try {
            // Validation runs before transform, so a response with a high risk level, a wrong code
            // or no phone number never reaches the domain mapping.
            fetchAndTransform(enrolmentSelfCare, null) { response ->
                keypassInitializeDataTransformer.validate(response, 0, versioningKey.key)
                InitEnrolmentResult.Success(keypassInitializeDataTransformer.transform(response))
            }
        } catch (e: BusinessRuleException) {
            // A null exception message becomes an empty string.
            InitEnrolmentResult.UnexpectedReturnCode(e.code.toString(), e.message ?: "", e.serviceName)
        } catch (e: MissingAnonymousPhoneNumberException) {
            InitEnrolmentResult.Cancelled
        } catch (e: HighRiskLevelException) {
            InitEnrolmentResult.Blocked
        } catch (e: BnpNetworkException) {
            InitEnrolmentResult.Idle
        }
    }

    companion object
}
