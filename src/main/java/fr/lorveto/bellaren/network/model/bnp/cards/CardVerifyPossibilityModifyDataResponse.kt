/*
 * Typed response whose payload is JsonCardVerifyPossibilityModifyData, with a constant default
 * service key.
 */
package fr.lorveto.bellaren.network.model.bnp.cards

import fr.lorveto.shared.android.network.response.BaseResponse

class CardVerifyPossibilityModifyDataResponse : BaseResponse<JsonCardVerifyPossibilityModifyData>() {
    override fun getServiceByDefault(): String {
        return "URL_CUSTINCONTROL_MODIFIERDONNEESCARTE"
    }
}
