/*
 * Ties the SOS card consultation reply to its CardSOSConsultationData payload through
 * BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * response for the CardSOSConsultation request
 */
class CardSOSConsultationResponse : BaseResponse<CardSOSConsultationData>() {
    /**
     * Gives no default service key, unlike the other replies here.
     */
    override fun getServiceByDefault(): String? {
        return null
    }
}
