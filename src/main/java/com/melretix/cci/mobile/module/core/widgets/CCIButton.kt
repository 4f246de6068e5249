/*
 * A Button whose background and text colour switch between up, down and normal looks, chosen by
 * callers through integer constants. Colours, background and font come from XML attributes, and
 * only the two-argument constructor reads them. Buttons built any other way keep every resource
 * field at 0, so changeState only logs warnings and changeTextColorState does nothing. changeState
 * first tries the background-drawable path, which maps the state onto the selected flag. It falls
 * back to swapping background resources only when no background drawable was given.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.service.utils.FontsHolder

class CCIButton : Button {

    /**
     * Integer representing an "UP" state.
     */
    private var upColorID: Int = 0
    /**
     * Integer representing a "DOWN" state.
     */
    private var downColorID: Int = 0
    /**
     * Integer representing the text "ON" color.
     */
    private var onTextColor: Int = 0
    /**
     * Integer representing the text "OFF" color.
     */
    private var offTextColor: Int = 0
    /**
     * Integer representing a "NORMAL" state.
     */
    private var normalColorID: Int = 0
    /**
     * Integer representing current state.
     */
    var state = STATE_NORMAL
        /**
         * Changed only inside this class, and only when a state is actually applied. A request
         * that cannot be applied leaves the previous value in place.
         */
        private set
    /**
     * Background drawable resource id
     */
    private  var backgroundResourceId: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        val typedAttibutes = context.obtainStyledAttributes(attrs, R.styleable.CCIButton)

        upColorID = typedAttibutes.getResourceId(R.styleable.CCIButton_onColorButton, 0)
        downColorID = typedAttibutes.getResourceId(R.styleable.CCIButton_offColorButton, 0)
        onTextColor = typedAttibutes.getColor(R.styleable.CCIButton_onTextColorButton, 0)
        offTextColor = typedAttibutes.getColor(R.styleable.CCIButton_offTextColorButton, 0)
        normalColorID = typedAttibutes.getResourceId(R.styleable.CCIButton_normalColorButton, 0)
        val fontFace = typedAttibutes.getString(R.styleable.CCIButton_buttonFontFace)
        backgroundResourceId = typedAttibutes.getResourceId(R.styleable.CCIButton_button_bg_drawable, 0)

        // A non-zero background drawable switches changeState to the selected-flag path, so this
        // attribute decides which of the two mechanisms the button uses.
        if (backgroundResourceId != 0) {
            setBackgroundResource(backgroundResourceId)
        }

        if (fontFace != null) {
            setTypeface(FontsHolder.getTypeFace(fontFace))
        }
        // The typed array is recycled only after every attribute has been read, since it may not
        // be used once recycled.
        typedAttibutes.recycle()

    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context) : super(context)

    /**
     * Returns true when a background drawable was set. In that case STATE_UP marks the button
     * selected, STATE_DOWN and STATE_NORMAL clear it, and an unknown value clears selection
     * without updating state. Returns false and changes nothing when no background drawable was
     * set.
     */
    private fun tryDefaultDrawables(state: Int): Boolean {

        val usesDefaultDrawables = backgroundResourceId != 0

        if (usesDefaultDrawables) {
            when (state) {
                STATE_UP -> {
                    this.state = STATE_UP
                    isSelected = true
                }
                STATE_DOWN -> {
                    this.state = STATE_DOWN
                    isSelected = false
                }
                STATE_NORMAL -> {
                    this.state =
                        STATE_NORMAL
                    isSelected = false
                }
                else -> isSelected = false
            }
        }

        return usesDefaultDrawables
    }

    fun changeState(state: Int) {
        // checking if default backgrounds have been set
        if (tryDefaultDrawables(state))
            return

        // A resource id of 0 means the attribute was missing, so the state stays as it was and a
        // warning is logged. For example, STATE_DOWN with no offColorButton keeps state at its
        // previous value. Values other than the three state constants are ignored without a log.
        if (state == STATE_UP) {
            if (upColorID != 0) {
                this.state = state
                setBackgroundResource(upColorID)
            } else {
                LogProvider.logger.w(TAG, "STATE_UP style not set")
            }
        } else if (state == STATE_DOWN) {
            if (downColorID != 0) {
                this.state = state
                setBackgroundResource(downColorID)
            } else {
                LogProvider.logger.w(TAG, "STATE_DOWN style not set")
            }
        } else if (state == STATE_NORMAL) {
            if (normalColorID != 0) {
                this.state =
                    state
                setBackgroundResource(normalColorID)
            } else {
                LogProvider.logger
                    .w(TAG, "STATE_NORMAL style not set")
            }
        }
    }

    /**
     * A colour of 0 counts as unset, so a fully transparent colour cannot be applied this way.
     * Values other than TEXT_ON_COLOR and TEXT_OFF_COLOR are ignored.
     */
    fun changeTextColorState(state: Int) {
        when (state) {
            TEXT_ON_COLOR -> if (onTextColor != 0) {
                setTextColor(onTextColor)
            }
            TEXT_OFF_COLOR -> if (offTextColor != 0) {
                setTextColor(offTextColor)
            }
        }
    }

    companion object {

        const val TAG = "CCIButton"

        /**
         * Constant used for selecting the up state.
         */
        const val STATE_UP = 1
        /**
         * Constant used for selecting the down state.
         */
        const val STATE_DOWN = 2
        /**
         * Constant used for selecting the normal state.
         */
        const val STATE_NORMAL = 3

        /**
         * Constant used for selecting the text "ON" color.
         */
        const val TEXT_ON_COLOR = 4
        /**
         * Constant used for selecting the text "OFF" color.
         */
        const val TEXT_OFF_COLOR = 5
    }

}
