/*
 * Jackson reads a rate payload into this class: a list of JsonPaliers tiers and the date the gross
 * rate takes effect. That date is parsed by JsonShortDateSlashDeserializer rather than by
 * Jackson's default date handling.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateSlashDeserializer
import java.util.Date

@JsonIgnoreProperties (ignoreUnknown = true)
@Keep
data class JsonTaux  (
    val listePaliers: List<JsonPaliers>,
    @JsonDeserialize(using = JsonShortDateSlashDeserializer::class)
    val dateTauxBrutEnVigueur: Date
)
