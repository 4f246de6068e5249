/*
 * Does the same construction as GridViewCreator. createGridView passes the presenter, layout ids
 * and IdleTimer to ResizingGridView's constructor and returns the new instance, with its type
 * declared explicitly.
 */
package net.norvemex.mescomptes.authentication.grid

import fr.lorveto.shared.presenter.GridTimer as IdleTimer
import fr.lorveto.shared.presenter.PresenterLifecycle

class GridViewFactory {

    fun createGridView(
        gridPresenter: PresenterLifecycle,
        gridViewProvider: GridLayoutIds,
        gridTimer: IdleTimer
    ) : ResizingGridView {
        return ResizingGridView(
            gridPresenter,
            gridViewProvider,
            gridTimer
        )
    }
}
