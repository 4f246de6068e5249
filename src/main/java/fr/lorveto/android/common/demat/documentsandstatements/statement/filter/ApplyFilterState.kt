/*
 * Filter application progress: Idle before a request, Applying while running, Applied when
 * finished.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

sealed class ApplyFilterState {
    object Idle : ApplyFilterState()
    object Applying : ApplyFilterState()
    object Applied : ApplyFilterState()
}
