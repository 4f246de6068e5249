package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The result is only the HTTP status code; the response body is never read.
 */
internal class AntiMoneyLaunderingRepository(private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource) :
    ApimDataSource<JsonAntiMoneyLauderingRequest, Int>(lifeInsuranceMediaHeaderGenerator) {
    @Throws(DataSource.NetworkException::class)
    override fun fetch(param: JsonAntiMoneyLauderingRequest): Int {
        return client.newCall(
            setUri(
                Request.Builder()
                    .addHeader(HEADER_NAME_MEDIA, lifeInsuranceMediaHeaderGenerator.appCode),
                serviceUri
            )
                .post(
                    objectMapper.writeValueAsString(param)
                        .toRequestBody(AbstractDataSource.DATA_RESPONSE_MEDIA_TYPE)
                )
                .build()
        ).execute().code
    }

    companion object {
        private const val HEADER_NAME_MEDIA = "Media"
    }
}
