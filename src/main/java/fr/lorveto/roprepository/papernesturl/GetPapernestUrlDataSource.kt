/*
 * Sends one POST to the service URI with a JSON body built from GetPapernestUrlParam and parses
 * the reply into GetJsonPapernetUrlResponse. The body is peeked as text for global error detection
 * while the stream itself is parsed. If the global error manager answers SuccessWithRetry, the
 * same request is sent once more, and that parsed result replaces the first. Socket timeouts and
 * other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.roprepository.papernesturl

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class GetPapernestUrlDataSource : AbstractDataSource<GetPapernestUrlParam, GetJsonPapernetUrlResponse>()
{
	override fun execute(param: GetPapernestUrlParam): GetJsonPapernetUrlResponse
	{
		val request = Request.Builder()
				.setUri(serviceUri)
				.post(
						objectMapper.writeValueAsString(GetPapernestUrlRequest(
								iban = param.iban,
								consent = param.consent.toConsentString(),
								idMovement = param.idMovement,
								operationDate = param.operationDate
						)).toRequestBody(JSON_MEDIA_TYPE)
				)
				.build()

		return try
		{
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
			checkResponse(response)

			// peekBody copies the body without consuming it, so the byte stream is still unread
			// for readValue below; Long.MAX_VALUE lets the whole body be buffered.
			val responseString = response.peekBody(Long.MAX_VALUE).string()

			var parsedResponse = objectMapper
					.readValue(
							response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
							GetJsonPapernetUrlResponse::class.java
					)
					?: throw BnppEmptyResponseException(serviceName)

			// A detected global error may ask for the request to be sent once more
			val errorType = globalErrorManager.parseErrorType(responseString)
			// ErrorType.Unknown means no global error was found, so the first parsed response is
			// returned unchanged.
			if (errorType !is ErrorType.Unknown)
			{
				when (globalErrorManager.handleError(errorType))
				{
					GlobalErrorAction.SuccessWithRetry ->
					{
						// The retry is sent only once: its body is checked by checkResponse but is
						// not passed through the global error manager again.
						val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
						checkResponse(retryResponse)

						parsedResponse = objectMapper
								.readValue(
										retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
										GetJsonPapernetUrlResponse::class.java
								)
								?: throw BnppEmptyResponseException(serviceName)
					}

					else -> Unit
				}
			}

			parsedResponse
		}
		catch (exception: SocketTimeoutException)
		{
			// SocketTimeoutException extends IOException, so this catch must stay before the
			// IOException one, or timeouts would surface as plain NetworkException.
			throw DataSource.NetworkTimeoutException(exception)
		}
		catch (exception: IOException)
		{
			throw DataSource.NetworkException(exception)
		}
	}

	companion object
	{
		const val consentOkValue = "OK"
		const val consentKoValue = "KO"

		// Maps true to "OK" and false to "KO" for the request's consent field.
		private fun Boolean.toConsentString() = when (this)
		{
			true -> consentOkValue
			false -> consentKoValue
		}
	}
}
