/*
 * Jackson maps each compatible-option entry, which carries only its name, and ignores any other
 * keys.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeFormOptionCompatibleOption(
    @JsonProperty("name") val name: String
)
