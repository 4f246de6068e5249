/*
 * JSON body of the AA register call. Jackson writes each property under the French key named in
 * @JsonProperty. @Keep stops shrinking from renaming or removing the class, and all six fields are
 * non-null strings.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAlimentationAutomatiqueRegisterRequest(
    @JsonProperty("ibanCredit")
    val ibanCredit: String,
    @JsonProperty("ibanDebit")
    val ibanDebit: String,
    @JsonProperty("mode")
    val mode: String,
    @JsonProperty("montant")
    val montant: String,
    @JsonProperty("periodicite")
    val periodicite: String,
    @JsonProperty("prochaineEcheance")
    val prochaineEcheance: String,
)
