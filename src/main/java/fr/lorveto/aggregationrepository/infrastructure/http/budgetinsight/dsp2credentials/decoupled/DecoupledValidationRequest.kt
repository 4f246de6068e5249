/*
 * Connection id and source used to build the decoupled validation URL.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import androidx.annotation.Keep

@Keep
data class DecoupledValidationRequest(
    val idConnection: Int,
    val source: String
)
