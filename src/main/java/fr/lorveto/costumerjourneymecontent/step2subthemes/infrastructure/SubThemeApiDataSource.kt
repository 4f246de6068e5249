package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class SubThemeApiDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator, private val inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository) :

        ApimDataSource<String, JsonSubThemeResponse>(apimMediaHeaderGenerator) {

    override fun getChannel() = "Mobile"

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonSubThemeResponse {
        // The theme code fills the {theme-code} path placeholder. The customer market is appended
        // as the customerMarket query parameter.
        val urlWithParamatersAndQuery = Uri.parse(serviceUri.toString().replace("{theme-code}", param))
                .buildUpon()
                .appendQueryParameter("customerMarket", inMemoryCjMecontentNavigationChoicesRepository.customerMarket.toString())
                .build()

        val httpRequestBuilder = createRequestBuilder()
        val httpRequest = httpRequestBuilder.url(urlWithParamatersAndQuery.toString()).get().build()


        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))

            checkResponse(okHttpResponse)

            // peekBody copies the body without consuming it, so Jackson can still read the stream
            // below.
            val responseBody = okHttpResponse.peekBody(Long.MAX_VALUE).string()

            // The raw body is checked for a global error before any response is parsed.
            // Unknown means no recognised error, so the first response is kept. Only
            // SuccessWithRetry sends the same request once more. That retry is not itself checked
            // for a global error. Any other action keeps the first response.
            val errorType = globalErrorManager.parseErrorType(responseBody)
            val finalResponse =
                if (errorType !is ErrorType.Unknown &&
                    globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry)
                    client.newCall(httpRequest).executeAndCheck()
                else okHttpResponse
            // A null body throws BnppEmptyResponseException rather than returning null.
            return mapJsonFromResponse(finalResponse)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must come first to keep
            // timeouts reported separately.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object

}
