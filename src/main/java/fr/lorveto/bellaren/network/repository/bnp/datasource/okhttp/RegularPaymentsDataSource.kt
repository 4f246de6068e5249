/*
 * Fetches the regular life-insurance payments tied to one IBAN value. The value is sent in a JSON
 * POST body and the reply is parsed into RegularPaymentsResponse. The request body is built once
 * from a string and reused, so a retry sends the same bytes. After the status check,
 * globalErrorManager classifies the peeked text. On SuccessWithRetry the call is repeated once and
 * the new parse wins. Empty bodies or null parses throw BnppEmptyResponseException. Timeouts and
 * other I/O failures are wrapped in the data source's network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.JsonLifeInsuranceCryptedIbanBody
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.RegularPaymentsResponse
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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class RegularPaymentsDataSource : AbstractDataSource<String, RegularPaymentsResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: String): RegularPaymentsResponse {

		// param is placed unchanged into JsonLifeInsuranceCryptedIbanBody and serialized with
		// objectMapper before being tagged as JSON.
		val requestBody: RequestBody = objectMapper.writeValueAsString(JsonLifeInsuranceCryptedIbanBody(param)).toRequestBody(JSON_MEDIA_TYPE)

		val request: Request = Request.Builder().setUri(serviceUri)
			.post(requestBody)
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)
			// The text is copied by peeking, so the body stream below is still unread when the
			// parser consumes it.
			val bodyText = response.peekBody(Long.MAX_VALUE).string()

			val body: ResponseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), RegularPaymentsResponse::class.java)
				?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					GlobalErrorAction.SuccessWithRetry -> {
						// This single retry is sent without being classified again, and any action
						// other than SuccessWithRetry keeps the first result.
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), RegularPaymentsResponse::class.java)
							?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}

			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// SocketTimeoutException is an IOException, so this catch has to come before the
			// general one.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}
}
