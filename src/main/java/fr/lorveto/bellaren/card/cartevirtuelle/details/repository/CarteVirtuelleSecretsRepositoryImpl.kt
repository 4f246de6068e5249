/*
 * Builds parameters for the two steps of the secrets service, fetches through
 * CachedRepository.fetchAndTransform, and maps the response code to a domain result. getAction
 * sends FunctionId.FIRST with the seaId, and getSecrets sends FunctionId.SECOND with the token and
 * an empty seaId, which the URL builder leaves out of the query. A required field that is missing
 * throws MissingFieldException. Because that is a BnpNetworkException, the same catch clauses turn
 * it into the same error result as a network failure whenever it reaches them.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.FunctionId
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsParameters
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardInfosResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsCarteInfos
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Maps the card details service response codes to domain results, turning any network failure into
 * a GenericError result.
 */
class CarteVirtuelleSecretsRepositoryImpl(
    dataSource: DataSource<CarteVirtuelleSecretsParameters, JsonCarteVirtuelleSecretsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<CarteVirtuelleSecretsParameters, JsonCarteVirtuelleSecretsResponse>(
    dataSource, cacheManager, exceptionLogger
),
    CarteVirtuelleSecretsRepository {

    override fun getAction(contractId: String, seaId: String, scaNotify: Boolean): CardDetailsResult {
        return try {
            val request = buildRequest(contractId, seaId, scaNotify)
            // scaNotify is forwarded to toAction because the same code 012 maps to a different
            // result depending on it.
            fetchAndTransform(request, null) {
                toAction(it, scaNotify)
            }
        } catch (e: BnpNetworkException) {
            // Network failures and missing fields both end here, so the caller cannot tell them
            // apart.
            CardDetailsResult.GenericError
        }
    }

    private fun buildRequest(contractId: String, seaId: String, scaNotify: Boolean): CarteVirtuelleSecretsParameters {
        // Empty string values are not added to the query by CarteVirtuelleSecretsUrlBuilder.
        return CarteVirtuelleSecretsParameters(contractId, FunctionId.FIRST, seaId, "", scaNotify = scaNotify)
    }

    private fun toSecrets(response: JsonCarteVirtuelleSecretsResponse): CardInfosResult {
        // Only code 014 yields secrets on the second step; any other code, including 011, gives
        // Error.
        return if (response.code == "014") {
            // Both fields are required, so a 014 response without one never yields a partial
            // Success.
            val secrets = CarteVirtuelleSecretsCarteInfos(
                primaryAccountNumber = response.primaryAccountNumber ?: throw MissingFieldException,
                cryptogram = response.cryptogram ?: throw MissingFieldException
            )
            CardInfosResult.Success(secrets)
        } else {
            CardInfosResult.Error
        }
    }

    private fun toAction(
        jsonResponse: JsonCarteVirtuelleSecretsResponse,
        scaNotify: Boolean
    ): CardDetailsResult {
        // Unlisted codes, including 014 and 015/016, fall through to GenericError. 010 (card not yet
        // enabled) shows the creation ongoing screen; 013/017/018/019 the contact-advisor page.
        return when (jsonResponse.code) {
            "010" -> CardDetailsResult.Loading
            "011" -> {
                val secrets = CarteVirtuelleSecretsCarteInfos(
                    primaryAccountNumber = jsonResponse.primaryAccountNumber ?: throw MissingFieldException,
                    cryptogram = jsonResponse.cryptogram ?: throw MissingFieldException
                )
                CardDetailsResult.Success(secrets)
            }
            "012" -> {
                // Example: code 012 with scaNotify true needs only scaId, while with false it also
                // needs typeAuthentication, or MissingFieldException is thrown.
                if (scaNotify) {
                    CardDetailsResult.KeypassOtherDevice(jsonResponse.scaId ?: throw MissingFieldException)
                } else {
                    CardDetailsResult.KeypassSameDevice(
                        scaId = jsonResponse.scaId ?: throw MissingFieldException,
                        typeAuthentication = jsonResponse.typeAuthentication ?: throw MissingFieldException
                    )
                }
            }
            "013" -> CardDetailsResult.Refresh
            "019" -> CardDetailsResult.Refresh
            "017" -> CardDetailsResult.Refresh
            "018" -> CardDetailsResult.Refresh
            else -> CardDetailsResult.GenericError
        }
    }

    override fun getSecrets(contractId: String, scaToken: String): CardInfosResult {
        return try {
            // seaId is empty, so the URL carries functionId and scaToken only, and scaNotify keeps
            // its default from the parameters class.
            val request = CarteVirtuelleSecretsParameters(
                contractId = contractId,
                functionId = FunctionId.SECOND,
                seaId = "",
                scaToken = scaToken
            )
            fetchAndTransform(request, null) {
                toSecrets(it)
            }
        } catch (e: BnpNetworkException) {
            // Any BnpNetworkException, including a 014 response missing its secrets, gives the
            // same Error as a non-014 code.
            CardInfosResult.Error
        }
    }
}
