/*
 * Builds the GMT data label source, which takes no input (Unit). The factory's enabled flag picks
 * a mock for BENEFICIARY_GMT_DATA_LABEL or the factory-wired GmtDataLabelRemoteSource for that
 * same endpoint.
 */
package fr.lorveto.beneficiaries.international.information.init

import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitView
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRemoteSource
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse

class GmtDataLabelProvider(val view: InitView) {

    fun createGmtDataLabelSource(factory: DataSourceFactory): DataSource<Unit, JsonGmtDataLabelResponse> {
        val isMocked = factory.enabled
        val repositorySource = GmtDataLabelRemoteSource()
        val serviceEndpoint = ServiceEndpoint.BENEFICIARY_GMT_DATA_LABEL
        // The mock branch reads nothing from the factory but its flag, and takes the response
        // class explicitly alongside the endpoint.
        return if(isMocked) {
            MockDataSource.forVersion<Unit, JsonGmtDataLabelResponse>(serviceEndpoint, JsonGmtDataLabelResponse::class.java)
        } else {
            factory.initForEndpoint(repositorySource, serviceEndpoint)
        }
    }
}
