package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Concrete implementation of a data source that fetches Json via a rest API.
 * Returned json response must match [fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.JsonCausesResponse]
 *
 * Example:
 *
 * {
 *    "message":
 *        [{
 *            "code": "CARTE_BLOQUEE",
 *            "label": "Carte bloquée",
 *            "description": "Description liée à la cause \"Carte bloquée\"",
 *            "rang": 1
 *        },
 *        {
 *            "code": "CARTE_AVALEE",
 *            "label": "Carte avalée",
 *            "description": "Description liée à la cause \"Carte avalée\"",
 *            "rang": 2
 *        },
 *        {
 *            "code": "CARTE_VOLEE",
 *            "label": "Carte avalée",
 *            "description": "Description liée à la cause \"Carte volée\"",
 *            "rang": 3
 *        }]
 * }
 */
internal class CauseApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository
) : ApimDataSource<ThemeAndSubThemeInput, JsonCausesResponse>(apimMediaHeaderGenerator) {

    /**
     * Channel value reported to the shared APIM base class.
     */
    override fun getChannel(): String
        = SERVICE_NAME

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: ThemeAndSubThemeInput): JsonCausesResponse {
        // Path placeholders are replaced with the ids as raw text before parsing, without
        // encoding, so ids should not contain reserved URI characters. The market is then added as
        // a properly encoded query parameter.
        val uri = Uri.parse(serviceUri.toString()
            .replace("{theme-code}", param.themeId)
            .replace("{subtheme-code}", param.subThemeId))
            .buildUpon()
            .appendQueryParameter("customerMarket", inMemoryCjMecontentNavigationChoicesRepository.customerMarket.toString())
            .build()

        val request = createRequestBuilder().setUri(uri).get().build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // Peeked so the global error parser can read the text while the real body stream is
            // still unread for deserialization. Long.MAX_VALUE removes the peek size limit, so the
            // whole body is buffered in memory.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()

            // A global error can arrive inside a successful body, so the raw body is checked
            // before the first body is deserialized.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {

                val action = globalErrorManager.handleError(errorType)

                // Only SuccessWithRetry triggers exactly one repeat of the same request. Any other
                // recognized action keeps the first body.
                if (action == GlobalErrorAction.SuccessWithRetry) {
                    return mapJsonFromResponse(client.newCall(request).executeAndCheck())
                }
            }
            // A missing body is reported as an empty response, not a network error.
            return mapJsonFromResponse<JsonCausesResponse>(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val SERVICE_NAME = "Mobile"
    }
}
