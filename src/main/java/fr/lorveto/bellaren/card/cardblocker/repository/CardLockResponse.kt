/*
 * Response envelope carrying JsonCardBlockUpdateData, with "temporaryCardLocks" as its default
 * service.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import fr.lorveto.shared.android.network.response.BaseResponse

class CardLockResponse : BaseResponse<JsonCardBlockUpdateData>() {
    override fun getServiceByDefault(): String = "temporaryCardLocks"
}
