/*
 * Creates a weather preference with a JSON POST and returns only the HTTP status code. The URI
 * gets a fixed typeId value, and two headers carry the configured sign and the profile type from
 * notificationHeaderGenerator. No status check is made: any code, success or not, is returned
 * inside ResponseWithCode, and the body is never read. Only I/O failures throw, as
 * NetworkException, and timeouts are included in them.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.weather.JsonCreateWeatherPrefItemDataRequest
import fr.lorveto.bellaren.network.model.bnp.weather.JsonItemAttributeDataRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.entity.weather.WeatherRequest
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class WeatherPrefCreateDataSource(
    private val notificationHeaderGenerator: NotificationDataSource,
    private val sign: String
) : AbstractDataSource<WeatherRequest, NetworkResponse<Unit>>() {

    override fun execute(param: WeatherRequest): NetworkResponse<Unit> {
        // buildUpon works on a copy, so the shared serviceUri is left unchanged between calls.
        val urlBuilder = serviceUri.buildUpon()
            .appendQueryParameter(
                "typeId",
                "tlmtcsId",
            )
            .build()
        val request = Request.Builder()
            .addHeader(
                "sign",
                sign
            )
            .addHeader(
                "commercialThirdPartyScope",
                notificationHeaderGenerator.getProfileType()
            )
            .url(urlBuilder.toString())
            .post(
                objectMapper.writeValueAsString(
                    buildCreateRequest(
                        param
                    )
                )
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()

        try {
            // use closes the response on return or on exception, which matters because the body is
            // left unread.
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
     * Copies the preference id and each attribute's name and value in order; an empty attribute
     * list gives an empty list in the request.
     */
    private fun buildCreateRequest(param: WeatherRequest): JsonCreateWeatherPrefItemDataRequest {
        return JsonCreateWeatherPrefItemDataRequest(
            preferenceId = param.preferenceId,
            attributes = param.attributes
                .map { JsonItemAttributeDataRequest(
                    name = it.name,
                    value = it.value
                ) }
        )
    }

}
