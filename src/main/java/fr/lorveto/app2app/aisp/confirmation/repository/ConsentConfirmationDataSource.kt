/*
 * Posts the consent confirmation with the SCA code, JWS token and scope as headers, then maps the
 * JSON body to the response type. After checkResponse passes, the body is checked for a global
 * error. If the global error manager answers SuccessWithRetry, the same request is sent once more
 * and that second response is mapped instead. Timeouts and other I/O errors are rethrown as the
 * DataSource timeout and network exceptions.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

class ConsentConfirmationDataSource (headerGenerator: MediaHeaderGenerator) : ApimDataSource<App2AppConsentConfirmationRequest,
        JsonApp2AppConsentConfirmationResponse>(headerGenerator) {

    /**
     * A SocketTimeoutException becomes NetworkTimeoutException, a NetworkException.
     */
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: App2AppConsentConfirmationRequest): JsonApp2AppConsentConfirmationResponse { try {
        val request = createRequestBuilder()
                .setUri(serviceUri)
                .post(
                        buildFormBody().build()
                )
                .addHeader("scaValidationCode", param.scaCode)
                .addHeader("jwsApigee", param.jwsToken)
                .addHeader("scope", param.scope)
                .build()

        val call = client.newCall(request)
        val apiResponse = FirebasePerfOkHttpClient.execute(call)
        checkResponse(apiResponse)

        // peekBody reads a copy of the body without consuming it, so the original response can
        // still be mapped at the end.
        val bodyString = apiResponse.peekBody(Long.MAX_VALUE).string()

        // Check for a global error and retry the request if required.
        when(val errorType = globalErrorManager.parseErrorType(bodyString)) {
            is ErrorType.Unknown -> {}
            else -> {
                globalErrorManager.handleError(errorType).also {
                    when(it) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry happens only once, and its response is mapped directly
                            // with no second global error check.
                            return mapJsonFromResponse(client.newCall(request).executeAndCheck())
                        }
                        else -> {}
                    }
                }
            }
        }
        return mapJsonFromResponse<JsonApp2AppConsentConfirmationResponse>(apiResponse)
    } catch (e: SocketTimeoutException) {
        // This catch must precede the IOException one, because SocketTimeoutException is an
        // IOException and would otherwise become a plain NetworkException.
        throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
        throw DataSource.NetworkException(e)
    } }

}
