/*
 * Fetches the appointment constants with a single call to serviceUri and turns the JSON body into
 * an AppointmentsConstantsResponse. The body is used twice: the object mapper reads it as a
 * stream, and globalErrorManager classifies a peeked copy of it as a string. If the manager finds
 * a known error and answers SuccessWithRetry, the same request is sent once more and that parsed
 * reply is returned instead.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class AppointmentsConstantsDataSource :
	AbstractDataSource<Unit, AppointmentsConstantsResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): AppointmentsConstantsResponse {
		// No method is set, so the OkHttp builder sends a GET.
		val request =
			Request.Builder()
				.setUri(serviceUri)
				.build()
		try {
			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)

			checkResponse(response)
			// peekBody copies the whole body without consuming it, so the stream read below still
			// sees every byte.
			val body = response.peekBody(Long.MAX_VALUE).string()
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)

			var appointmentsConstantsResponse =
				objectMapper.readValue(
					responseBody.byteStream(), AppointmentsConstantsResponse::class.java
				) ?: throw BnppEmptyResponseException(serviceName)

			val errorType = globalErrorManager.parseErrorType(body)

			// Unknown means no recognised global error, so the first parse is returned unchanged.
			if (errorType !is ErrorType.Unknown) {
				when (globalErrorManager.handleError(errorType)) {
					GlobalErrorAction.SuccessWithRetry -> {
						// The retry reply is not passed to parseErrorType, so there is at most one
						// retry.
						val retryCall = client.newCall(request)
						val retryResponse = FirebasePerfOkHttpClient.execute(retryCall)
						checkResponse(retryResponse)
						val retryResponseBody =
							retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
						appointmentsConstantsResponse =
							objectMapper.readValue(
								retryResponseBody.byteStream(),
								AppointmentsConstantsResponse::class.java
							) ?: throw BnppEmptyResponseException(serviceName)
					}
					else -> Unit
				}
			}
			return appointmentsConstantsResponse
		} catch (e: SocketTimeoutException) {
			throw DataSource.NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}
}
