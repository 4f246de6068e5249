/*
 * Submits a phone number request by serialising the whole KeypassPhoneNumberAskAFParam to JSON
 * with the shared object mapper and POSTing it to the service URI. The reply is read as a
 * PhoneNumberStringAuthentResponse. The raw reply text is passed to the global error manager. An
 * Unknown type returns the first response, while a handled error answered with SuccessWithRetry
 * resends the same JSON request once and returns that result.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.KeypassPhoneNumberAskAFParam
import fr.lorveto.bellaren.network.model.bnp.strongauthent.PhoneNumberStringAuthentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PhoneNumberAskDataSource : AbstractDataSource<KeypassPhoneNumberAskAFParam, PhoneNumberStringAuthentResponse>() {

    override fun execute(param: KeypassPhoneNumberAskAFParam): PhoneNumberStringAuthentResponse {
        // Serialisation runs outside the try block, so a Jackson failure while writing the param
        // propagates as is rather than being wrapped in NetworkException.
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            client.newCall(request).executeAndCheck().run {
                getResponseAsString().let { errorRawData ->
                    val phonenumberStringAuthentResponse =
                        body?.byteStream()?.deserialize<PhoneNumberStringAuthentResponse>()
                            ?: throw BnppEmptyResponseException(serviceName)

                    // The request is sent once more when the global error handler asks for a retry
                    return when (val errorType = globalErrorManager.parseErrorType(errorRawData)) {
                        is ErrorType.Unknown -> phonenumberStringAuthentResponse
                        else -> when (globalErrorManager.handleError(errorType)) {
                            // The same built Request is reused for the second call, so the
                            // identical JSON body is sent. A missing body on that retry becomes
                            // null and then BnppEmptyResponseException.
                            GlobalErrorAction.SuccessWithRetry -> client.newCall(request).executeAndCheck()
                                .body?.byteStream()?.deserialize<PhoneNumberStringAuthentResponse>()
                            else -> phonenumberStringAuthentResponse
                        }
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Kept ahead of the IOException catch because SocketTimeoutException is a subtype of
            // it and would otherwise never reach this branch.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
