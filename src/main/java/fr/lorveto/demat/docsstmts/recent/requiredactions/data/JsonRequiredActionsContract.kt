package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashLocalDateDeserializer
import org.threeten.bp.LocalDate

/**
 * Data Transfer Object of returned JSON for contract required actions.
 * Parsed with Jackson library.
 *
 * @constructor builds a new [JsonRequiredActionsContract].
 * @property type contract.
 * @property dateValidite deadline date of required action.
 * @property identifiant contract.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredActionsContract(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("dateValidite")
    @JsonDeserialize(using = JsonSlashLocalDateDeserializer::class)
    val dateValidite: LocalDate,
    @JsonProperty("identifiant")
    val identifiant: String,
)
