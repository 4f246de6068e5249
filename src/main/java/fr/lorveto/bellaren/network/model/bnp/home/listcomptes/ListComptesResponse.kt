/*
 * Response whose payload is InfoUdcBaseData and whose default service name is getlstcpt, kept in a
 * private companion constant.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes

import com.fasterxml.jackson.annotation.JsonIgnore
import fr.lorveto.shared.android.network.response.BaseResponse

class ListComptesResponse : BaseResponse<InfoUdcBaseData>() {

    @JsonIgnore
    override fun getServiceByDefault(): String {
        return DEFAULT_SERVICE_NAME
    }

    companion object {
        private const val DEFAULT_SERVICE_NAME = "getlstcpt"
    }
}
