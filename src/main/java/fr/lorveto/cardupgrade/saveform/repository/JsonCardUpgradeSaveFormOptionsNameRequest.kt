/*
 * Single-name entry serialised into the options list of the request body.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonCardUpgradeSaveFormOptionsNameRequest(
    @JsonProperty("name") val name: String
)
