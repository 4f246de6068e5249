/*
 * One person, by id, with their family selections, mapped by Jackson to JSON idPersonne and
 * familles.
 */
package fr.lorveto.demat.subscription.session.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Person(
        @JsonProperty("idPersonne") val idPersonne: String,
        @JsonProperty("familles") val familles: List<FamilySelection>
)
