/*
 * Jackson model of one option, holding its name and a nested price object.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; name and price are both declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeSaveFormOptionsDetails(
    @JsonProperty("name") val name: String,
    @JsonProperty("price") val price: JsonCardUpgradeSaveFormOptionsPrice
)
