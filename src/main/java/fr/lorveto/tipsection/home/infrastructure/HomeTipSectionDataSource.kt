package fr.lorveto.tipsection.home.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Data source to retrieve tips from Web Service
 */
class HomeTipSectionDataSource : AbstractDataSource<Unit, JsonHomeTipSection>()  {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonHomeTipSection {

        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The body is peeked, not consumed, so the parse below still sees the full text;
            // the copy feeds the global error check.
            val responseText = response.peekBody(Long.MAX_VALUE).string()

            // The global error is examined first, so a body without tip fields still reaches
            // the error handling.
            val errorType = globalErrorManager.parseErrorType(responseText)
            // The global error asks for the call to be replayed once
            if (errorType !is ErrorType.Unknown && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                // Replays the same request exactly once; a second global error in that
                // reply is not checked.
                response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                checkResponse(response)
            }
            // Any action other than a retry parses the first response; a missing body or a null
            // parse result is reported as an empty response.
            return mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
