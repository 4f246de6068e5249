/*
 * Response whose payload is typed as SavePhoneNumberData, with a default service name matching the
 * "enregistrerNumero" key that payload reads.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
class BnppSaveNumberResponse : BaseResponse<SavePhoneNumberData>() {
    override fun getServiceByDefault(): String {
        return "enregistrerNumero"
    }
}
