/*
 * Jackson data class for a request body that carries the chosen product code.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The annotation sits only on the constructor parameter.
 */
@Keep
internal data class JsonCardUpgradeInitialisationRequest(
    @param:JsonProperty("chosenProductCode")
    val chosenProductCode: String,
)
