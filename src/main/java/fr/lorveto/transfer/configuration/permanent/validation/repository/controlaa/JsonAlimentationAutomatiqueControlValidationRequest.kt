/*
 * Request body for the AA control, mapping Kotlin properties to French JSON keys. The amount and
 * next date are strings here, unlike the BigDecimal and LocalDate types in
 * AlimentationAutomatiqueConfiguration.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAlimentationAutomatiqueControlValidationRequest(

    @JsonProperty("ibanDebit")
    val ibanDebit: String,

    @JsonProperty("ibanCredit")
    val ibanCredit: String,

    @JsonProperty("periodicite")
    val periodicity: String,

    @JsonProperty("montant")
    val amount: String,

    @JsonProperty("mode")
    val mode: String,

    @JsonProperty("prochaineEcheance")
    val nextDate: String

)
