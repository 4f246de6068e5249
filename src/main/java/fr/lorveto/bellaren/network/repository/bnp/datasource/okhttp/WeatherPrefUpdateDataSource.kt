/*
 * Updates an existing weather preference with a JSON PUT and returns only the HTTP status code.
 * The preference id goes into the URL by replacing a placeholder in the text of serviceUri. The
 * body carries the attributes alone. The sign and profile-type headers match those of the create
 * call. Every status code is returned without being checked, and only I/O failures throw, wrapped
 * in NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.weather.JsonItemAttributeDataRequest
import fr.lorveto.bellaren.network.model.bnp.weather.JsonUpdateWeatherPrefItemDataRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.entity.weather.WeatherRequest
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class WeatherPrefUpdateDataSource(
    private val notificationHeaderGenerator: NotificationDataSource,
    private val sign: String
) : AbstractDataSource<WeatherRequest, NetworkResponse<Unit>>() {

    override fun execute(param: WeatherRequest): NetworkResponse<Unit> {
        // No query is added; the URI is rebuilt only to get its string form for the placeholder
        // replacement below.
        val urlBuilder = serviceUri.buildUpon()
            .build()

        // With a preference id of 42, a URL ending in {IdPrefUtilisateur} becomes one ending in
        // 42. If the text has no such placeholder, the URL is used unchanged.
        val request = Request.Builder()
            .addHeader(
                "sign",
                sign
            )
            .addHeader(
                "commercialThirdPartyScope",
                notificationHeaderGenerator.getProfileType()
            )
            .url(
                urlBuilder.toString().replace(
                    "{IdPrefUtilisateur}",
                    param.preferenceId.toString()
                )
            )
            .put(
                objectMapper.writeValueAsString(
                    buildUpdateRequest(
                        param
                    )
                )
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        try {
            // use closes the response whether the return succeeds or an exception escapes, since
            // the body is never consumed.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                return NetworkResponse.ResponseWithCode(
                    response.code,
                    Unit
                )
            }
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

    /**
     * Unlike the create request, this body has no preference id, because the id already travels in
     * the URL.
     */
    private fun buildUpdateRequest(param: WeatherRequest): JsonUpdateWeatherPrefItemDataRequest {
        return JsonUpdateWeatherPrefItemDataRequest(
            attributes = param.attributes
                .map { JsonItemAttributeDataRequest(
                    name = it.name,
                    value = it.value
                ) }
        )
    }

}
