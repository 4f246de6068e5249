/*
 * Binds the shared response envelope to JsonNfcBlockUpdateData and supplies its default service
 * name.
 */
package fr.lorveto.bellaren.card.nfcblocker.infrastructure

import fr.lorveto.shared.android.network.response.BaseResponse

class JsonNfcBlockUpdateResponse: BaseResponse<JsonNfcBlockUpdateData>() {
    override fun getServiceByDefault(): String = "temporaryLocksContactlessPayment"
}
