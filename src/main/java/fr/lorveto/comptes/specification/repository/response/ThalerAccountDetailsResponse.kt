/*
 * Response wrapper typed to ThalerAccountResponseData whose default service name is
 * "caracteristiquesSimples".
 */
package fr.lorveto.comptes.specification.repository.response

import fr.lorveto.shared.android.network.response.BaseResponse

class ThalerAccountDetailsResponse: BaseResponse<ThalerAccountResponseData>() {
    override fun getServiceByDefault(): String {
        return "caracteristiquesSimples"
    }
}
