/*
 * Builds the data source that supplies follow-up contacts. When isMocked is true it reads the
 * API_SMC_CONTACTS endpoint through the factory's endpoint source. Otherwise it binds
 * ContactsApiDataSource to baseUrl for the same endpoint.
 */
package fr.lorveto.smartcontestation.configuration.followup

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupView
import fr.lorveto.smartcontestation.configuration.followup.repository.ContactsApiDataSource
import fr.lorveto.smartcontestation.configuration.followup.repository.ContactsFileDataSource
import fr.lorveto.smartcontestation.configuration.followup.repository.JsonSmartContestationContactsResponse

class FollowupModule(val view: FollowupView) {
    fun createContactsDataSource(factory: DataSourceFactory,
                                 baseUrl: String,
                                 isMocked: Boolean,
                                 apimMediaHeaderGenerator: MediaHeaderGenerator): DataSource<Unit, JsonSmartContestationContactsResponse> {
        // Built before the branch, although only the non-mocked branch passes it to the factory.
        val apiDataSource = ContactsApiDataSource(apimMediaHeaderGenerator)
        return if (isMocked) {
            // The endpoint source is typed to the Success response; wrapping it in
            // ContactsFileDataSource gives the broader DataSource<Unit,
            // JsonSmartContestationContactsResponse> the function returns.
            val fileDataSource = factory.createForEndpoint<Unit, JsonSmartContestationContactsResponse.Success>(ServiceEndpoint.API_SMC_CONTACTS, JsonSmartContestationContactsResponse.Success::class.java)
            ContactsFileDataSource(fileDataSource)
        } else factory.initWithBaseUrl(apiDataSource, baseUrl, ServiceEndpoint.API_SMC_CONTACTS)
    }
}
