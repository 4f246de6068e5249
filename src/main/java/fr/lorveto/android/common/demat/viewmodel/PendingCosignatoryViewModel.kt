/*
 * A single pending cosignatory, identified only by a full name string.
 */
package fr.lorveto.android.common.demat.viewmodel

data class PendingCosignatoryViewModel(
    val fullName: String
)
