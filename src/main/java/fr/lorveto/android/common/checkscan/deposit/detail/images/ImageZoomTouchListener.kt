/*
 * Lets a user drag an ImageView with one finger and pinch-zoom it with two, by changing its
 * position, scale and ConstraintLayout margins on each move. ACTION_DOWN must come first: it
 * captures the layout params and finger offset that later moves use, and sets DRAG mode. A second
 * finger switches to ZOOM when far enough apart. Lifting a finger other than the last sets NONE,
 * so later moves are ignored until the next ACTION_DOWN.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.sqrt

class ImageZoomTouchListener : View.OnTouchListener {

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

    /**
     * Euclidean distance between the first two pointers, e.g. (0,0) and (30,40) give 50; needs at
     * least two pointers.
     */
    private fun pointerSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private var touchMode: Int = 0
    private var startSpacing = 1.0f
    private var scale = 0.0f
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    private var offsetX: Float = 0.toFloat()
    private var offsetY: Float = 0.toFloat()
    private var initialWidth: Int = 0
    private var initialHeight: Int = 0
    private lateinit var layoutParams: ConstraintLayout.LayoutParams

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Assumes an ImageView showing a BitmapDrawable; any other view or drawable throws
        // ClassCastException.
        val view = v as ImageView
        val bitmap = v.drawable as BitmapDrawable
        bitmap.setAntiAlias(true)

        // Masking drops the pointer index bits, so pointer down and up events match for any
        // finger.
        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {

                layoutParams = v.layoutParams as ConstraintLayout.LayoutParams

                // The gap between finger and view origin keeps the view from jumping under the
                // finger while dragging.
                offsetX = event.rawX - v.x
                offsetY = event.rawY - v.y

                lastX = event.rawX
                lastY = event.rawY

                initialWidth = layoutParams.width
                initialHeight = layoutParams.height

                touchMode = DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                startSpacing = pointerSpacing(event)
                // The spacing is stored either way, but at 10 px or less the mode stays unchanged.
                if (startSpacing > 10f) {
                    touchMode = ZOOM
                }

            }

            MotionEvent.ACTION_POINTER_UP -> touchMode = NONE
            MotionEvent.ACTION_MOVE -> when {
                touchMode == DRAG -> {
                    lastX = event.rawX
                    lastY = event.rawY

                    v.x = event.rawX - offsetX
                    v.y = event.rawY - offsetY
                }
                touchMode == ZOOM -> {
                    if (event.pointerCount == 2) {
                        val zoomX = view.scaleX
                        val newDist = pointerSpacing(event)
                        if (newDist > 10f) {
                            // The scale grows by the ratio of new to previous spacing, e.g. 100 to
                            // 150 at scaleX 1.2 gives 1.8; results at or below 0.6 are dropped and
                            // the old spacing is kept.
                            val factor = newDist / startSpacing
                            val scale = factor * zoomX
                            if (scale > 0.6) {
                                this.scale = scale
                                view.scaleX = this.scale
                                view.scaleY = this.scale
                                startSpacing = newDist
                            }
                        }

                        lastX = event.rawX
                        lastY = event.rawY

                        // The local scale is out of scope here, so the field is used, and it stays
                        // 0 until a zoom step is accepted.
                        layoutParams.leftMargin = (lastX + scale).toInt()
                        layoutParams.topMargin = (lastY + scale).toInt()
                        layoutParams.rightMargin = layoutParams.leftMargin + 5 * layoutParams.width
                        layoutParams.bottomMargin = layoutParams.topMargin + 10 * layoutParams.height

                        view.layoutParams = layoutParams
                    }
                }
            }
        }
        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // listener.
        return true
    }

}
