/*
 * Holds an updated valuation read from JSON: a current amount, a date and a list of ListeSupport
 * entries. Absent keys leave the amount at 0.0 and the other two at null.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer

import java.util.Date

data class JsonSituationActualisee(
        @JsonProperty("montantActualise") private val montantActualise: Double = 0.0,
        @JsonProperty("date")
        @JsonDeserialize(using = JsonSlashDateDeserializer::class)
        @JsonSerialize(using = JsonSlashDateSerializer::class)
        private val date: Date? = null,
        @JsonProperty("listeSupportActualise") private val listeSupportActualise: List<ListeSupport>? = null
)
