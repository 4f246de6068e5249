/*
 * Sends the advisor notification as a form-encoded PUT and returns the response body, read as a
 * String by Jackson. The project id is put into the service URI, the response is checked and
 * parsed, and the raw body goes to the global error manager. If that manager reports a known error
 * and handling it answers SuccessWithRetry, the same request is sent once more and that reply is
 * returned instead. Socket timeouts and other IO errors are rethrown as DataSource network
 * exceptions.
 */
package fr.lorveto.personalloan.rac.repository

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class PersonalLoanRacDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<NotifyAdvisorRacRequestParam, String>(apimMediaHeaderGenerator) {

    override fun execute(param: NotifyAdvisorRacRequestParam): String {
        // The form body; for example, stepNumber 3 gives numberStep=3.
        val body = "numberStep=${param.stepNumber}"
        return try {
            // The {projectId} placeholder in serviceUri is replaced as plain text before parsing.
            val myUrl = Uri.parse(serviceUri.toString()
                    .replace("{projectId}", param.projectId))
            val requestUri = myUrl.toString()

            val request = createRequestBuilder()
                    .url(requestUri)
                    .put(body.toRequestBody())
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build()

            var response = client.newCall(request).execute()
            checkResponse(response)

            // A peeked copy is taken before the body stream is consumed, so error parsing still
            // has the text.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            val unmarshalledResponse = objectMapper.readValue(responseBody.byteStream(), String::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            val errorCode = globalErrorManager.parseErrorType(rawBody)
            if (errorCode !is ErrorType.Unknown) {
                if (globalErrorManager.handleError(errorCode) == GlobalErrorAction.SuccessWithRetry) {
                    response = client.newCall(request).execute()
                    checkResponse(response)

                    val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                    objectMapper.readValue(retryBody.byteStream(), String::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                } else {
                    unmarshalledResponse
                }
            } else {
                unmarshalledResponse
            }
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
