/*
 * Holds the password token and its signature from the password check.
 */
package fr.lorveto.bellaren.network.model.bnp.verifiermotdepasse

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Maps the French-named JSON keys onto English property names, both declared non-null; unknown
 * keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VerifyPasswordResponseData (
        @JsonProperty("tokenMdpBNPP") val tokenPassword: String,
        @JsonProperty("signatureBNPP") val tokenPasswordSignature: String
) : BaseData()
