package net.norvemex.mescomptes.authentication.grid

import fr.lorveto.authentication.infrastructure.android.grid.GridLayout2
import net.norvemex.mescomptes.R

class GridLayoutIds : GridLayout2 {
    override val columnCount = R.layout.include_grid_buttons
    override val rowCount = R.id.keyboardGridView
    override val cellWidth = R.id.passwordReturnButton
    override val cellHeight = R.id.fingerprintButton
}
