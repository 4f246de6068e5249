/*
 * Returns the data source for saving a transfer's strong authentication, built from the fixed
 * TRANSFER_STRONG_AUTHENTICATION endpoint. If the factory's enabled flag is set, it uses a
 * MockDataSource that yields JsonTransferSaveStrongAuthenticationResponse. Otherwise it uses a
 * TransferSaveStrongAuthenticationDataSource bound through the factory. Unlike the other factories
 * here, it hands back the bare data source without wrapping it in a repository.
 */
package fr.lorveto.transfer.confirmation.unit.sepa

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationDataSource

class StrongAuthenticationDataSourceFactory {

    fun createStrongAuthenticationDataSource(
            factory: DataSourceFactory
    ): DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> {
        val enabled = factory.enabled
        val strongAuthDataSource = TransferSaveStrongAuthenticationDataSource()
        val endpoint = ServiceEndpoint.TRANSFER_STRONG_AUTHENTICATION
        // When the flag is true the branch skips strongAuthDataSource, so that object is built but
        // left unused.
        return if (enabled) {
            MockDataSource.forVersion(endpoint, JsonTransferSaveStrongAuthenticationResponse::class.java)
        } else {
            factory.initForEndpoint(strongAuthDataSource, endpoint)
        }
    }
}
