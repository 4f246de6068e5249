package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import java.io.IOException

/**
 * Issues a real DELETE to serviceUri through the inherited client, unlike the other classes here,
 * which answer from fixed data.
 */
class MockDeleteDataSource : AbstractDataSource<Unit, Unit>() {

    override fun execute(param: Unit) {
        val request = Request.Builder().setUri(serviceUri).delete().build()
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                // Any non-2xx status becomes NetworkException, so callers see one exception type for
                // both HTTP and I/O failures.
                if (!response.isSuccessful) {
                    throw NetworkException("Response unsuccessfull")
                }
            }
        } catch (e: IOException) {
            // The IOException is wrapped rather than rethrown, keeping the original cause
            // available on the thrown NetworkException.
            throw NetworkException(e)
        }
    }

    companion object {}
}
