package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightOperationChecking
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource

import java.io.IOException

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends one operation's checked state per call. The param's transaction pair holds the operation
 * id first and the checked flag second.
 */
class BudgetInsightOperationCheckingDataSource : AbstractDataSource<BudgetInsightOperationCheckingParam, Unit>() {

  @Throws(DataSource.NetworkException::class)
  private fun sendOperationChecking(param: BudgetInsightOperationCheckingParam) {
    // The service URI carries an "operation" placeholder for the transaction id
    val uri = serviceUri.toString().replace("operation", param.transaction.first)

    // The body is a PUT of the JSON-serialised checked flag.
    val request: Request = Request.Builder()
      .url(uri)
      .put(objectMapper.writeValueAsString(JsonBudgetInsightOperationChecking(param.transaction.second)).toRequestBody(JSON_MEDIA_TYPE))
      .build()

    try {
      val call = client.newCall(request)
      val response: Response = FirebasePerfOkHttpClient.execute(call)
      response.use {
        // Any non-2xx status is turned into NetworkException, just as an IOException is, so callers
        // see a single exception type for every transport failure.
        if (!response.isSuccessful) {
          throw DataSource.NetworkException("Response unsuccessfull")
        }
      }
    } catch (ioException: IOException) {
      throw DataSource.NetworkException(ioException)
    }
  }


  @Throws(DataSource.NetworkException::class)
  override fun execute(param: BudgetInsightOperationCheckingParam) {
    sendOperationChecking(param)
  }
}
