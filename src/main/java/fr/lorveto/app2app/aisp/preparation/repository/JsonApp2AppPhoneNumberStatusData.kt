/*
 * Nested Jackson model reading the "statutMobile" string; @Keep stops code shrinking from removing
 * or renaming it.
 */
package fr.lorveto.app2app.aisp.preparation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonApp2AppPhoneNumberStatusData(
    @JsonProperty("statutMobile")
    val status: String,
)
