/*
 * Response envelope typed to carry CardSOSCountrySelectorData.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard.countryselector

import fr.lorveto.shared.android.network.response.BaseResponse

class CardSOSCountrySelectorResponse : BaseResponse<CardSOSCountrySelectorData>() {
    /**
     * Null here, whereas the sibling responses return a service name.
     */
    override fun getServiceByDefault(): String? {
        return null
    }
}
