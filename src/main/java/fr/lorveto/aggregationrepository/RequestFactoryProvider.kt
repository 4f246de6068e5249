/*
 * Builds a new RequestFactory from an HTTP client, JSON mapper, base URL and global error handler,
 * passing them to its constructor unchanged and in the same order.
 */
package fr.lorveto.aggregationrepository

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import okhttp3.OkHttpClient

class RequestFactoryProvider {

    fun createRequestFactory(client: OkHttpClient, mapper: ObjectMapper, baseUrl: String, globalErrorManager: GlobalErrorHandler): RequestFactory =
            RequestFactory(client, mapper, baseUrl, globalErrorManager)

}
