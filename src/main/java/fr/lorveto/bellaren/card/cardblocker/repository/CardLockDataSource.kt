/*
 * Posts a card-lock update as JSON and parses the reply into a CardLockResponse. The raw reply
 * text is peeked first so the global error manager can classify it. If handling asks for a retry,
 * the same request is sent once more and its parsed reply replaces the first. Socket timeouts and
 * other I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class CardLockDataSource : AbstractDataSource<JsonCardLockUpdateBody, CardLockResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: JsonCardLockUpdateBody): CardLockResponse {
		// Serialization errors are not wrapped into network exceptions
		val request = Request.Builder()
			.setUri(serviceUri)
			.post(
				objectMapper.writeValueAsString(param)
					.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE),
			)
			.build()
		return try {
			var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
			checkResponse(response)
			// peekBody copies the bytes without consuming the body, so byteStream below can still
			// read the full content for parsing.
			var responseString = response.peekBody(Long.MAX_VALUE).string()
			var responseBody = response.body?:throw BnppEmptyResponseException(serviceName)
			var cardLockResponse = objectMapper.readValue(responseBody.byteStream(), CardLockResponse::class.java)?: throw BnppEmptyResponseException(
				serviceName)

			// Classification uses the text of the first reply only, even when a retry follows.
			val type: ErrorType = globalErrorManager.parseErrorType(responseString)
			// Unknown means no recognised global error, so handling is skipped and the first
			// parsed response is returned.
			if (type !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(type)) {
					GlobalErrorAction.SuccessWithRetry -> {
						// The retry happens at most once, and its reply is parsed but not checked
						// for errors again; other actions keep the first response.
						response = FirebasePerfOkHttpClient.execute(client.newCall(request))
						checkResponse(response)
						responseBody = response.body?:throw BnppEmptyResponseException(serviceName)
						cardLockResponse = objectMapper.readValue(responseBody.byteStream(), CardLockResponse::class.java)?: throw BnppEmptyResponseException(
							serviceName)
					}
					else -> {}
				}
			}
			cardLockResponse
		} catch (ex: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(ex)
		} catch (ex: IOException) {
			throw DataSource.NetworkException(ex)
		}
	}

}
