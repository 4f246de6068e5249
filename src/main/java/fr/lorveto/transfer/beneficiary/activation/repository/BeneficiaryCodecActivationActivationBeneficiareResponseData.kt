/*
 * Innermost activation payload, where tempo is nullable so an absent or null value parses as null.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BeneficiaryCodecActivationActivationBeneficiareResponseData(val tempo: Int?)
