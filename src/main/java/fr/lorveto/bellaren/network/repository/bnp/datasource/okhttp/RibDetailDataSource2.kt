/*
 * Fetches the details for one value passed as the ibanCrypte query parameter and maps the reply to
 * JsonRibDetailResponse. The body is parsed from its stream, while a peeked string copy goes to
 * globalErrorManager. A known error answered with SuccessWithRetry replays the same GET once, and
 * that parse becomes the result. Timeouts and other I/O failures are rethrown as separate
 * DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.rib.JsonRibDetailResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class RibDetailDataSource2() :
	AbstractDataSource<String, JsonRibDetailResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: String): JsonRibDetailResponse {
		// buildUpon keeps serviceUri's path and query and adds one more parameter; Uri.Builder
		// encodes the value.
		val uri = serviceUri.buildUpon().appendQueryParameter("ibanCrypte", param).build()
		val request =
			Request.Builder()
				.setUri(uri)
				.get()
				.build()
		try {
			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)
			checkResponse(response)
			// The peek leaves the body stream unread for the mapper below.
			val body = response.peekBody(Long.MAX_VALUE).string()
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
			var jsonRibDetailResponse =
				objectMapper.readValue(responseBody.byteStream(), JsonRibDetailResponse::class.java)
					?: throw BnppEmptyResponseException(serviceName)
			val errorType = globalErrorManager.parseErrorType(body)
			// An Unknown error type means no retry, and the first parse is returned.
			if (errorType !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(errorType)) {
					GlobalErrorAction.SuccessWithRetry -> {
						// A new Call is made because an OkHttp Call runs only once; the retry
						// reply is not checked for errors again.
						val retryCall = client.newCall(request)
						val retryResponse = FirebasePerfOkHttpClient.execute(retryCall)
						checkResponse(retryResponse)
						val retryResponseBody =
							retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
						jsonRibDetailResponse =
							objectMapper.readValue(
								retryResponseBody.byteStream(),
								JsonRibDetailResponse::class.java
							) ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> {
					}
				}
			}
			return jsonRibDetailResponse
		} catch (e: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}

	companion object
}
