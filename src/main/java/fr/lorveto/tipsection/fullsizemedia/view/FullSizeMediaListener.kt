/*
 * Callback fired when the full-size media close icon is tapped.
 */
package fr.lorveto.tipsection.fullsizemedia.view

interface FullSizeMediaListener {
    fun onClose()
}
