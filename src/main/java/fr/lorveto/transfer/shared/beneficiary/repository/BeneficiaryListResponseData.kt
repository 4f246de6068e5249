/*
 * Payload of the beneficiary-list reply. A null infoBeneficiaire is rejected by transformResponse
 * with BeneficiaryDataException.
 */
package fr.lorveto.transfer.shared.beneficiary.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeneficiaryListResponseData(
    val infoBeneficiaire: BnppBeneficiaryInfo?
) : BaseData()
