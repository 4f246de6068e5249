/*
 * JSON model of one CGU version with its html and pdf ClientSegmentConfig, validity dates and
 * enabled flag. Unknown fields are ignored.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonBooleanDeserializer
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CguVersion(
    @JsonProperty("version") val version: String,
    @JsonProperty("html") val html: ClientSegmentConfig,
    @JsonProperty("pdf") val pdf: ClientSegmentConfig,
    @JsonProperty("debut") @JsonDeserialize(using = JsonShortDateReverseDeserializer::class) val debut: Date,
    @JsonProperty("fin") @JsonDeserialize(using = JsonShortDateReverseDeserializer::class) val fin: Date?,
    @JsonProperty("enabled") @JsonDeserialize(using = JsonBooleanDeserializer::class) val enabled: Boolean
)
