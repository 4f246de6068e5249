/*
 * Typed response for credential creation. Its payload is the CreateCredentialsResponseData
 * imported from the shared apim package, not the same-named class in this package. Unknown JSON
 * fields are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.credentials

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.apim.CreateCredentialsResponseData

@JsonIgnoreProperties(ignoreUnknown = true)
class CreateCredentialsResponse : BaseResponse<CreateCredentialsResponseData>() {
    /**
     * Returns a constant, so every instance reports the same default service.
     */
    override fun getServiceByDefault(): String {
        return "createCredentials"
    }
}
