/*
 * Sends a new password as a JSON PUT to the service URI extended with the identifier, and parses
 * the reply into an AggregatedUpdatePasswordResponse. The body is parsed once for the result and
 * read once as text for globalErrorManager. If the manager answers SuccessWithRetry for a known
 * error type, the same request is sent a second time, checked, and its parsed body returned
 * instead. Socket timeouts are raised as NetworkTimeoutException and other I/O failures as
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import fr.lorveto.aggregation.repository.UpdatePasswordConfiguration
import fr.lorveto.bellaren.network.model.bnp.aggregation.AggregatedUpdatePasswordResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.UpdatePasswordParameter
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class BudgetInsightUpdatePasswordDataSource :
    AbstractDataSource<UpdatePasswordConfiguration, AggregatedUpdatePasswordResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: UpdatePasswordConfiguration): AggregatedUpdatePasswordResponse {
        val httpClient = client

        val uri = serviceUri.buildUpon()
            .appendPath(param.identifier.toString())
            .build()
        // run returns the result of setUri, which is used as the builder for the PUT below.
        val requestBuilder = Request.Builder().run { setUri(uri) }
        val request = requestBuilder.put(
            objectMapper.writeValueAsString(
                UpdatePasswordParameter(param.password)
            ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        ).build()

        return try {
            val httpResponse = httpClient.newCall(request).execute()
            // peekBody copies the whole body without consuming it, so byteStream below can still
            // read it for parsing.
            val entityBundleString: String = httpResponse.peekBody(Long.MAX_VALUE).string()
            // A reply with no body fails with BnppEmptyResponseException before any error handling
            // runs.
            val aggregatedUpdatePasswordResponse: AggregatedUpdatePasswordResponse =
                httpResponse.body?.byteStream()?.let { objectMapper.readValue(it, AggregatedUpdatePasswordResponse::class.java) }
                    ?: throw BnppEmptyResponseException(this.serviceName)

            // On a known global error, the same request is sent once more when the action asks for a retry
            val errorType = globalErrorManager.parseErrorType(entityBundleString)

            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same immutable Request is reused, and any actions other than
                        // SuccessWithRetry keep the first parsed response.
                        val retryResponse = httpClient.newCall(request).execute()
                        checkResponse(retryResponse)
                        retryResponse.body?.byteStream()?.let { objectMapper.readValue(it, AggregatedUpdatePasswordResponse::class.java) }
                            ?: throw BnppEmptyResponseException(this.serviceName)
                    }
                    else -> aggregatedUpdatePasswordResponse
                }
            } else {
                aggregatedUpdatePasswordResponse
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
