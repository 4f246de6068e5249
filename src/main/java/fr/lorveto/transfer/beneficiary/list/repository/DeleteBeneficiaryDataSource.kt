/*
 * Sends the delete-beneficiary call by serialising the id as JSON, POSTing it to the service URI
 * and parsing the reply. The raw body is then passed to the global error manager, which may
 * request one replay of the same request. Network failures are converted into DataSource
 * exceptions.
 */
package fr.lorveto.transfer.beneficiary.list.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteBeneficiaryDataSource
    : AbstractDataSource<String, DeleteBeneficiaryResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): DeleteBeneficiaryResponse {
        var jsonResponse: DeleteBeneficiaryResponse
        val request = JsonDeleteBeneficiaryRequest(param)
        val okHttpRequest = Request.Builder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(request).toRequestBody(JSON_MEDIA_TYPE))
                .build()
        try {
            val response = client.newCall(okHttpRequest).execute()
            checkResponse(response)
            // peekBody copies the bytes without consuming the body, so the stream can still be
            // parsed below and the copy later given to the global error parser.
            val jsonResult = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            jsonResponse = objectMapper.readValue(body.byteStream(), DeleteBeneficiaryResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // Gestion des erreurs globales
            val errorMessage = globalErrorManager.parseErrorType(jsonResult)
            // Unknown means no global error was recognised, so the first parsed response is
            // returned.
            if (errorMessage !is ErrorType.Unknown) {
                // Only SuccessWithRetry triggers a replay, and only once; the retry's body
                // replaces jsonResponse but is not checked for global errors again.
                if (globalErrorManager.handleError(errorMessage) == GlobalErrorAction.SuccessWithRetry) {
                    // Rejouer la requête
                    val retryResponse = client.newCall(okHttpRequest).execute()
                    checkResponse(retryResponse)
                    val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    jsonResponse = objectMapper.readValue(retryBody.byteStream(), DeleteBeneficiaryResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch must come first because SocketTimeoutException is an IOException;
            // otherwise timeouts would be reported as generic network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        return jsonResponse
    }
}
