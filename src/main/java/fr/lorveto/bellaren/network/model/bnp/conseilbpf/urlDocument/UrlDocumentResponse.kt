/*
 * Binds BaseResponse to the UrlDocumentData payload.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf.urlDocument

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class UrlDocumentResponse : BaseResponse<UrlDocumentData>() {

    /**
     * Supplies the base class with its default service key, taken from the endpoint enum.
     */
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.CONSEIL_BPF_URL_DOCUMENT.key
    }
}
