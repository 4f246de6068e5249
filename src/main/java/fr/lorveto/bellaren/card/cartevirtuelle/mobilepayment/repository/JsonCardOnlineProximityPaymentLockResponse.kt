/*
 * Top-level reply of the lock service, whose data holds JsonCardOnlineProximityPaymentLockData.
 * getServiceByDefault names WS_LOCKS_ONLINE_PROXIMITY_PAYMENT, the endpoint the repository's data
 * source is bound to.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonCardOnlineProximityPaymentLockResponse : BaseResponse<JsonCardOnlineProximityPaymentLockData>() {
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.WS_LOCKS_ONLINE_PROXIMITY_PAYMENT.name
    }
}
