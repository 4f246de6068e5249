/*
 * Sends a finalisation PUT and parses the reply. The path carries the session id, and the body is
 * the request serialized as JSON. After parsing, the raw reply text goes to the global error
 * manager. If that manager reports a known error type and its action is SuccessWithRetry, the same
 * request is sent once more and that reply replaces the first. Socket timeouts and other IO errors
 * are rethrown as DataSource network exceptions.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

	class PaypalFinalisationDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator)
		: ApimDataSource<JsonPaypalFinalisationRequestWithParam, JsonPaypalFinalisationResponse>(apimMediaHeaderGenerator) {

	override fun execute(param: JsonPaypalFinalisationRequestWithParam): JsonPaypalFinalisationResponse {
		// The {accountLinkingSessionId} placeholder in the service URI is replaced by param.param.
		val request = createRequestBuilder()
			.url(serviceUri.toString().replace("{accountLinkingSessionId}", param.param))
			.put(objectMapper.writeValueAsString(param.body).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
			.build()
		var resultObject: JsonPaypalFinalisationResponse? = null

		try {
			val response = client.newCall(request).execute()
			checkResponse(response)
			// peekBody copies the body without consuming it, so the byte stream can still be
			// deserialized below.
			val responseJson = response.peekBody(Long.MAX_VALUE).string()

			// A missing body throws BnppEmptyResponseException instead of leaving resultObject
			// null.
			resultObject = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonPaypalFinalisationResponse::class.java) } ?: throw BnppEmptyResponseException(serviceName)
			val errorType = globalErrorManager.parseErrorType(responseJson)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)

				when (action) {
					GlobalErrorAction.SuccessWithRetry -> {
						// The retry reuses the same Request. Its reply goes through checkResponse
						// but is not parsed for global errors again, so at most one retry happens.
						val retryResponse = client.newCall(request).execute()
						checkResponse(retryResponse)
						resultObject = retryResponse.body?.byteStream()?.let { objectMapper.readValue(it, JsonPaypalFinalisationResponse::class.java) } ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> {
						// no special action to take
					}
				}
			}
		} catch (e: SocketTimeoutException) {
			// SocketTimeoutException is an IOException, so this catch has to come before the
			// IOException one to keep timeouts distinct.
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}

		return resultObject as JsonPaypalFinalisationResponse
	}

	companion object {}
}
