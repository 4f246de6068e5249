/*
 * Builds the data source for the card upgrade initialisation call. A feature flag chooses between
 * the V2 and the original initialisation endpoint, and that choice applies to mocked and real
 * sources alike. When mocked, a MockDataSource for that endpoint is returned. Otherwise a new
 * CardUpgradeInitialisationDataSource is bound to the given base URL.
 */
package fr.lorveto.cardupgrade.initialisation

import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationDataSource
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InitialisationDataSourceFactory {
    fun createDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        featureFlipper: FeatureFlipper
    ): DataSource<String?, JsonCardUpgradeInitialisationResponse> {
        val customInitDatasource = CardUpgradeInitialisationDataSource(apimMediaHeaderGenerator)
        val serviceEndpoint =
            if (featureFlipper.isEnabled(FeatureFlag.CARD_UPGRADE_INIT)) {
                ServiceEndpoint.API_MEG_INITIALISATION_V2
            } else {
                ServiceEndpoint.API_MEG_INITIALISATION
            }
        return if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                JsonCardUpgradeInitialisationResponse::class.java
            )
        } else {
            // If initWithBaseUrl returns null, the same data source is bound through
            // initForEndpoint instead, and baseUrl is not used.
            datasourceFactory.initWithBaseUrl(customInitDatasource, baseUrl, serviceEndpoint)
                ?: datasourceFactory.initForEndpoint(customInitDatasource, serviceEndpoint)
        }
    }

}
