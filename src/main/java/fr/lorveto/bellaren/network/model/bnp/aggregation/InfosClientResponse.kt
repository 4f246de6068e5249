/*
 * Types the shared base response with the client-info payload and supplies a fixed default service
 * name.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import fr.lorveto.shared.android.network.response.BaseResponse

class InfosClientResponse : BaseResponse<InfosClientData>() {
    override fun getServiceByDefault(): String {
        return "serviceInfoClient"
    }
}
