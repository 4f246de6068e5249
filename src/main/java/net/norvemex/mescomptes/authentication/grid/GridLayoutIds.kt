/*
 * Implements GridLayout2 by returning R resource ids. getColumnCount returns a layout id, and the
 * other three getters return view ids.
 */
package net.norvemex.mescomptes.authentication.grid

import fr.lorveto.authentication.infrastructure.android.grid.GridLayout2
import net.norvemex.mescomptes.R

class GridLayoutIds : GridLayout2 {
    override fun getColumnCount() = R.layout.include_grid_buttons
    override fun getRowCount() = R.id.keyboardGridView
    override fun getCellWidth() = R.id.passwordReturnButton
    override fun getCellHeight() = R.id.fingerprintButton
}
