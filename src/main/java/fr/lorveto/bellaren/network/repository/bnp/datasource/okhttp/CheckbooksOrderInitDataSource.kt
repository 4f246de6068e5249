/*
 * Sends a GET to serviceUri and maps the reply into a CheckbooksOrderInitResponse. After the body
 * is parsed, a peeked string copy of it goes to globalErrorManager. When that copy holds a known
 * error whose handling gives SuccessWithRetry, the request is replayed once and the second parse
 * replaces the first. Any other action keeps the first parse. Socket timeouts and other I/O
 * failures become distinct DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksOrderInitResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CheckbooksOrderInitDataSource :
	AbstractDataSource<Unit, CheckbooksOrderInitResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): CheckbooksOrderInitResponse {
		val request =
			Request.Builder()
				.setUri(serviceUri)
				.get()
				.build()
		try {
			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)

			checkResponse(response)
			// Peeking buffers a full copy, so the later byteStream read is not starved of data.
			val body = response.peekBody(Long.MAX_VALUE).string()
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

			// A null result from the mapper is treated the same as a missing body.
			var checkbooksOrderInitResponse =
				objectMapper.readValue(
					responseBody.byteStream(),
					CheckbooksOrderInitResponse::class.java
				) ?: throw BnppEmptyResponseException(serviceName)

			val errorType = globalErrorManager.parseErrorType(body)

			// Only a recognised error type can lead to a retry; Unknown skips straight to the
			// return.
			if (errorType !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(errorType)) {
					GlobalErrorAction.SuccessWithRetry -> {
						// The original Request is rebuilt into a new Call, because an OkHttp Call
						// can be executed only once.
						val retryCall = client.newCall(request)
						val retryResponse = FirebasePerfOkHttpClient.execute(retryCall)
						checkResponse(retryResponse)
						val retryResponseBody =
							retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
						checkbooksOrderInitResponse =
							objectMapper.readValue(
								retryResponseBody.byteStream(),
								CheckbooksOrderInitResponse::class.java
							) ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> Unit
				}
			}
			return checkbooksOrderInitResponse

		} catch (e: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}
}
