package fr.lorveto.aggregationrepository

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import okhttp3.OkHttpClient

/**
 * This is a class that simplifies the
 * creation of [AbstractDataSource] for
 * the repository.
 */
class RequestFactory(val okHttpClient: OkHttpClient,
                     val objectMapper: ObjectMapper,
                     val baseUrl: String,
                     val globalErrorManager: GlobalErrorHandler) {

    /**
     * This configures the given data source, can be used
     * to quickly create new service entries.
     */
    fun <T: AbstractDataSource<*, *>> configureDataSource(dataSource: T, path: String, addBaseUrl: Boolean = true) : T {
        dataSource.client = okHttpClient
        dataSource.objectMapper = objectMapper
        dataSource.globalErrorManager = globalErrorManager
        dataSource.setServiceUri(
                Uri.parse(
                        if (addBaseUrl) {
                            listOf(baseUrl, path).joinToString("")
                        } else {
                            path
                        }
                )
        )
        // The same instance is returned, typed as T, so callers keep the concrete data source
        // type.
        return dataSource
    }

}
