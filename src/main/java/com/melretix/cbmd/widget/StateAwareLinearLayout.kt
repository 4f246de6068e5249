/*
 * Reads up, down and normal background drawables plus an optional background resource from XML
 * attributes, then changes its look through changeState. When a background resource was given,
 * changeState only toggles the selected flag and leaves the drawable to the resource; otherwise it
 * swaps the background for the drawable matching the state.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

class StateAwareLinearLayout(context: Context, attributeSet: AttributeSet?) : InspectableLinearLayout(context, attributeSet) {

    private var upColor: Drawable? = null
    private var downColor: Drawable? = null
    private var normalColor: Drawable? = null
    /**
     * Zero means no layout_bg_drawable attribute was given, and this value alone picks which path
     * changeState takes.
     */
    private var backgroundResourceId: Int = 0



    init{
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.StateAwareLinearLayout)
        upColor = attrs.getDrawable(R.styleable.StateAwareLinearLayout_onColorLinearLayout)
        downColor = attrs.getDrawable(R.styleable.StateAwareLinearLayout_offColorLinearLayout)
        normalColor = attrs.getDrawable(R.styleable.StateAwareLinearLayout_normalColorLinearLayout)
        backgroundResourceId = attrs.getResourceId(R.styleable.StateAwareLinearLayout_layout_bg_drawable, 0)
        attrs.recycle()
        if (backgroundResourceId != 0) {
            setBackgroundResource(backgroundResourceId)
        }
    }

    // With a background resource set, the state is shown through the selected flag instead of the drawables.
    private fun tryDefaultDrawables(state: Int): Boolean {
        var foundDefaultDrawables = backgroundResourceId != 0
        if (foundDefaultDrawables) {
             // Only STATE_UP selects the layout; STATE_DOWN, STATE_NORMAL or any other value
             // clears the selection, e.g. changeState(3) leaves isSelected false.
             isSelected = state == STATE_UP

        }
        return foundDefaultDrawables
    }


    fun changeState(state: Int) {
        if(tryDefaultDrawables(state)) return

      // Values outside 1..3 match no branch and keep the current background; an attribute that was
      // missing gives a null drawable, which removes the background.
      when(state){
            STATE_UP ->setBackgroundDrawable(upColor)
            STATE_DOWN ->setBackgroundDrawable(downColor)
            STATE_NORMAL ->setBackgroundDrawable(normalColor)
        }
    }


    companion object {
        const val STATE_UP = 0x01
        const val STATE_DOWN = 0x02
        const val STATE_NORMAL = 0x03
    }
}
