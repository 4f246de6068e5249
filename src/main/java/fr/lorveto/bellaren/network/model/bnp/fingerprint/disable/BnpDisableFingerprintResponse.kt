/*
 * Response type with a plain BaseData payload that skips unknown JSON fields and overrides
 * getServiceByDefault to return disableFingerPrint.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.disable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true) class BnpDisableFingerprintResponse : BaseResponse<BaseData>() { override fun getServiceByDefault() = "disableFingerPrint" }
