/*
 * Sends a consent update as a PUT through the APIM data source base. The service URI template has
 * its {collectionPointName} placeholder filled, and scope and brand query parameters are appended,
 * both taken from PapernestCollectionNameBrandCodeBuilder. The body carries one purpose status
 * plus a fixed custom payload. Reply handling matches GetPapernestUrlDataSource: peek the body for
 * global errors, retry once on SuccessWithRetry, and map timeouts and I/O errors to DataSource
 * exceptions.
 */
package fr.lorveto.roprepository.papernesturl

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class PapernestPreferencesDataSource(val apimMediaHeaderGenerator: MediaHeaderGenerator,
									 val collectionNameBrandCodeBuilder: PapernestCollectionNameBrandCodeBuilder
) : ApimDataSource<Boolean, JsonPapernestPreferencesResponse>(apimMediaHeaderGenerator)
{
	override fun execute(param: Boolean): JsonPapernestPreferencesResponse
	{
		// The placeholder is replaced in the URI's string form before parsing, case-sensitively;
		// for HELLOBANK it becomes parcoursmetier_pn_hb_part_mobile, and the query gains
		// scopeCode=01&brandCode=02.
		val requestUri = serviceUri
				.toString()
				.replace("{collectionPointName}", collectionNameBrandCodeBuilder.collectionName, false)
				.let { Uri.parse(it) }
				.buildUpon()
				.appendQueryParameter("scopeCode", "01")
				.appendQueryParameter("brandCode", collectionNameBrandCodeBuilder.brandCode)
				.build()

		// param true sends purposeStatus ACTIVE and false sends NO_CONSENT; interactionMedia is
		// the app code from the header generator, and the other payload fields are constants.
		val requestBodyJson = JsonPapernestPreferencesRequest(
				listOf(
						JsonPapernestPreferencesRequest.ConsentUpdate(
								purposeStatus = if (param) "ACTIVE" else "NO_CONSENT",
								purposeName = "papernest_transfert"
						)
				),
				JsonPapernestPreferencesRequest.CustomPayload(
						interactionAuthor = "lbAuthor",
						interactionCanal = "007",
						interactionMedia = apimMediaHeaderGenerator.getAppCode(),
						originCommercialResume = "lbOriginCom",
						partnerCode = "cdPartenaire"
				)
		)

		val requestBody = objectMapper
				.writeValueAsString(requestBodyJson)
				.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)

		// The builder comes from the APIM base class, which receives the same MediaHeaderGenerator
		// passed to the constructor.
		val request = createRequestBuilder()
				.put(requestBody)
				.setUri(requestUri)
				.build()

		return try
		{
			val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
			checkResponse(response)

			// Peeked so the stream remains available for parsing, while the text feeds
			// parseErrorType.
			val responseString = response.peekBody(Long.MAX_VALUE).string()

			var parsedResponse = objectMapper
					.readValue(
							response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
							JsonPapernestPreferencesResponse::class.java
					)
					?: throw BnppEmptyResponseException(serviceName)

			// A detected global error may ask for the request to be sent once more
			val errorType = globalErrorManager.parseErrorType(responseString)
			if (errorType !is ErrorType.Unknown)
			{
				when (globalErrorManager.handleError(errorType))
				{
					GlobalErrorAction.SuccessWithRetry ->
					{
						// Only one retry is made, and its reply is not checked for global errors
						// again.
						val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
						checkResponse(retryResponse)

						parsedResponse = objectMapper
								.readValue(
										retryResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
										JsonPapernestPreferencesResponse::class.java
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
			// This catch must precede the IOException catch, since SocketTimeoutException is an
			// IOException subclass.
			throw DataSource.NetworkTimeoutException(exception)
		}
		catch (exception: IOException)
		{
			throw DataSource.NetworkException(exception)
		}
	}
}
