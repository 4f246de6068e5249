/*
 * Draws a fixed row of MAX_RATING identical icons and tints the first `level` of them with the
 * active color and the rest with the empty color. Sizes, spacing, colors and the drawable come
 * from XML attributes, and only the two-argument constructor reads them.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

class RatingLevelIndicator : InspectableLinearLayout {
    private var dividerWidth = 10
    private var iconWidth = 35
    private var iconHeight = 35
    /**
     * The row always has exactly this many icons, whatever level is passed.
     */
    private val MAX_RATING = 4
    private var emptyColor = 0
    private var activeColor = 0
    private var ratingDrawableImage = 0

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingLevelIndicator)
            emptyColor = typedArray.getColor(R.styleable.RatingLevelIndicator_emptyColor, Color.GRAY)
            activeColor = typedArray.getColor(R.styleable.RatingLevelIndicator_activeColor, Color.YELLOW)
            ratingDrawableImage = typedArray.getResourceId(R.styleable.RatingLevelIndicator_ratingDrawableImage, R.mipmap.obr_ic_snapshot_rating_indicator_star)
            dividerWidth = typedArray.getDimensionPixelSize(R.styleable.RatingLevelIndicator_dividerWidth, 10)
            iconWidth = typedArray.getDimensionPixelSize(R.styleable.RatingLevelIndicator_iconWidth, 35)
            iconHeight = typedArray.getDimensionPixelSize(R.styleable.RatingLevelIndicator_iconHeight, 35)
            typedArray.recycle()
        }
    }

    /**
     * This constructor and the one-argument constructor skip attribute reading. They keep the
     * sizes of 10 and 35 pixels, but the colors and the drawable stay 0.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * For example, level 2 tints icons 1 and 2 active and icons 3 and 4 empty. A level of 0 or
     * less leaves all four empty, and a level of 4 or more makes all four active.
     */
    fun setRatingLevel(level: Int) {
        // Clears the previous icons so that repeated calls replace the row instead of adding to
        // it.
        removeAllViews()
        val maxTick = MAX_RATING

        // One LayoutParams instance is shared by every icon. Its right margin of dividerWidth
        // spaces the icons, and the last icon carries that margin too.
        val params = LinearLayout.LayoutParams(iconWidth, iconHeight).apply {
            setMargins(0, 0, dividerWidth, 0)
        }

        for (i in 1..maxTick) {
            val image = ImageView(context).apply {
                setImageResource(ratingDrawableImage)
                if (i <= level) setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP) else setColorFilter(emptyColor, PorterDuff.Mode.SRC_ATOP)
            }
            addView(image, params)
        }
    }


}
