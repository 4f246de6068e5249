/*
 * Response to the add-beneficiary call. Jackson skips unknown JSON fields, and getServiceByDefault
 * returns a fixed service name.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class BeneficiaryAddResponse : BaseResponse<BenefeciaryAddResponseData>() {
    override fun getServiceByDefault(): String {
        return "ajouterBeneficiaire"
    }
}
