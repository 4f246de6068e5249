/*
 * Holds the card list read from a JSON response; Jackson skips fields the class doesn't declare,
 * and @Keep keeps the class from being stripped.
 */
package fr.lorveto.bellaren.card.cardmanager.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonResponseRestitutionCarte (
    val listeCartes: List<JsonCarte>
)
