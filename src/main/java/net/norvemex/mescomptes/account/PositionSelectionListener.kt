/*
 * Callback that receives the index of a selected position.
 */
package net.norvemex.mescomptes.account

interface PositionSelectionListener {

    fun onPositionSelected(position: Int)
}
