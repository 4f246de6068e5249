/*
 * Extends GridController so that, after the base class shows the grid, the image view's width
 * matches the grid bitmap's aspect ratio. showGrid defers ResizeOnPreDraw to the next pre-draw
 * pass, when the view has its laid-out height.
 */
package net.norvemex.mescomptes.authentication.grid

import android.view.View
import androidx.core.view.doOnPreDraw
import fr.lorveto.android.common.grid.GridController
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridLayout2
import fr.lorveto.shared.presenter.GridTimer as IdleTimer
import fr.lorveto.shared.presenter.PresenterLifecycle

class ResizingGridView(
    gridPresenter: PresenterLifecycle,
    gridViewProvider: GridLayout2,
    gridTimer: IdleTimer
) : GridController(gridPresenter, gridViewProvider, gridTimer) {

    override fun showGrid(displayModel: GridDisplayModel) {
        super.showGrid(displayModel)
        // Once the image view is laid out, set its width to keep the grid image's aspect ratio
        binding.imageView.let {
            it.doOnPreDraw {
                ResizeOnPreDraw(it, displayModel).run()
            }
        }
    }

    class ResizeOnPreDraw(
        private val view: View,
        private val displayModel: GridDisplayModel
    ) : Runnable {
        override fun run() {
            val layoutParams = view.layoutParams
            // For example, a 300 px tall view with a 600x400 bitmap gives a ratio of 0.75 and a
            // width of 450 px.
            val ratio = view.height.toFloat() / displayModel.bitmap.height
            layoutParams.width = (displayModel.bitmap.width * ratio).toInt()
            // Assigning the params back is what requests a new layout; changing the width field
            // alone would not.
            view.layoutParams = layoutParams
        }
    }
}
