/*
 * Posts the request, serialized to JSON, to the configured service URI with a Media header set to
 * the app code. It returns only the HTTP status code and never reads the response body.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AntiMoneyLaunderingRepository(private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource) :
    ApimDataSource<JsonAntiMoneyLauderingRequest, Int>(lifeInsuranceMediaHeaderGenerator) {
    @Throws(DataSource.NetworkException::class)
    override fun execute(param: JsonAntiMoneyLauderingRequest): Int {
        // use closes the response once its code is read, so success and error statuses both come
        // back as plain numbers, such as 200 or 400.
        return client.newCall(
            Request.Builder()
                .addHeader(HEADER_NAME_MEDIA, lifeInsuranceMediaHeaderGenerator.getAppCode())
                .setUri(serviceUri)
                .post(
                    objectMapper.writeValueAsString(param)
                        .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
                )
                .build()
        ).execute().use { it.code }
    }

    companion object {
        private const val HEADER_NAME_MEDIA = "Media"
    }
}
