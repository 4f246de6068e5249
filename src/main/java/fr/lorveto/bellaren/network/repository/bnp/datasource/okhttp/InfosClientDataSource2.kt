/*
 * Loads client information with a GET on serviceUri, extended with a fixed modeAppel query value,
 * and parses it into InfosClientResponse. The status is checked first. The body is then read
 * twice, once as peeked text for globalErrorManager and once as a stream for objectMapper. When
 * the manager reports a known error and returns SuccessWithRetry, the unchanged request is
 * replayed a single time and its parse is returned. Socket timeouts map to
 * NetworkTimeoutException, other I/O errors to NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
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

class InfosClientDataSource2 : AbstractDataSource<Unit, InfosClientResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): InfosClientResponse {
		// buildUpon keeps the existing path and query and appends the parameter, so a serviceUri
		// ending in /infos becomes /infos?modeAppel=0.
		val url = serviceUri.buildUpon()
			.appendQueryParameter("modeAppel", "0")
			.build()

		val request = Request.Builder().setUri(url)
			.get()
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)

			val bodyText = response.peekBody(Long.MAX_VALUE).string()
			val body = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), InfosClientResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					GlobalErrorAction.SuccessWithRetry -> {
						// The retry reuses the same Request object. Its reply goes through
						// checkResponse and is parsed, but it is not classified again.
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), InfosClientResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}


			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// The timeout catch precedes the IOException catch, since SocketTimeoutException
			// extends IOException.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}

	companion object

}
