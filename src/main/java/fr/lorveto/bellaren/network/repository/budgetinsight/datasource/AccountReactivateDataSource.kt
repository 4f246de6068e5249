/*
 * Reactivates an account with an empty PUT to the service URI followed by the account id; a 409
 * status counts as success.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements a data source to reactivate an account by its id.
 */
class AccountReactivateDataSource : AbstractDataSource<Int, Unit>() {

    private fun reactivateAccount(id: Int) {
        // The derived client keeps the shared configuration but allows up to an hour between
        // reads, so a slow reactivation is not cut off by the usual read timeout.
        val reactivateClient = client.newBuilder()
            .readTimeout(1, TimeUnit.HOURS)
            .build()

        // The id is concatenated as text, so serviceUri must already end with its separator; id 42
        // gives the service URI text followed by 42.
        val request = Request.Builder()
            .url(serviceUri.toString() + id)
            .put(ByteArray(0).toRequestBody(null))
            .build()

        try {
            val call = reactivateClient.newCall(request)
            FirebasePerfOkHttpClient.execute(call).use { response ->

                // A 409 (conflict) response is not treated as a failure
                if (!response.isSuccessful && response.code != 409) {
                    throw NetworkException("Response unsuccessfull")
                }
            }
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    override fun execute(param: Int) = reactivateAccount(param)

}
