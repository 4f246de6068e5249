/*
 * Screen contract the grid presenters drive: show an error, a grid model, or audio strings.
 */
package fr.lorveto.authentication.infrastructure.android.grid

import fr.lorveto.shared.error.ErrorDisplayModel

interface GridView {

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showGrid(gridDisplayModel: GridDisplayModel)

    fun showMessages(gridAudios: List<String>)
}
