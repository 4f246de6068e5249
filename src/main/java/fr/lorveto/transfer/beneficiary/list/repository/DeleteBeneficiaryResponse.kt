/*
 * Response of the delete-beneficiary service, carrying no payload data. Unknown JSON fields are
 * ignored during parsing.
 */
package fr.lorveto.transfer.beneficiary.list.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class DeleteBeneficiaryResponse : BaseResponse<DummyResponseData>() {
    companion object {
        const val SERVICE_NAME = "supprimerBeneficiaire"
    }

    override fun getServiceByDefault(): String = SERVICE_NAME
}
