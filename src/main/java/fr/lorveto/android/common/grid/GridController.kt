/*
 * Drives a flipper screen with a code-entry grid, a second child and an error view, and reports
 * entry progress to a GridListener. attachView must run first, because it sets the lateinit views,
 * the timer callback and the retry handler. The presenter then calls showGrid, which binds cell
 * clicks to the display model's passwordValues buffer and starts the idle timer. On timeout, the
 * controller resets, pauses and stops the presenter and switches to child 1.
 */
package fr.lorveto.android.common.grid

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.databinding.ViewFlipperBinding
import fr.lorveto.authentication.infrastructure.android.grid.CellLoginGrid
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridLayout2
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.presenter.GridTimer as IdleTimer
import fr.lorveto.shared.presenter.PresenterLifecycle

open class GridController(
    private val gridPresenter: PresenterLifecycle,
    private val gridViewProvider: GridLayout2,
    private val gridTimer: IdleTimer
) : GridView, IdleTimer.GridTimerCallback {

    /**
     * Set by showGrid and cleared only by onTimeout; while it is true, showIdleIfNotDisplayed does
     * nothing.
     */
    private var displayed = false

    lateinit var binding: ViewFlipperBinding
    private lateinit var keyboardGridView: ViewGroup

    private lateinit var errorViewController: ErrorViewController

    private var soundPlayer: MediaPlayer? = null

    var listener: GridListener? = null

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        binding.flipper.hideKeyboard()
        // Child 2 of the flipper holds the error view; the listener is notified before
        // errorViewController renders it.
        binding.flipper.displayedChild = 2
        listener?.onErrorShown(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
    }

    override fun showGrid(displayModel: GridDisplayModel) {
        bindListeners(displayModel)
        displayed = true
        binding.flipper.displayedChild = 0
        binding.imageView.setImageBitmap(displayModel.bitmap)
        gridTimer.start()
    }

    override fun showMessages(sounds: List<String>) {
        // Releases the previous player so only one is held at a time; every cell then shares the
        // new one.
        soundPlayer?.release()
        val mediaPlayer = MediaPlayer()
        soundPlayer = mediaPlayer
        keyboardGridView.children
            .filterIsInstance(CellLoginGrid::class.java)
            .forEachIndexed { index, cellLoginGrid ->
                cellLoginGrid.setSound(mediaPlayer, sounds[index])
            }
    }

    fun resetGrid() {
        binding.flipper.displayedChild = 0
        gridPresenter.resume()
        listener?.onDigitCountChanged(0)
    }

    fun attachView(container: ViewGroup) {
        val inflater = LayoutInflater.from(container.context)
        binding = ViewFlipperBinding.inflate(inflater, container, false)
        container.addView(binding.flipper)
        // The layout resource id comes from columnCount and the grid container id from rowCount.
        val keyboard = inflater.inflate(gridViewProvider.columnCount, binding.secondFrame, false)
        binding.secondFrame.addView(keyboard)
        keyboardGridView = binding.secondFrame.findViewById(gridViewProvider.rowCount)
        gridTimer.callback = this
        errorViewController = ErrorViewController.create(binding.relativeLayout)
        // Retry switches to child 1 only while the grid has not been shown.
        errorViewController.setTryAgainListener { showIdleIfNotDisplayed() }
    }

    fun showIdleIfNotDisplayed () {
        if (!displayed) {
            resetGrid()
            gridPresenter.pause()
            gridPresenter.stop()
            binding.flipper.displayedChild = 1
        }
    }

    fun bindListeners(displayModel: GridDisplayModel) {
        keyboardGridView.children.forEachIndexed { index, child ->
            if (child is CellLoginGrid) {
                child.setOnClickListener {
                    child.hideKeyboard()
                    // index counts every child of keyboardGridView, not just cells, so a cell at
                    // child index 2 offers 3.
                    val lastIndex = index+1
                    // the code is complete once six cells are entered
                    if (displayModel.passwordValues.size < 6) {
                        displayModel.passwordValues.offer(lastIndex)
                        listener?.onDigitCountChanged(displayModel.passwordValues.size)
                        // Fires once: the sixth offer makes the size 6, and the check above
                        // ignores later taps.
                        if (displayModel.passwordValues.size == 6) {
                            listener?.onCodeComplete(displayModel, gridPresenter.getTitle())
                        }
                    }
                }
            }
        }
        findDeleteButton()?.apply {
            setOnClickListener {
                displayModel.passwordValues.pollLast()
                listener?.onDigitCountChanged(displayModel.passwordValues.size)
            }
            setOnLongClickListener {
                displayModel.passwordValues.clear()
                listener?.onDigitCountChanged(displayModel.passwordValues.size)
                // Returning false leaves the long press unconsumed.
                false
            }
        }
        // This is the same view that setConfirmVisible shows or hides.
        keyboardGridView.findViewById<View>(gridViewProvider.cellHeight)?.setOnClickListener {
            listener?.onCancel()
        }
    }

    /**
     * Open so subclasses can return another delete view; bindListeners skips it when this returns
     * null.
     */
    open fun findDeleteButton(): View? = keyboardGridView.findViewById(gridViewProvider.cellWidth)

    fun setConfirmVisible(visible: Boolean) {
        keyboardGridView.findViewById<View>(gridViewProvider.cellHeight).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLoading() {
        binding.flipper.displayedChild = 1
    }

    fun stopTimer() {
        gridTimer.cancel()
    }

    interface GridListener {
        fun onCodeComplete(displayModel: GridDisplayModel, code: String)
        fun onCancel() {}
        fun onDigitCountChanged(count: Int)
        fun onErrorShown(errorDisplayModel: ErrorDisplayModel)
    }

    override fun onTimeout() {
        // Posted to the main looper because the view changes below must run on the UI thread;
        // clearing displayed first makes the switch to idle always happen.
        Handler(Looper.getMainLooper()).post {
            displayed = false
            showIdleIfNotDisplayed()
        }
    }

    companion object
}
