package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.melretix.core.widget.InspectableImageView
import com.melretix.md.R

/**
 * Special type of an image view, which changes its image depending on the given state.
 * If an aspect ratio other than 1 is set, the height is derived from the measured width.
 */
open class StateAwareImageView : InspectableImageView {
    var upImage: Drawable? = null // Drawable for the up state.
    var downImage: Drawable? = null // Drawable for the down state.
    var aspectRatio = 1f

    companion object {
        const val STATE_UP = 0x01
        const val STATE_DOWN = 0x02
    }

    /**
     * Constructs a new instance of this view.
     *
     * @param context The current [Context]
     */
    constructor(context: Context) : super(context)

    /**
     * Only this constructor reads the up and down drawables from attributes. The other
     * constructors leave both null.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.StateAwareImageView)
        upImage = ta.getDrawable(R.styleable.StateAwareImageView_upImage)
        downImage = ta.getDrawable(R.styleable.StateAwareImageView_downImage)
        ta.recycle()

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)

    /**
     * Only STATE_UP and STATE_DOWN change the image, and any other value leaves the current
     * drawable. A null drawable clears the image.
     */
    fun changeState(state: Int) {
        when (state) {
            STATE_UP -> setImageDrawable(upImage)
            STATE_DOWN -> setImageDrawable(downImage)
        }
    }

    /**
     * When aspectRatio is not 1, the incoming height spec is ignored and replaced by an exact
     * height of width times aspectRatio, truncated. For example, a width of 200 with a ratio of
     * 0.75 gives a height of 150.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightNMeasureSpec = heightMeasureSpec
        if (aspectRatio != 1f) {
            heightNMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (View.MeasureSpec.getSize(widthMeasureSpec) * aspectRatio).toInt(),
                    View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightNMeasureSpec)

    }
}
