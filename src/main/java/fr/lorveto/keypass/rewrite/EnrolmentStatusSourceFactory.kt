/*
 * Builds the data source that fetches the keypass enrolment status, which takes no request input
 * (Unit) and parses the response as JsonKeypassRewriteEnrolmentStatusResponse. In mocked mode it
 * returns a MockDataSource for the status endpoint. Otherwise it first tries the server's
 * configured base URL, then falls back to endpoint-only initialisation.
 */
package fr.lorveto.keypass.rewrite

import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRemoteDataSource
import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.JsonKeypassRewriteEnrolmentStatusResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object EnrolmentStatusSourceFactory {

    fun createEnrolmentStatusSource(
            factory: DataSourceFactory,
            isMocked: Boolean
    ): DataSource<Unit, JsonKeypassRewriteEnrolmentStatusResponse> {
        val dataSourceProvider = EnrolmentStatusRemoteDataSource()
        val endpoint = ServiceEndpoint.ANR_KEYPASS_STATUS
        // This runs before the mock check, so buildBaseUrl is called even in mocked mode; a null
        // result means no base URL is configured.
        val path = factory.server.buildBaseUrl()

        if (isMocked) {
            val dataSource = MockDataSource.forVersion<Unit, JsonKeypassRewriteEnrolmentStatusResponse>(
                    endpoint,
                    JsonKeypassRewriteEnrolmentStatusResponse::class.java)
            return dataSource
        } else {
            if (null != path) {
                // Use the configured base url when one is set
                val dataSource = factory.initWithBaseUrl(dataSourceProvider, path, endpoint)
                // initWithBaseUrl can return null, and in that case control falls through to the
                // endpoint-based setup instead of failing.
                if (dataSource != null) {
                    return dataSource
                }
            }
            // Reached when there is no base URL, or when initialising with the base URL returned
            // null.
            return factory.initForEndpoint(dataSourceProvider, endpoint)
        }
    }

}
