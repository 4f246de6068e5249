/*
 * Wraps the global solicitations payload in the shared base response type, typed to
 * GlobalSolicitationsJson.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonGetGlobalSolicitationsResponse: BaseResponse<GlobalSolicitationsJson>() {
    /**
     * Supplies the API_KYC_GSK endpoint key as this response's default service.
     */
    override fun getServiceByDefault() = ServiceEndpoint.API_KYC_GSK.key
}
