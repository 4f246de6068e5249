/*
 * Jackson model of the date-information response: a return code and message, plus optional data.
 * The data's particularities carry the periodicity list, the minimum first due date and an integer
 * type. Unknown fields are ignored at every level, and data may be null.
 */
package fr.lorveto.transfer.configuration.permanent.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPermanentTransferDateInformationResponse(

    @JsonProperty("codeRetour")
    val returnCode: String,

    @JsonProperty("message")
    val message: String,

    @JsonProperty("data")
    val data: Data?
) {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(

        @JsonProperty("particularites")
        val particularities: Particularities
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Particularities(
        @JsonProperty("listePeriodicite")
        val periodicityList: List<Periodicity>,

        @JsonProperty("minPremiereEcheance")
        val minStartDate: String,

        @JsonProperty("typeParticularites")
        val particularitiesType: Int
    )

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Periodicity(
        @JsonProperty("code") val code: String,
        @JsonProperty("libelle") val label: String
    )
}
