/*
 * Chooses how the enrolment status request is served. When isMocked is true, it returns a
 * MockDataSource keyed on the ANR_KEYPASS_STATUS endpoint. Otherwise it initialises an
 * EnrolmentStatusRemoteDataSource through the factory, using the server's base URL when
 * buildBaseUrl gives one. When buildBaseUrl returns null, it falls back to the factory's default
 * lookup for that endpoint.
 */
package fr.lorveto.shared.keypass.enrolmentStatus

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.keypass.enrolmentStatus.repository.EnrolmentStatusRemoteDataSource
import fr.lorveto.shared.keypass.enrolmentStatus.repository.JsonKeyPassEnrolmentStatusResponse

object EnrolmentStatusDataSourceProvider {

    fun createDataSource(factory: DataSourceFactory, isMocked: Boolean): DataSource<Unit, JsonKeyPassEnrolmentStatusResponse> {
        val dataSource = EnrolmentStatusRemoteDataSource()
        val endpoint = ServiceEndpoint.ANR_KEYPASS_STATUS
        val baseUrl: String? = factory.server.buildBaseUrl()
        return if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonKeyPassEnrolmentStatusResponse::class.java)
        } else {
            baseUrl?.let {
                factory.initWithBaseUrl(dataSource, it, endpoint)
            } ?: factory.initForEndpoint(dataSource, endpoint)
        }
    }
}
