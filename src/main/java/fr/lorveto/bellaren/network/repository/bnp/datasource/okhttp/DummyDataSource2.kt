/*
 * Performs a parameterless GET on the configured serviceUri and maps the JSON reply to a
 * DummyResponse. The raw text is kept through a peek so that globalErrorManager can classify it
 * after the parse. A recognised error whose handling yields SuccessWithRetry triggers exactly one
 * repeat of the request, and that result is returned instead. Timeouts and other I/O failures are
 * rethrown as the data source's own network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class DummyDataSource2 : AbstractDataSource<Unit, DummyResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): DummyResponse {
		val request = Request.Builder().setUri(serviceUri)
			.get()
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)

			// Peeking buffers the text without draining the stream, so both the error check and
			// objectMapper get the full payload.
			val bodyText = response.peekBody(Long.MAX_VALUE).string()
			val body = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), DummyResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			// ErrorType.Unknown means no global error was found, and the first parse is returned
			// unchanged.
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					GlobalErrorAction.SuccessWithRetry -> {
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), DummyResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}

			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// This catch is ordered before IOException because a socket timeout is a subtype of
			// it.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}
}
