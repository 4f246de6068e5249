/*
 * Performs a GET on serviceUri and decodes the reply into a CheckbooksOrderSaveResponse. Control
 * runs through four steps: checkResponse, a peeked string copy of the body, a stream parse of the
 * real body, and error classification of the copy by globalErrorManager. A known error answered
 * with SuccessWithRetry triggers one identical request, whose parse becomes the result. I/O
 * failures are rethrown as DataSource exceptions, with timeouts kept separate.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.save.CheckbooksOrderSaveResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class CheckbooksOrderSaveDataSource :
	AbstractDataSource<Unit, CheckbooksOrderSaveResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): CheckbooksOrderSaveResponse {
		val request =
			Request.Builder()
				.setUri(serviceUri)
				.get()
				.build()
		try {

			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)

			checkResponse(response)
			// The string copy is taken before the stream is consumed, since the body stream can
			// only be read once.
			val body = response.peekBody(Long.MAX_VALUE).string()
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

			// var because the retry branch may overwrite it.
			var checkbooksOrderSaveResponse =
				objectMapper.readValue(
					responseBody.byteStream(), CheckbooksOrderSaveResponse::class.java
				) ?: throw BnppEmptyResponseException(serviceName)

			val errorType = globalErrorManager.parseErrorType(body)

			// The error check runs on the first body only, after it has already been parsed
			// successfully.
			if (errorType !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(errorType)) {
					GlobalErrorAction.SuccessWithRetry -> {
						val retryCall = client.newCall(request)
						val retryResponse = FirebasePerfOkHttpClient.execute(retryCall)
						checkResponse(retryResponse)
						val retryResponseBody =
							retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
						checkbooksOrderSaveResponse =
							objectMapper.readValue(
								retryResponseBody.byteStream(),
								CheckbooksOrderSaveResponse::class.java
							) ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> {
					}
				}
			}
			return checkbooksOrderSaveResponse
		} catch (e: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}
}
