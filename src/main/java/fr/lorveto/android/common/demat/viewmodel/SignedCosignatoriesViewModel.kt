/*
 * Pairs a list label with its list of SignedCosignatoryViewModel entries.
 */
package fr.lorveto.android.common.demat.viewmodel

data class SignedCosignatoriesViewModel(
    val listLabel: String,
    val cosignatories: List<SignedCosignatoryViewModel>
)
