/*
 * Response wrapper for the dynamic cryptogram card upgrade, carrying
 * CardUpgradeDynamicCryptogramResponseData. Its default service is the
 * CARD_UPGRADE_DYNAMIC_CRYPTOGRAM endpoint name.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@Keep
class JsonCardUpgradeDynamicCryptogramResponse :
    BaseResponse<CardUpgradeDynamicCryptogramResponseData>() {

    override fun getServiceByDefault(): String = ServiceEndpoint.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM.name
}
