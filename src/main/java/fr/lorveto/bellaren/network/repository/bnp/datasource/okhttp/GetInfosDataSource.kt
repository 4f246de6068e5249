/*
 * Fetches account information by POSTing a form that holds the user's Bnp token, a fixed
 * message-count flag and a client code chosen from the application name. The balance flag and
 * technical parameter are added only when the balance preview or the weather feature is on. The
 * reply is read as a GetInfosParentResponse whose smc part is returned. It goes through the same
 * global error check and single retry as the other data sources.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.nosecure.GetInfosParentResponse
import fr.lorveto.bellaren.network.model.bnp.nosecure.GetInfosResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class GetInfosDataSource(private val applicationName: ApplicationName) : AbstractDataSource<OfflineTokenConfiguration, GetInfosResponse>() {
    override fun execute(param: OfflineTokenConfiguration): GetInfosResponse {
        // A missing Bnp token throws SimpleNetworkException here, before the try block, so it
        // reaches the caller unwrapped and no request is sent.
        val bnBodyRequestBuilder = buildFormBody()
            .add(TOKEN, param.bnpToken?.token ?: throw SimpleNetworkException("Bnp token is required for this call"))
            .add(GET_NB_MESSAGE, "2")
            .add(CLIENT_BD, getClientBd())

        // Either flag alone is enough. For example, weather on with balance preview off still
        // sends getSolde=1, and paramTech is added only when it is non-null.
        if (param.isBalancePreviewActivated || param.isWeatherActivated) {
            bnBodyRequestBuilder.add(GET_SOLDE, "1")
            param.paramTech?.let { bnBodyRequestBuilder.add(PARAM_TECH, it) }
        }

        val request = Request.Builder().setUri(serviceUri)
            .post(bnBodyRequestBuilder.build())
            .build()

        return try {
            client.newCall(request).executeAndCheck().run {
                // The parent wrapper is what gets parsed, so a present body whose smc is null also
                // ends in BnppEmptyResponseException at the end of the when.
                getResponseAsString().let { errorRawData ->
                    val smcParent =
                        body?.byteStream()?.deserialize<GetInfosParentResponse>() ?: throw BnppEmptyResponseException(serviceName)

                    // The request is sent once more when the global error handler asks for a retry
                    return when (val errorType = globalErrorManager.parseErrorType(errorRawData)) {
                        is ErrorType.Unknown -> smcParent
                        else -> when (globalErrorManager.handleError(errorType)) {
                            // The retried call is parsed into a new parent response, and its smc
                            // is taken by the same trailing ?.smc as the first response.
                            GlobalErrorAction.SuccessWithRetry -> {
                                client.newCall(request).executeAndCheck()
                                    .body?.byteStream()?.deserialize<GetInfosParentResponse>()
                            }
                            else -> smcParent
                        }
                    }?.smc ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Must precede the IOException catch, since a SocketTimeoutException would otherwise
            // be caught there as a generic NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    /**
     * Compares by the value strings: the HELLOBANK application sends clientBD=2, and every other
     * application sends 0.
     */
    private fun getClientBd() = when (applicationName.value) {
        ApplicationName.HELLOBANK.value -> "2"
        else -> "0"
    }

    /**
     * Form field names sent in the request body.
     */
    private companion object {
        private const val TOKEN = "token"
        private const val GET_NB_MESSAGE = "getNbMessage"
        private const val GET_SOLDE = "getSolde"
        private const val CLIENT_BD = "clientBD"
        private const val PARAM_TECH = "paramTech"
    }
}
