/*
 * Describes one JSON object of a life-insurance synthesis response as a Jackson-bound Kotlin data
 * class. Jackson builds it through the primary constructor, matching each parameter to the JSON
 * key named in its @JsonProperty, so renaming a Kotlin parameter leaves the wire format unchanged.
 * Every field is nullable with a null default, so a key missing from the payload leaves that field
 * null instead of failing the parse. The three date fields share the slash-date deserializer and
 * serializer pair from the shared serializers package.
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

/**
 * Unknown JSON keys are ignored, so extra fields added to the payload do not break parsing. Every
 * property is private, so no code outside the class can read the values directly; the generated
 * equals, hashCode and toString still cover them. A boolean flag stays null, not false, when its
 * key is absent, so any code that reads these values must treat null as a separate case.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCaracteristiques(
        @param:JsonProperty("dateEffet")
        @param:JsonDeserialize(using = JsonSlashDateDeserializer::class)
        @param:JsonSerialize(using = JsonSlashDateSerializer::class)
        private var dateEffet: Date? = null,

        @param:JsonProperty("dateTerme")
        @param:JsonDeserialize(using = JsonSlashDateDeserializer::class)
        @param:JsonSerialize(using = JsonSlashDateSerializer::class)
        private val dateTerme: Date? = null,

        @param:JsonProperty("indicAffichageDateTerme")
        private val indicAffichageDateTerme: Boolean? = null,

        @param:JsonProperty("indicMandatGestion")
        private val indicMandatGestion: Boolean? = null,

        @param:JsonProperty("profilGestion")
        private val profilGestion: String? = null,

        @param:JsonProperty("nantissement")
        private val nantissement: String? = null,

        @param:JsonProperty("indicOpposition")
        private val indicOpposition: Boolean? = null,

        @param:JsonProperty("indicOppositionWeb")
        private val indicOppositionWeb: Boolean? = null,

        @param:JsonProperty("indicCoSouscription")
        private val indicCoSouscription: Boolean? = null,

        @param:JsonProperty("indicProduitMixte")
        private val indicProduitMixte: Boolean? = null,

        @param:JsonProperty("indicProduitDiversifie")
        private val indicProduitDiversifie: Boolean? = null,

        @param:JsonProperty("indicProduitMixteUC")
        private val indicProduitMixteUC: Boolean? = null,

        @param:JsonProperty("indicProduitNonDiversifie")
        private val indicProduitNonDiversifie: Boolean? = null,

        @param:JsonProperty("libelleContratPrevoyanceAssocie")
        private val libelleContratPrevoyanceAssocie: String? = null,

        @param:JsonProperty("capitalGarantiTerme")
        private val capitalGarantiTerme: String? = null,

        @param:JsonProperty("capitalGarantiTermeEstime")
        private val capitalGarantiTermeEstime: String? = null,

        @param:JsonProperty("equivalentRevenuMensuel")
        private val equivalentRevenuMensuel: String? = null,

        @param:JsonProperty("libelleOpposition")
        private val libelleOpposition: String? = null,

        @param:JsonProperty("libClauseBenef")
        private val libClauseBenef: List<String>? = null,

        @param:JsonProperty("dateOpposition")
        @param:JsonDeserialize(using = JsonSlashDateDeserializer::class)
        @param:JsonSerialize(using = JsonSlashDateSerializer::class)
        private val dateOpposition: Date? = null
)
