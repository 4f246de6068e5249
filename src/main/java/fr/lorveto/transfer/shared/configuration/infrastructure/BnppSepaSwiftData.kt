/*
 * Jackson-readable holder for ibanNumCompte and a nullable codePays, nested in each
 * JsonBnppTransferBeneficiary.
 */
package fr.lorveto.transfer.shared.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnppSepaSwiftData(
    val ibanNumCompte: String,
    val codePays: String?,
)
