/*
 * Asks whether one card can be upgraded, sending its id as a query parameter on a GET, and parses
 * the JSON answer. After checkResponse passes, the body is both deserialized and passed as text to
 * globalErrorManager. If the manager recognises a global error and answers SuccessWithRetry, the
 * same request is sent once more and its parse replaces the first. Socket timeouts surface as
 * NetworkTimeoutException and other I/O failures as NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility.CardUpgradeEligibilityResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

internal class CardUpgradeEligibilityDataSource : AbstractDataSource<String, CardUpgradeEligibilityResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: String): CardUpgradeEligibilityResponse {

		// The card id goes in the carte parameter, so param "123" adds carte=123 to the base URL
		// from buildBaseUrl.
		val request = Request.Builder()
			.url(
				buildBaseUrl()
					.addQueryParameter(
						PARAM_CARD_ID,
						param
					)
					.build()
			)
			.build()

		try {
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			checkResponse(response)


			// peekBody copies the payload without consuming it, which leaves body.byteStream()
			// below still readable for the parser.
			val bodyText = response.peekBody(Long.MAX_VALUE).string()
			val body = response.body ?: throw BnppEmptyResponseException(serviceName)
			var parsedResponse = objectMapper.readValue(body.byteStream(), CardUpgradeEligibilityResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
			var errorType = globalErrorManager.parseErrorType(bodyText)
			if (errorType !is ErrorType.Unknown) {
				val action = globalErrorManager.handleError(errorType)
				when (action) {
					// Only one retry is made. The second body is not checked for a global error
					// again, and any other action keeps the first parsed response.
					GlobalErrorAction.SuccessWithRetry -> {
						val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))

						checkResponse(response2)

						val body2 = response2.body ?: throw BnppEmptyResponseException(serviceName)
						parsedResponse = objectMapper.readValue(body2.byteStream(), CardUpgradeEligibilityResponse::class.java)
							?: throw BnppEmptyResponseException(serviceName)
					}

					else -> {
						// Nothing to do
					}
				}
			}


			return parsedResponse
		} catch (e: SocketTimeoutException) {
			// This catch must stay above the IOException one, because SocketTimeoutException is
			// itself an IOException and would otherwise be reported as a plain NetworkException.
			throw NetworkTimeoutException(e)
		} catch (e: IOException) {
			throw NetworkException(e)
		}
	}

	companion object {
		private const val PARAM_CARD_ID = "carte"
	}
}
