/*
 * Carries debit and credit IBANs, a mode string and an integer typeVPP, each bound by Jackson to
 * its named JSON key.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.particularites

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonRestitutionParticularites(
        @JsonProperty("ibanDebit") val ibanDebit: String,
        @JsonProperty("ibanCredit") val ibanCredit: String,
        @JsonProperty("mode") val mode: String,
        @JsonProperty("typeVPP") val typeVPP: Int
)
