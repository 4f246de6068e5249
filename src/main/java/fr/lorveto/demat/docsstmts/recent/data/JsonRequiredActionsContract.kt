/*
 * Jackson model of one required action on a contract, made of its type, its identifier and a
 * validity date.
 */
package fr.lorveto.demat.docsstmts.recent.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashLocalDateDeserializer
import org.threeten.bp.LocalDate

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredActionsContract(
        @JsonProperty("type")
        val type: String,

        @JsonProperty("dateValidite")
        @JsonDeserialize(using = JsonSlashLocalDateDeserializer::class)
        val dateValidite: LocalDate,

        @JsonProperty("identifiant")
        val identifiant: String
)
