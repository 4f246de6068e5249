/*
 * Fetches retail contact data for one identifier through an ApimDataSource, whose
 * createRequestBuilder starts the GET request. The identifier is substituted into a placeholder in
 * the service URI rather than sent as a parameter. The response passes checkResponse and is parsed
 * into JsonRetailResponse. Its peeked text goes to globalErrorManager, and a SuccessWithRetry
 * verdict repeats the call once, replacing the parsed result. Timeouts and other I/O failures are
 * rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.stockintrade.JsonRetailResponse
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

internal class RetailDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<String, JsonRetailResponse>(apimMediaHeaderGenerator) {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: String): JsonRetailResponse {
		// Every literal {fdcId} is replaced, matching case exactly, so …/retail/{fdcId} with "42"
		// becomes …/retail/42. A template without the placeholder is used unchanged.
		val uri = serviceUri.toString().replace("{fdcId}", param, false)
		val request = createRequestBuilder()
			.url(uri)
			.get()
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)

			// Peeking keeps the body readable, so the error text and the parsed object come from
			// the same payload.
			val bodyText = response.peekBody(Long.MAX_VALUE).string()
			val body = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), JsonRetailResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					GlobalErrorAction.SuccessWithRetry -> {
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), JsonRetailResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}


			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// This catch is ordered ahead of IOException, which would otherwise also match
			// timeouts.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}

	companion object
}
