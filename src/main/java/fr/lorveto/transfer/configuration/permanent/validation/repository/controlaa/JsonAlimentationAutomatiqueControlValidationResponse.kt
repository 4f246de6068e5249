/*
 * Models the AA control response. codeRetour becomes returnCode, and an optional data block nests
 * a preparationAgate object whose fields echo the request. The repository reads only returnCode
 * and preparationAA.nextDate. Unknown JSON keys are ignored in all three classes.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAlimentationAutomatiqueControlValidationResponse(

    @JsonProperty("codeRetour")
    val returnCode: String,

    @JsonProperty("data")
    val data: Data?

) {

    /**
     * Wraps the single preparationAgate object. The repository reaches nextDate through this
     * wrapper only after checking that data itself is not null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Data(

        @JsonProperty("preparationAgate")
        var preparationAA: PreparationAgate
    )

    /**
     * civilite is the only numeric field. The repository hands nextDate to
     * DateFormatter.parseSmallDate, so it must arrive in the format that method reads.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class PreparationAgate(

        @JsonProperty("ibanCredit")
        val ibanCredit: String,

        @JsonProperty("ibanDebit")
        val ibanDebit: String,

        @JsonProperty("civilite")
        val civility: Int,

        @JsonProperty("montant")
        val amount: String,

        @JsonProperty("periodicite")
        val periodicity: String,

        @JsonProperty("prochaineEcheance")
        val nextDate: String,

        @JsonProperty("codePro")
        val codePro: String
    )
}
