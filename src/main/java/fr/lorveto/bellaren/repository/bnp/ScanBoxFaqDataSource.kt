package fr.lorveto.bellaren.repository.bnp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.repository.bnp.scanbox.JsonScanBoxFaqList
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class ScanBoxFaqDataSource : AbstractDataSource<Unit, JsonScanBoxFaqList>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonScanBoxFaqList {
        var result: JsonScanBoxFaqList
        val request = Request.Builder().setUri(serviceUri).get().build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The body is peeked before it is consumed by readValue, since a response body can
            // only be read once; Long.MAX_VALUE buffers the whole body in memory.
            val responseContent = response.peekBody(Long.MAX_VALUE).string()

            // Error detection runs on the raw text of the first response, before it is parsed
            // as a FAQ list. A recognised global error may retry the identical request once; the
            // retried body replaces the first and is not checked for global errors again.
            val errorType = globalErrorManager.parseErrorType(responseContent)
            val source = if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry
            ) client.newCall(request).executeAndCheck() else response
            result = mapJsonFromResponse(source)

        } catch (e: SocketTimeoutException) {
            // Must precede the IOException catch because SocketTimeoutException is a subclass of
            // it.
            throw DataSource.NetworkTimeoutException(e)

        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return result
    }

}
