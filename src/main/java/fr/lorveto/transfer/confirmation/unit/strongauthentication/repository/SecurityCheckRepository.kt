/*
 * Sends security-check requests for the payment held in the in-memory confirmation details and
 * maps the returned code to a SecurityCheckResult. requestCheck and verifySmsCode both build a
 * request from that holder's paymentId at call time and differ only in the SMS code, which is
 * empty for the initial request. A network exception from the inherited load becomes Failure.
 * transformResponse then translates verifVirementGMT.code into a result case.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails

class SecurityCheckRepository(
    dataSource: DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val confirmationInMemoryRepository: UnitInternationalTransferConfirmationDetails
) : DataRepository<JsonUnitTransferSecurityCheckRequest,
        JsonUnitTransferSecurityCheckResponse,
        SecurityCheckResult>(dataSource, cacheManager, exceptionLogger) {

    fun requestCheck(): SecurityCheckResult {

        return try {
            // Passes an empty string as the SMS code, so the same request type serves both the
            // initial check and verification.
            load(JsonUnitTransferSecurityCheckRequest(confirmationInMemoryRepository.paymentId, ""))
        } catch (e: BnpNetworkException) {
            SecurityCheckResult.Failure(e)
        }
    }

    fun verifySmsCode(smsCode: String): SecurityCheckResult {

        return try {
            // The code is sent as given, with no local format check.
            load(JsonUnitTransferSecurityCheckRequest(confirmationInMemoryRepository.paymentId, smsCode))
        } catch (e: BnpNetworkException) {
            SecurityCheckResult.Failure(e)
        }
    }

    override fun transformResponse(response: JsonUnitTransferSecurityCheckResponse): SecurityCheckResult {
        // Codes 1 to 3 and -103 to -107 each map to their own case; for example, -105 gives
        // WrongCode, and 0 or -102 gives Unknown.
        val code = response.data.verifVirementGMT.code
        return when (code) {
            1 -> SecurityCheckResult.Validated
            2 -> SecurityCheckResult.Blocked
            3 -> SecurityCheckResult.Expired
            -103 -> SecurityCheckResult.Exhausted
            -104 -> SecurityCheckResult.Locked
            -105 -> SecurityCheckResult.WrongCode
            -106 -> SecurityCheckResult.Timeout
            -107 -> SecurityCheckResult.Cancelled
            else -> SecurityCheckResult.Unknown
        }
    }

    override fun buildCacheKey(param: JsonUnitTransferSecurityCheckRequest): String? = null

    override fun validateResponse(
        response: JsonUnitTransferSecurityCheckResponse,
        param: JsonUnitTransferSecurityCheckRequest
    ) = throwIfError(response, param)
}
