package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class ThemeHttpDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator, private val cjMecontentChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository) : ApimDataSource<Unit, JsonThemeResponse>(apimMediaHeaderGenerator) {
    override fun getChannel(): String {
        return channelName
    }

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonThemeResponse {
        // The stored customer market is sent as a query parameter on every call.
        val uri = serviceUri.buildUpon()
                .appendQueryParameter("customerMarket", cjMecontentChoicesRepository.customerMarket.toString())
                .build()
        val request: Request = createRequestBuilder().url(uri.toString()).get().build()
        try {
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the body so it can be read for global errors while the stream below
            // stays available.
            val responseString = response.peekBody(Long.MAX_VALUE).string()

            // Parsed from the peeked copy, before the main body stream is consumed.
            val errorType = globalErrorManager.parseErrorType(responseString)
            val errorAction = if (errorType !is ErrorType.Unknown) globalErrorManager.handleError(errorType) else null

            // a known global error may ask for the request to be sent once more
            val finalResponse = if (errorAction == GlobalErrorAction.SuccessWithRetry) {
                // The retry reuses the same request and replaces the first response;
                // it is not checked for global errors again.
                client.newCall(request).executeAndCheck()
            } else response
            // A missing body or a null parse result is reported as an empty response for this
            // service.
            return mapJsonFromResponse(finalResponse)
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before the general IOException so they map to their own
            // exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
    }

    private val channelName: String = "Mobile"
}
