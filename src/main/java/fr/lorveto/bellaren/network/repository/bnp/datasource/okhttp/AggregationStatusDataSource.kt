/*
 * Sends the aggregation on/off choice as a JSON POST and returns only the HTTP status code,
 * wrapped in a BnppBaseResponse. The generic execute entry point passes its Boolean straight to
 * postAggregationStatus, so both routes build the same request, with a Channel header and a Media
 * header from the injected MediaHeaderGenerator.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonAggregationStatus
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class AggregationStatusDataSource(val mediaHeaderGenerator: MediaHeaderGenerator) : AbstractDataSource<Boolean, BnppBaseResponse>() {

	/**
	 * The flag is sent as a number: true becomes 1 and false becomes 0 in the
	 * JsonAggregationStatus body.
	 */
	fun postAggregationStatus(aggregationEnabled: Boolean): BnppBaseResponse {

		// Transformation en objet body.
		val json = JsonAggregationStatus(if (aggregationEnabled) 1 else 0)
		val requestBody = objectMapper.writeValueAsString(json).toRequestBody(JSON_MEDIA_TYPE)

		// Préparation de la requête HTTP.
		val request: Request = Request.Builder().addHeader("Channel", "mobile")
				.addHeader("Media", mediaHeaderGenerator.getAppCode()).setUri(serviceUri)
			.post(requestBody).build()

		// Exécution de la requête HTTP.
		try {
			// No status check runs here and the body is never parsed. use closes the response once
			// its code is read, so a 500 reaches the caller as BnppBaseResponse(500).
			val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))

			// Construction de la réponse de la méthode.
			return response.use { BnppBaseResponse(it.code) }
		} catch (e: IOException) {
			// Timeouts are not distinguished here; every IOException becomes NetworkException.
			throw NetworkException(e)
		}
	}

	override fun execute(param: Boolean): BnppBaseResponse {
		return postAggregationStatus(param)
	}
}
