/*
 * Fetches the list of contestation reasons with a GET call whose query string carries the
 * request's operation type, card-lost flag and operation count. The body is read once as a string.
 * A missing or blank body raises BnppEmptyResponseException. A successful response is parsed as a
 * bare JSON array of reasons and wrapped in Success, and any other status is parsed as
 * FailureWithMessage.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest as ChooseReasonRequest

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class ChooseReasonApiDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<ChooseReasonRequest, JsonSmartContestationChooseReasonResponse>(
        apimMediaHeaderGenerator
    ) {

    companion object {

    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: ChooseReasonRequest): JsonSmartContestationChooseReasonResponse {
        // Non-string values go through toString, so a request with cardLost true and 3 operations
        // appends cardLost=true and numberOfOperations=3 after typeOperation.
        val url = serviceUri.buildUpon()
            .appendQueryParameter("typeOperation", param.typeOperation)
            .appendQueryParameter("cardLost", param.cardLost.toString())
            .appendQueryParameter(
                "numberOfOperations",
                param.numberOfOperations.toString()
            )
            .toString()

        val request: Request = createRequestBuilder()
            .url(url)
            .get()
            .build()


        // Jackson's parse exceptions extend IOException, so a malformed body is also rethrown as
        // NetworkException, not only transport failures.
        try {
            val response: Response = client.newCall(request).execute()

            val responseBody: ResponseBody = response.body
                ?: throw BnppEmptyResponseException(className)

            // string() consumes the body stream, which can be read only once, so every later check
            // and parse reuses this string.
            val responseBodyAsString = responseBody.string()

            if (responseBodyAsString.isNullOrBlank()) {
                throw BnppEmptyResponseException(className)
            }

            if (responseBodyAsString.isNullOrEmpty()) {
                throw BnppEmptyResponseException(className)
            }

            // The status is checked only after the body checks, so an error status with a blank
            // body surfaces as BnppEmptyResponseException rather than as a failure object.
            return if (response.isSuccessful) {
                JsonSmartContestationChooseReasonResponse.Success(
                    objectMapper.readValue(responseBodyAsString, ContestationReasonListType())
                )
            } else {
                // Non-successful responses must carry a JSON object with code and message, or the
                // parse fails.
                objectMapper.readValue(
                    responseBodyAsString,
                    JsonSmartContestationChooseReasonResponse.FailureWithMessage::class.java
                )
            }

        } catch (e: IOException) {
            e.printStackTrace()
            throw NetworkException(e)
        }
    }
}
