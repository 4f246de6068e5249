/*
 * Confirms a client's information through a DataSource and turns the JSON reply into a sealed
 * result. confirmClientInformation wraps the token and data into a param and calls load from
 * DataRepository. transformResponse then maps the reply fields into Success.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ClientInformationConfirmationRepository(
    dataSource: DataSource<ClientInformationConfirmationParam, JsonClientInformationConfirmationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<ClientInformationConfirmationParam, JsonClientInformationConfirmationResponse, ClientInformationConfirmationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun confirmClientInformation(
        accessToken: String,
        clientInformationData: ClientInformationData
    ): ClientInformationConfirmationResult {
        return try {
            load(
                ClientInformationConfirmationParam(
                    accessToken,
                    clientInformationData
                )
            )
        } catch (exception: BnpNetworkException) {
            // Any BnpNetworkException becomes Failure, so callers get a result instead of that
            // exception; other exceptions still propagate.
            ClientInformationConfirmationResult.Failure
        }
    }

    /**
     * Returns null for every param, so no key is ever built for these calls.
     */
    override fun buildCacheKey(param: ClientInformationConfirmationParam): String? = null

    override fun transformResponse(response: JsonClientInformationConfirmationResponse): ClientInformationConfirmationResult {
        return ClientInformationConfirmationResult.Success(
            scaId = response.scaId,
            providerAuthenticationId = response.providerAuthenticationId
        )
    }
}
