/*
 * Ties the SOS card anti-fraud reply to its CardSOSAntiFraudData payload through BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * response for the CardSOSAntiFraud request
 */
class CardSOSAntiFraudResponse : BaseResponse<CardSOSAntiFraudData>() {
    /**
     * Names the anti-fraud endpoint as the default service for this reply.
     */
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.SOS_CARD_ANTIFRAUD.key
    }
}
