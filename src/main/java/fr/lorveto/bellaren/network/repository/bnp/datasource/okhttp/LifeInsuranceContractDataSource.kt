/*
 * Posts the string parameter, wrapped in JsonLifeInsuranceCryptedIbanBody and serialised to JSON,
 * to serviceUri, and maps the reply to LifeInsuranceContractResponse. A peeked copy of the reply
 * body is handed to globalErrorManager. If it holds a known error whose handling returns
 * SuccessWithRetry, the same POST is sent again and that reply is returned. Timeouts become
 * NetworkTimeoutException, and other I/O errors become NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceCryptedIbanBody
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LifeInsuranceContractDataSource :
	AbstractDataSource<String, LifeInsuranceContractResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: String): LifeInsuranceContractResponse {
		// The parameter is passed straight into the JSON body, with no check or reformatting here.
		val jsonLifeInsuranceCryptedIbanBody = JsonLifeInsuranceCryptedIbanBody(param)

		// The body is serialised once; the retry reuses this Request, and a body built from a
		// string can be written again.
		val request = Request.Builder()
			.setUri(serviceUri)
			.post(
				objectMapper.writeValueAsString(jsonLifeInsuranceCryptedIbanBody)
					.toRequestBody(JSON_MEDIA_TYPE)
			)
			.build()
		try {
			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)

			checkResponse(response)
			// The copy is taken before the stream parse, which consumes the body.
			val body = response.peekBody(Long.MAX_VALUE).string()
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
			var lifeInsuranceResponse =
				objectMapper.readValue(
					responseBody.byteStream(),
					LifeInsuranceContractResponse::class.java
				) ?: throw BnppEmptyResponseException(serviceName)
			val errorType = globalErrorManager.parseErrorType(body)
			// Only a recognised error type leads to handleError; Unknown returns the first parse.
			if (errorType !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(errorType)) {
					GlobalErrorAction.SuccessWithRetry -> {
						// A fresh Call is needed, since an executed OkHttp Call cannot be reused.
						val retryCall = client.newCall(request)
						val retryResponse = FirebasePerfOkHttpClient.execute(retryCall)
						checkResponse(retryResponse)
						val retryResponseBody =
							retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
						// The retry reply is not classified again, so the request is sent at most
						// twice.
						lifeInsuranceResponse =
							objectMapper.readValue(
								retryResponseBody.byteStream(),
								LifeInsuranceContractResponse::class.java
							) ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> {
					}
				}
			}
			return lifeInsuranceResponse
		} catch (e: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}
}
