package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Element of [Ceilings.paymentCeilings]/[Ceilings.withdrawCeilings]
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CeilingData(
        @JsonProperty(value = "montantPlafond")
        val amount: Int,
        @JsonProperty(value = "listeMontantsAssocies")
        val associatedAmounts: List<Int>
) {
}
