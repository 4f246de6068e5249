/*
 * An ImageView that swaps between up to five drawables, read from XML attributes, when a caller
 * passes one of its state constants. It can also force its height to a multiple of its measured
 * width. Only the two-argument constructor reads the drawables, so views built with the
 * three-argument constructor keep them all null.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.melretix.cci.mobile.module.core.R

/**
 * An ImageView whose drawable is chosen by its state.
 */
class CCIImageView : ImageView {

    private var upImage: Drawable? = null
    private var downImage: Drawable? = null
    private var neutralImage: Drawable? = null
    private var straightUpImage: Drawable? = null
    private var straightDownImage: Drawable? = null
    /**
     * Height as a fraction of width; the default of 1.0 passes the height spec through untouched.
     */
    private var aspectRatio = 1.0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedAttibutes = context.obtainStyledAttributes(attrs, R.styleable.CCIImageView)
        upImage = typedAttibutes.getDrawable(R.styleable.CCIImageView_upImage)
        downImage = typedAttibutes.getDrawable(R.styleable.CCIImageView_downImage)
        neutralImage = typedAttibutes.getDrawable(R.styleable.CCIImageView_neutralImage)
        straightUpImage = typedAttibutes.getDrawable(R.styleable.CCIImageView_straightUpImage)
        straightDownImage = typedAttibutes.getDrawable(R.styleable.CCIImageView_straightDownImage)

        typedAttibutes.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * An attribute that was not set leaves its drawable null, and selecting that state clears the
     * image. Values that match no constant, such as STATE_NONE, leave the current image as it is.
     */
    fun changeState(state: Int) {
        if (state == STATE_UP) {
            setImageDrawable(upImage)
        } else if (state == STATE_DOWN) {
            setImageDrawable(downImage)
        } else if (state == STATE_NEUTRAL) {
            setImageDrawable(neutralImage)
        } else if (state == STATE_STRAIGHT_UP) {
            setImageDrawable(straightUpImage)
        } else if (state == STATE_STRAIGHT_DOWN) {
            setImageDrawable(straightDownImage)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With aspectRatio 0.5 and a width spec of 400, the height spec becomes exactly 200.
        val heightSpec = if (aspectRatio != 1.0f) {
            val srcWidthSize = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.makeMeasureSpec(
                (srcWidthSize * aspectRatio).toInt(),
                MeasureSpec.EXACTLY
            )
        } else
            heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Takes effect on the next measure pass, because this method does not request a new layout
     * itself.
     */
    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
    }

    companion object {
        /**
         * Constant used for selecting the "UP" arrow.
         */
        const val STATE_UP = 1
        /**
         * Constant used for selecting the "DOWN" arrow.
         */
        const val STATE_DOWN = 2
        /**
         * Constant used for selecting the "NEUTRAL" icon.
         */
        const val STATE_NEUTRAL = 0

        const val STATE_STRAIGHT_UP = 4
        const val STATE_STRAIGHT_DOWN = 5


        /**
         * Constant used for no arrow drawn.
         */
        const val STATE_NONE = 3
    }

}
