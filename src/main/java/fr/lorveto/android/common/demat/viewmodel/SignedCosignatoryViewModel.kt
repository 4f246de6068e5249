/*
 * A signed cosignatory, with the full name and signature date both kept as strings.
 */
package fr.lorveto.android.common.demat.viewmodel

data class SignedCosignatoryViewModel(
    val fullName: String,
    val signatureDate: String
)
