/*
 * Sends the params' loan purpose as a JSON POST to the service URI and maps the reply to the
 * eligibility response type. Before parsing, the raw body is peeked as a string so the global
 * error manager can inspect it. If that manager reports a known error and its handling returns
 * SuccessWithRetry, the same request is sent once more and the second body replaces the first
 * result. Socket timeouts and other IO failures are rewrapped as the data source's network
 * exceptions.
 */
package fr.lorveto.personalloan.eligibility.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class EligibilityCheckRemoteRepository(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    AbstractApiRequest<PersonalLoanEligibilityCheckParams, JsonPersonalLoanEligibilityCheckResponse>(apimMediaHeaderGenerator) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: PersonalLoanEligibilityCheckParams): JsonPersonalLoanEligibilityCheckResponse {
        // Only param.purpose goes into the body, not the whole params object.
        val request = withJsonAccept().setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(param.purpose)
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            ).build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so byteStream below can still read
            // it; this string feeds only the error check.
            var responseBodyAsString = response.peekBody(Long.MAX_VALUE).string()
            var body =
                response.body ?: throw BnppEmptyResponseException(
                    serviceName
                )

            // Parsing comes before the error check, so the body must map to the response type even
            // when it carries a global error.
            var bodyObject =
                objectMapper.readValue(
                    body.byteStream(),
                    JsonPersonalLoanEligibilityCheckResponse::class.java
                )
                    ?: throw BnppEmptyResponseException(
                        serviceName
                    )

            // Unknown means no recognized global error, so the first parsed body is returned
            // unchanged.
            when (val errorType = globalErrorManager.parseErrorType(responseBodyAsString)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        // The global error handling asks to replay the same request once
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The replayed response is not checked for errors again, so at most
                            // one retry happens per call.
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)

                            body =
                                response.body ?: throw BnppEmptyResponseException(
                                    serviceName
                                )

                            bodyObject =
                                objectMapper.readValue(
                                    body.byteStream(),
                                    JsonPersonalLoanEligibilityCheckResponse::class.java
                                ) ?: throw BnppEmptyResponseException(
                                    serviceName
                                )
                        }
                        else -> {}
                    }
                }
            }

            return bodyObject
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught first to get the
            // timeout type instead of the generic one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
