/*
 * Maps one account entry from a JSON payload through Jackson, skipping unknown fields:
 * indicEtatCompte is read as a plain integer, while dateDecouvert goes through
 * JsonSmallDateSlashDeserializer and may be null.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSmallDateSlashDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class BnppCompte (
    @JsonProperty("key") val key: String,
    @JsonProperty("indicEtatCompte") val indicEtatCompte: Int,
    @JsonProperty("dateDecouvert")
    @JsonDeserialize(using = JsonSmallDateSlashDeserializer::class)
    val dateDecouvert: Date?
)
