package fr.lorveto.cardupgrade.offerscomparison.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class OffersComparisonDataSource :
    AbstractDataSource<Unit, JsonCardUpgradeOffersComparisonResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCardUpgradeOffersComparisonResponse {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()
        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // The body is peeked first so the error check can read it while the byte stream is
            // still parsed into the result below.
            val peekBody = response.peekBody(Long.MAX_VALUE).string()

            // A missing body is reported as an empty response, not as a network error.
            val result by lazy {
                response.body?.let {
                    objectMapper.readValue(
                        it.byteStream(),
                        JsonCardUpgradeOffersComparisonResponse::class.java
                    )
                }
                    ?: throw BnppEmptyResponseException(serviceName)
            }

            // Only a recognised global error changes the outcome; Unknown means the first parsed
            // response is returned as is.
            return when (val errorType = globalErrorManager.parseErrorType(peekBody)) {
                is ErrorType.Unknown -> result
                else ->
                    when (globalErrorManager.handleError(errorType)) {
                        // The call is replayed once and its response replaces the first one
                        GlobalErrorAction.SuccessWithRetry ->
                            client
                                .newCall(request)
                                .execute()
                                .let {
                                    checkResponse(it)
                                    // The second response is returned without another error check,
                                    // so at most one replay happens per call.
                                    return it.body
                                        ?.let { body ->
                                            return@let objectMapper.readValue<JsonCardUpgradeOffersComparisonResponse>(
                                                body.byteStream(),
                                                JsonCardUpgradeOffersComparisonResponse::class.java
                                            )
                                        }
                                        ?: throw BnppEmptyResponseException(serviceName)
                                }

                        else -> result
                    }
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before IOException, of which SocketTimeoutException is a
            // subclass, so they keep their own type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            // Any other I/O failure, including on the replayed call, becomes a generic network
            // exception.
            throw DataSource.NetworkException(e)
        }
    }
}
