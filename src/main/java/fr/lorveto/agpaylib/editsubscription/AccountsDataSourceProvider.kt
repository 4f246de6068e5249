/*
 * Chooses the accounts data source. When the factory's enabled flag is set, it returns a mock
 * built for the user-accounts endpoint and response type. Otherwise it registers a real
 * AccountsDataSource with the factory for that endpoint.
 */
package fr.lorveto.agpaylib.editsubscription

import fr.lorveto.agpaylib.editsubscription.infrastructure.EditSubscriptionView
import fr.lorveto.agpaylib.editsubscription.repository.AccountsDataSource
import fr.lorveto.agpaylib.editsubscription.repository.JsonAccountsResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AccountsDataSourceProvider(
    val view: EditSubscriptionView,
) {

    fun createDataSource(factory: DataSourceFactory): DataSource<Unit, JsonAccountsResponse> {
        val isEnabled = factory.enabled
        val datasource = AccountsDataSource()
        val endpoint = ServiceEndpoint.WS_UDC_PARTERNS_USER_ACCOUNTS
        // The AccountsDataSource is created on both paths, but only the else branch passes it on.
        return if (isEnabled) {
            MockDataSource.forVersion(endpoint, JsonAccountsResponse::class.java)
        } else {
            factory.initForEndpoint(datasource, endpoint)
        }
    }
}
