/*
 * Payload of CreateOtpResponse with a required codeRetour Int, plus nullable codeErreur and
 * providerAuthentId strings.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Unknown fields in the response are ignored, and only codeRetour is non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonCreateOtpDummyData(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("codeErreur") val codeErreur: String?,
    @JsonProperty("providerAuthentId") val providerAuthentId: String?
) : BaseData()
