/*
 * Request body for decoupled validation, where resume defaults to true.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import androidx.annotation.Keep

@Keep
data class DecoupledParams(
    val resume: Boolean = true
)
