package fr.lorveto.kyc.domain

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse

import shared.app.common.data.network.GdprDocument

/**
 * Keep stops shrinking from renaming this class, which Jackson creates by reflection.
 */
@Keep
class JsonGetCollectIdResponse : BaseResponse<JsonGetCollectIdResponseData>() {
    /**
     * Service name comes from the shared GdprDocument entry, so both sides stay in step.
     */
    override fun getServiceByDefault() = GdprDocument.KYC_COLLECTS.serviceName
}
