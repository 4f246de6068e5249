/*
 * Chooses where authorized-country data comes from: a MockDataSource when the factory is enabled,
 * otherwise a network AuthorizedCountriesDataSource that the factory sets up for the endpoint.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesView
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesDataSource
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthorizedCountriesDataSourceProvider(val view: AuthorizedCountriesView) {
    fun createDataSource(factory: DataSourceFactory): DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse> {
        return when {
            // When factory.enabled is true the mock is returned and the factory initialises
            // nothing; both branches use the same ServiceEndpoint constant and response type, so
            // callers get the same DataSource shape either way.
            factory.enabled -> MockDataSource.forVersion(
                    ServiceEndpoint.BENEFICIARY_COUNTRY_LIST_AUTHORIZED_INTERNATIONAL_TRANSFER,
                    JsonAuthorizedCountriesInternationalTransferResponse::class.java)
            else -> factory.initForEndpoint(
                    dataSource = AuthorizedCountriesDataSource(),
                    service = ServiceEndpoint.BENEFICIARY_COUNTRY_LIST_AUTHORIZED_INTERNATIONAL_TRANSFER)
        }
    }
}
