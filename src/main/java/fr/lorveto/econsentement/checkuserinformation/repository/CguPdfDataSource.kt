/*
 * Downloads the raw PDF bytes for one id with an HTTP GET, adding the id as the idGcc query
 * parameter to the configured service URI.
 */
package fr.lorveto.econsentement.checkuserinformation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request

internal class CguPdfDataSource : AbstractDataSource<String, ByteArray>() {
	
	companion object {
		private const val PARAM_ID_GCC = "idGcc"
	}
	
	override fun execute(param: String): ByteArray {
		val uri = serviceUri.buildUpon()
			.appendQueryParameter(PARAM_ID_GCC, param)
			.build()
		val request = Request.Builder().setUri(uri)
			.get()
			.build()
		
		// The call runs through the Firebase performance wrapper, and a missing body throws
		// instead of returning an empty array.
		return FirebasePerfOkHttpClient.execute(client.newCall(request))
			.body?.bytes() ?: throw BnppEmptyResponseException(className)
	}
}
