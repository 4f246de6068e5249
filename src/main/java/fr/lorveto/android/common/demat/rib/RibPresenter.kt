/*
 * Contract the RIB screen calls to load entries or show a generic error.
 */
package fr.lorveto.android.common.demat.rib

interface RibPresenter {
    fun loadRibs()

    fun showGenericError()
}
