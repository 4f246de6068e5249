package fr.lorveto.bellaren.network.model.bnp.cards

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

/**
 * Represents the data returned when verifying if a card's data can be modified.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonCardVerifyPossibilityModifyData(
    @param:JsonProperty("codeRetour") val codeRetour: Int,
    @param:JsonProperty("message") val message: String?
) : BaseData()
