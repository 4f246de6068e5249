/*
 * Sends a contract update carrying the selected email and phone and returns DummyResponse. The
 * "calling-canal" query parameter comes from identifierProvider, and the parameter is reshaped
 * into JsonUpdateContractParam. The reply goes through a status check, peeked text for the global
 * error manager, a Jackson parse and a single resend on SuccessWithRetry.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.document.JsonUpdateContractParam
import fr.lorveto.bellaren.network.repository.bnp.UpdateContractParam
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class UpdateContractDataSource(
    val identifierProvider: StringProvider
) : AbstractDataSource<UpdateContractParam, DummyResponse>() {

    override fun execute(param: UpdateContractParam): DummyResponse {
        // This is appended after any query that serviceUri already carries, and identifierProvider
        // is read again on every call.
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("calling-canal", identifierProvider.getText())
            .build()

        // id is passed by position, while mail and phone are bound by name to emailSelectionne and
        // telSelectionne, so reordering the constructor cannot swap those two.
        val jsonUpdateContractParam = JsonUpdateContractParam(
            param.id,
            emailSelectionne = param.mail,
            telSelectionne = param.phone
        )

        val request = Request.Builder()
            .setUri(uri)
            .post(objectMapper.writeValueAsString(jsonUpdateContractParam).toRequestBody(JSON_MEDIA_TYPE))
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking reads the whole body into a copy without consuming it, which is why it comes
            // before byteStream; one response thus feeds both parseErrorType and the Jackson
            // parse.
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            var parsedResponse = objectMapper.readValue(responseBody.byteStream(), DummyResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseString)
            // Unknown means no global error was recognized, so handleError is skipped and the
            // first parse is returned.
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // Only SuccessWithRetry replaces the result, and the retry's body gets no
                // parseErrorType pass of its own.
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Sends the same request once more and keeps that response
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        parsedResponse = objectMapper.readValue(retryBody.byteStream(), DummyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return parsedResponse
        } catch (e: SocketTimeoutException) {
            // This clause is listed before IOException because SocketTimeoutException is a
            // subtype, so timeouts surface as NetworkTimeoutException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
