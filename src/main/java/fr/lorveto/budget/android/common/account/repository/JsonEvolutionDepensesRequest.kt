/*
 * Request body for the spending-evolution call, carrying an ibanCrypte string and a start and end
 * Date. Both dates are written through JsonBigDateSerializer, so their JSON form comes from that
 * serializer rather than from Jackson's default.
 */
package fr.lorveto.budget.android.common.account.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import fr.lorveto.shared.network.serializers.JsonBigDateSerializer

import java.util.Date

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEvolutionDepensesRequest(
        @JsonProperty("ibanCrypte")
        val ibanCrypte: String,

        @JsonProperty("dateDebut")
        @JsonSerialize(using = JsonBigDateSerializer::class)
        val dateDebut: Date,

        @JsonProperty("dateFin")
        @JsonSerialize(using = JsonBigDateSerializer::class)
        val dateFin: Date


)
