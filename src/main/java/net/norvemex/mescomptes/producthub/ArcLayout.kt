package net.norvemex.mescomptes.producthub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Header container whose bottom edge is a downward arc: its children (and background) are clipped
 * to a rectangle whose bottom side curves, the curve's depth being a tenth of the view's height.
 */
class ArcLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val arcDepth = h / 10f
        clipPath.reset()
        clipPath.moveTo(0f, 0f)
        clipPath.lineTo(w.toFloat(), 0f)
        clipPath.lineTo(w.toFloat(), h - arcDepth)
        clipPath.quadTo(w / 2f, h + arcDepth, 0f, h - arcDepth)
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
