/*
 * Pairs a list label with its list of PendingCosignatoryViewModel entries.
 */
package fr.lorveto.android.common.demat.viewmodel

data class PendingCosignatoriesViewModel(
    val listLabel: String,
    val cosignatories: List<PendingCosignatoryViewModel>
)
