/*
 * Jackson model for the contract header of a life-insurance synthesis response, mapping each JSON
 * key to a constructor parameter with a default, so a payload missing any key still builds an
 * object. The three date fields are written and read through the slash-date serializer and
 * deserializer pair, so one date format holds both ways. Every property is private, so Kotlin
 * generates no public getters for them, and the values are reached only through Jackson and the
 * data-class members.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCartouche(
    @JsonProperty("codeTypeContrat") private var codeTypeContrat: Double = 0.0,
    @JsonProperty("libelleTypeContrat") private val libelleTypeContrat: String? = null,
    @JsonProperty("libelleContrat") private val libelleContrat: String? = null,
    @JsonProperty("numContrat") private val numContrat: String? = null,
    @JsonProperty("dateEffet")
    @JsonSerialize(using = JsonSlashDateSerializer::class)
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    private val dateEffet: Date? = null,
    @JsonProperty("titulaireContrat") private val titulaireContrat: String? = null,
    @JsonProperty("dateValorisation")
    @JsonSerialize(using = JsonSlashDateSerializer::class)
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    private val dateValorisation: Date? = null,
    @JsonProperty("epargneConstituee") private val epargneConstituee: Double = 0.0,
    @JsonProperty("indicContratPrevoyance") private val indicContratPrevoyance: Boolean? = null,
    @JsonProperty("dateJour")
    @JsonSerialize(using = JsonSlashDateSerializer::class)
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    private val dateJour: Date? = null
)
