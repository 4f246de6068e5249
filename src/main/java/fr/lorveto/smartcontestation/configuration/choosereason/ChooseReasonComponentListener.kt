package fr.lorveto.smartcontestation.configuration.choosereason

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonView
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ChooseReasonApiDataSource
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse
import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest
import fr.lorveto.smartcontestation.configuration.choosereason.repository.StubChooseReasonDataSource

/**
 * The choose-reason step's module (declared nowhere: written from the fragment that builds it, the component's
 * factories ChooseReasonInfrastructureFactory/ChooseReasonDataSourceFactory and the follow-up step's FollowupModule).
 * Holds the step's view; builds the reasons data source (the stub data source when the service is mocked).
 */
class ChooseReasonComponentListener(val view: ChooseReasonView) {

    fun createChooseReasonDataSource(
        factory: DataSourceFactory,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<SmartContestationChooseReasonRequest, JsonSmartContestationChooseReasonResponse> =
        if (isMocked) {
            StubChooseReasonDataSource()
        } else {
            factory.initWithBaseUrl(ChooseReasonApiDataSource(apimMediaHeaderGenerator), baseUrl, ServiceEndpoint.API_SMC_MOTIFS)
        }
}
