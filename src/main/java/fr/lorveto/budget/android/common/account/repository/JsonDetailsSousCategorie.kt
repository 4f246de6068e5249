/*
 * Leaf of the spending tree, pairing a totalDepense amount with its codeMois Date. codeMois is
 * parsed by JsonSmallShortDateReverseDeserializer instead of Jackson's default date handling, so
 * its accepted JSON format is whatever that deserializer reads.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import fr.lorveto.shared.network.serializers.JsonSmallShortDateReverseDeserializer

import java.util.Date

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDetailsSousCategorie(
        @JsonProperty("totalDepense")
        val totalDepense: Double,
        @JsonProperty("codeMois")
        @JsonDeserialize(using = JsonSmallShortDateReverseDeserializer::class)
        val codeMois: Date
)
