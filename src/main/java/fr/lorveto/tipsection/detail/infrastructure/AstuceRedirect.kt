/*
 * Holds a redirect section: a button label string and a redirect target string.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and neither field is nullable, so both are expected whenever the
 * section is present.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AstuceRedirect(
        @JsonProperty("redirectButton")val redirectButton : String,
        @JsonProperty("redirect")val redirect : String
)
