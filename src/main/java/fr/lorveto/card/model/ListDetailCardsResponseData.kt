/*
 * Data payload of the card-detail list response; responseRestitutionCarte carries the ListCards
 * that CardListRepository reads.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListDetailCardsResponseData(val responseRestitutionCarte: ListCards) : BaseData()
