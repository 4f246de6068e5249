/*
 * Creates the two data sources used for strong authentication of a transfer, each either a mock or
 * a real one bound to its endpoint. Both methods follow the same rule. When factory.enabled is
 * true, they return MockDataSource.forVersion for the endpoint and the response class. Otherwise,
 * they pass a new real data source to factory.initForEndpoint with the same endpoint.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationDataSource
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckRequest
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckResponse
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.UnitTransferSecurityCheckDataSource

class StrongAuthenticationDataSources {

    /**
     * Serves TRANSFER_STRONG_AUTHENTICATION, sending a
     * TransferSaveStrongAuthenticationConfiguration and getting a
     * JsonTransferSaveStrongAuthenticationResponse.
     */
    fun createSaveStrongAuthenticationDataSource(factory: DataSourceFactory): DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> =
        if (factory.enabled) {
            // Here enabled being true selects the mock, so a factory meant for live calls must
            // report false.
            MockDataSource.forVersion(
                ServiceEndpoint.TRANSFER_STRONG_AUTHENTICATION,
                JsonTransferSaveStrongAuthenticationResponse::class.java,
            )
        } else {
            factory.initForEndpoint(
                TransferSaveStrongAuthenticationDataSource(),
                ServiceEndpoint.TRANSFER_STRONG_AUTHENTICATION
            )
        }

    /**
     * Serves TRANSFER_RECORD_CHECK. Both branches must name the same endpoint, so that the mock
     * and the real source answer the same request type.
     */
    fun createSecurityCheckDataSource(
        factory: DataSourceFactory
    ): DataSource<
            JsonUnitTransferSecurityCheckRequest,
            JsonUnitTransferSecurityCheckResponse
            > {
        return if (factory.enabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.TRANSFER_RECORD_CHECK,
                JsonUnitTransferSecurityCheckResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                UnitTransferSecurityCheckDataSource(),
                ServiceEndpoint.TRANSFER_RECORD_CHECK
            )
        }
    }
}
