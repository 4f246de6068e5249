/*
 * Data part of the activation response, holding the single activationBeneficiaire object. Unknown
 * JSON fields are skipped, and @Keep retains the class under shrinking.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BeneficiaryCodeActivationResponseData(
    val activationBeneficiaire: BeneficiaryCodecActivationActivationBeneficiareResponseData
) : BaseData()
