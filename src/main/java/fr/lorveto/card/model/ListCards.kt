/*
 * Raw card list that CardListRepository maps into domain Card objects.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListCards(val listeCartes: List<JsonCard>)
