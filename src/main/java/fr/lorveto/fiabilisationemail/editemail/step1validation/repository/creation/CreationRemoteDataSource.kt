/*
 * Sends an email creation request as a JSON POST and turns the reply into a
 * JsonEmailCreationModificationResponse. The reply body is used twice. A peeked copy goes to the
 * global error manager, while the stream itself is parsed into the result. If the manager answers
 * SuccessWithRetry, the same request is sent once more and its parsed body replaces the first
 * result. Socket timeouts and other IO errors become DataSource network exceptions, and an
 * OkHttpError is turned into an APIM exception.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class CreationRemoteDataSource(
        val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonEmailCreationRequest, JsonEmailCreationModificationResponse>(
        apimMediaHeaderGenerator
) {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: JsonEmailCreationRequest): JsonEmailCreationModificationResponse {
        // This one built request is reused as it is for the retry below, so both calls send the
        // same headers and body.
        val creationRequest = Request.Builder()
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .addHeader("Caller", APPLI_CALLER)
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()

        var creationResponseDto: JsonEmailCreationModificationResponse
        try {
            try {
                FirebasePerfOkHttpClient.execute(client.newCall(request = creationRequest)).let { backResponse ->
                    checkResponse(backResponse)
                    // Peeking keeps the body readable for the parse below, and Long.MAX_VALUE
                    // copies the whole body into the string.
                    val backResponseBodyString = backResponse.peekBody(Long.MAX_VALUE).string()

                    backResponse.bodyOrThrow().byteStream().let {
                        creationResponseDto = objectMapper.readValueNotNull(it)
                    }
                    // Error parsing runs on the peeked text even after the DTO parsed, so a reply
                    // that parses as a DTO can still trigger a global error action.
                    val errorType = globalErrorManager.parseErrorType(backResponseBodyString)
                    if (errorType !is ErrorType.Unknown) {
                        // Only SuccessWithRetry changes the result; any other action keeps the
                        // first parsed DTO.
                        when (globalErrorManager.handleError(errorType)) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // retry action ==> we send again the request
                                FirebasePerfOkHttpClient.execute(client.newCall(request = creationRequest)).let {
                                    // The retried reply is not given to the error manager again,
                                    // so at most two calls are made.
                                    checkResponse(it)
                                    it.bodyOrThrow().byteStream().let {
                                        creationResponseDto = objectMapper.readValueNotNull(it)
                                    }
                                }
                            }
                            else -> { // Nothing to do here
                            }
                        }
                    }

                    return creationResponseDto
                }
            } catch (ste: SocketTimeoutException) {
                // This catch must come before IOException because SocketTimeoutException is a
                // subclass of it; in the other order, timeouts would be reported as plain network
                // errors.
                throw DataSource.NetworkTimeoutException(ste)
            } catch (e: IOException) {
                throw DataSource.NetworkException(e)
            }
        } catch (error: OkHttpError) {
            // Any OkHttpError escaping the first call or the retry is mapped by the inherited
            // toApimException.
            throw toApimException(error)
        }
    }

    companion object {
        /**
         * Sent as the Caller header on each creation request.
         */
        const val APPLI_CALLER = "MESCOMPT"
    }
}
