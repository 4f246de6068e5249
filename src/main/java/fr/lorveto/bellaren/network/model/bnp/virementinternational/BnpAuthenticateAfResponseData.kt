/*
 * Payload of the askAF response, mapping the JSON field idTransaction onto a non-null String.
 */
package fr.lorveto.bellaren.network.model.bnp.virementinternational

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.shared.android.network.response.BaseData

class BnpAuthenticateAfResponseData(
    @JsonProperty("idTransaction")
    val idTransaction: String
) : BaseData()
