/*
 * Payload of the OTP validation response, carrying codeRetour and an optional codeErreur as a
 * BaseData subtype.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * A plain class rather than a data class, so no equals, hashCode or toString are generated here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonValidateOtpData(
    @JsonProperty("codeRetour")
    val codeRetour: Int,
    @JsonProperty("codeErreur")
    val codeErreur: String?
) : BaseData()
