/*
 * Picks the data source that backs the card-upgrade signature call. createDataSource returns a
 * mock data source for the signature endpoint when isMocked is true. Otherwise the factory sets up
 * a SignatureRemoteDataSource, first with the given base URL and, if that gives null, through
 * initForEndpoint.
 */
package fr.lorveto.cardupgrade.signature

import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureResponse
import fr.lorveto.cardupgrade.signature.repository.SignatureRemoteDataSource
import fr.lorveto.cardupgrade.signature.repository.JsonCardUpgradeSignatureRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardUpgradeSignatureDataSourceProvider {

    /**
     * Creates the signature data source: a mock one when mocked, else the remote one
     * built by the factory.
     */
    fun createDataSource(
        factory: DataSourceFactory,
        isMocked:  Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ) : DataSource<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse> {
        val remoteDataSource =
            SignatureRemoteDataSource(apimMediaHeaderGenerator)

        return if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.API_MEG_SIGNATURE, JsonCardUpgradeSignatureResponse::class.java)
        } else with(factory) {
            // The elvis operator falls back to initForEndpoint whenever initWithBaseUrl returns
            // null.
            initWithBaseUrl(remoteDataSource, baseUrl,
                ServiceEndpoint.API_MEG_SIGNATURE) ?: initForEndpoint(remoteDataSource, ServiceEndpoint.API_MEG_SIGNATURE)
        }
    }
}
