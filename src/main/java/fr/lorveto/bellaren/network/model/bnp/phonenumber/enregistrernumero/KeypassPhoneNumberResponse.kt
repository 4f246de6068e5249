/*
 * Response carrying KeypassPhoneNumberData, with a default service name matching the
 * "enregistrerNumero" key that data reads.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero

import fr.lorveto.shared.android.network.response.BaseResponse

class KeypassPhoneNumberResponse : BaseResponse<KeypassPhoneNumberData>() {
    override fun getServiceByDefault(): String {
        return "enregistrerNumero"
    }
}
