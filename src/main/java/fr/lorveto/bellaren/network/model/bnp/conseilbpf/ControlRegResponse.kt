/*
 * Typed network response whose payload is a ControlRegResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ControlRegResponse : BaseResponse<ControlRegResponseData>() {
    /**
     * The default service name is the key of the BPF_CONTROL_REG endpoint.
     */
    override fun getServiceByDefault(): String = ServiceEndpoint.BPF_CONTROL_REG.key
}
