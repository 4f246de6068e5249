/*
 * Describes one security entry read from JSON, with most values kept as raw strings; only
 * dateCours becomes a Date, parsed by JsonSlashDateDeserializer.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import java.util.Date

/**
 * Unknown JSON keys are skipped instead of failing the read, and only isin and reafectTitre are
 * non-nullable, so those two are always expected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Bean(
    @JsonProperty("libelle")
    val libelle: String?,
    @JsonProperty("isin")
    val isin: String,
    @JsonProperty("cours")
    val cours: String?,
    @JsonProperty("reafectTitre")
    val reafectTitre: String,
    @JsonProperty("reafect")
    val reafect: String?,
    @JsonProperty("partsDetenues")
    val partsDetenues: String?,
    @JsonProperty("codeNature")
    val codeNature: String?,
    @JsonProperty("dateCours")
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    val dateCours: Date?,
)
