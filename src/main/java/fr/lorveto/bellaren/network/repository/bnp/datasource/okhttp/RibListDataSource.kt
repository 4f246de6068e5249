/*
 * Sends a GET to serviceUri and maps the body straight into a RibListResponse. It makes no
 * checkResponse call and does no global-error parsing or retry, so the body of any status code is
 * handed to the mapper.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.rib.RibListResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import okhttp3.Request

class RibListDataSource :
	AbstractDataSource<Unit, RibListResponse>() {

	@Throws(BnppEmptyResponseException::class)
	override fun execute(param: Unit): RibListResponse {
		val request =
			Request.Builder()
				.setUri(serviceUri)
				.get()
				.build()
		try {
			val call = client.newCall(request)
			val response = FirebasePerfOkHttpClient.execute(call)

			// A missing body, or a mapper result of null, raises BnppEmptyResponseException.
			val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
			val ribListResponse =
				objectMapper.readValue(
					responseBody.byteStream(), RibListResponse::class.java
				) ?: throw BnppEmptyResponseException(serviceName)

			return ribListResponse
		} catch (e: IOException) {
			throw DataSource.NetworkException(e)
		}
	}
}
