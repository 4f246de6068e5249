/*
 * Fetches one account's operations from the service over OkHttp, limited to the last three months
 * and at most 1000 entries, by filling the account id into the request URI. The response is
 * checked and parsed, and a peeked copy of the same payload is given to the global error manager.
 * When that manager answers SuccessWithRetry, the identical request is sent once more and its
 * parsed body replaces the first result. Socket timeouts and other IO failures are rethrown as
 * DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightRopResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class BudgetInsightAccountListDataSource : AbstractDataSource<String, JsonBudgetInsightRopResponse>() {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonBudgetInsightRopResponse {
        var jsonObject: JsonBudgetInsightRopResponse? = null

        // The lower bound for operations is three months before today, written as
        // yyyy-MM-dd in min_date.
        val date = LocalDate.now().minusMonths(3L)
        // minusMonths clamps to the last valid day of the target month, so a 31st can become a
        // 30th or the end of February.
        val mindate = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE).format(date)

        // The {id_account} placeholder is replaced in the final string, after the query parameters
        // are added, with param exactly as given.
        val request = Request.Builder()
                .url(serviceUri
                        .buildUpon()
                        .appendQueryParameter("min_date", mindate)
                        .appendQueryParameter("limit", "1000")
                        .build().toString().replace("{id_account}", param))
                .get().build()

        try {
            val response = client.newCall(request).execute()

            checkResponse(response)

            // peekBody copies the payload without consuming it, so the stream read by the mapper
            // below is still intact.
            val dataBodyString = response.peekBody(Long.MAX_VALUE).string()
            // A missing body and a null parse result both end in BnppEmptyResponseException.
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            jsonObject = objectMapper.readValue(body.byteStream(), JsonBudgetInsightRopResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            val error = globalErrorManager.parseErrorType(dataBodyString)

            if (error !is ErrorType.Unknown) {
                when(globalErrorManager.handleError(error)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same Request once; its body is parsed but not
                        // passed to the global error manager again.
                        val retryResponse = client.newCall(request).execute()

                        checkResponse(retryResponse)

                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        jsonObject = objectMapper.readValue(retryBody.byteStream(), JsonBudgetInsightRopResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        //DO NOTHING
                    }
                }
            }

        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass of IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        // Every path that reaches here has assigned a non-null value or thrown, so the assertion
        // cannot fail.
        return jsonObject!!
    }
}
