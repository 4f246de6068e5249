/*
 * Colors its text by a state and can attach one drawable on the left or right. setText passes the
 * incoming string through an optional state converter, whose result picks the text color via
 * changeState, and then through an optional text converter before the result is displayed.
 * Converters take effect only for setText calls made after they are set. Colors and the drawable
 * are read only by the two-argument constructor.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.melretix.cbmd.utils.textviewutils.TextViewDrawableAlignment
import com.melretix.cbmd.utils.textviewutils.TextViewUIState
import com.melretix.cbmd.utils.textviewutils.ValueConverter
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

/**
 * Special type of a text view, which automatically changes its appearance depending on the given value.
 */
open class StateAwareTextView : InspectableTextView {

    /**
     * Each color defaults to black when its attribute is missing, but stays 0, a fully transparent
     * color, when the view is built with the one- or three-argument constructor, since those read
     * no attributes.
     */
    private var upColor: Int = 0
    private var downColor: Int = 0
    private var normalColor: Int = 0

    private var drawableImage: Int = 0

    private var stateConverter: ValueConverter<TextViewUIState>? = null

    private var textConverter: ValueConverter<String>? = null

    /**
     * Constructs a new instance of this view.
     *
     * @param context The current [Context]
     */
    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.StateAwareTextView)
        upColor = ta.getColor(R.styleable.StateAwareTextView_onColor, Color.BLACK)
        downColor = ta.getColor(R.styleable.StateAwareTextView_offColor, Color.BLACK)
        normalColor = ta.getColor(R.styleable.StateAwareTextView_normalColor, Color.BLACK)

        // Falls back to the library's own default drawable, so drawableImage is a real resource
        // after this constructor.
        drawableImage = ta.getResourceId(R.styleable.StateAwareTextView_drawableImage, R.drawable.state_aware_text_view_drawable)
        ta.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)


    fun changeDrawableImage(state: TextViewDrawableAlignment) {
        when (state) {
            // post runs the change later on the view's message queue, not within this call; each
            // branch sets all four compound drawables, so the other side is cleared.
            TextViewDrawableAlignment.DRAWABLE_LEFT -> post {
                setCompoundDrawablesWithIntrinsicBounds(drawableImage, 0, 0, 0) }
            TextViewDrawableAlignment.DRAWABLE_RIGHT -> post {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableImage, 0) }
        }
    }

    fun changeState(state: TextViewUIState) {
        when (state) {
            TextViewUIState.STATE_UP -> setTextColor(upColor)
            TextViewUIState.STATE_DOWN -> setTextColor(downColor)
            TextViewUIState.STATE_NORMAL ->setTextColor(normalColor)
        }
    }

    fun setStateConverter(stateConverter: ValueConverter<TextViewUIState>) {
        this.stateConverter = stateConverter
    }

    fun setTextConverter(textConverter: ValueConverter<String>) {
        this.textConverter = textConverter
    }

    open fun setText(text: String) {
        // The state is derived from the raw text, not the converted one, so with a text converter
        // turning "12" into "12 %" the color is still chosen from "12".
        stateConverter?.let { changeState(it.getValue(text)) }
        var changedText: String = text
        textConverter?.let { changedText = it.getValue(text) }
        super.setText(changedText)
    }


}
