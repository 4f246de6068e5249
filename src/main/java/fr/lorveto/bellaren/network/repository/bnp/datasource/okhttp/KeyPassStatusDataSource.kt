/*
 * Reads the key-pass status with a plain GET on serviceUri and returns the parsed
 * JsonKeyPassStatusResponse. checkResponse runs before the body is touched. The peeked text then
 * lets globalErrorManager look for a global error while the stream is deserialized. If an error is
 * recognised and handling answers SuccessWithRetry, one more identical call is made and its parse
 * replaces the first. A missing body or a null parse throws BnppEmptyResponseException. Socket
 * timeouts become NetworkTimeoutException and any other I/O failure NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse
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

internal class KeyPassStatusDataSource : AbstractDataSource<Unit, JsonKeyPassStatusResponse>() {

	@Throws(NetworkException::class, BnppEmptyResponseException::class)
	override fun execute(param: Unit): JsonKeyPassStatusResponse {

		val request = Request.Builder().setUri(serviceUri)
			.get()
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)

			// Long.MAX_VALUE lets the peek copy the whole body, however long it is.
			val bodyText = response.peekBody(Long.MAX_VALUE).string()
			val body = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), JsonKeyPassStatusResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					// Every other action, and an Unknown error type, leaves the first parsed value
					// as the result.
					GlobalErrorAction.SuccessWithRetry -> {
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), JsonKeyPassStatusResponse::class.java)
							?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}


			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// Keep this catch first; otherwise the broader IOException catch would absorb
			// timeouts.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}
}
