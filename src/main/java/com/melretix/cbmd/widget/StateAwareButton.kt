/*
 * Tracks one of three numeric states and changes the button's look for each. changeState first
 * calls tryDefaultDrawables: when XML gave a background drawable, that background stays and only
 * the state and selected flag change. Otherwise it sets the background resource configured for the
 * state, or logs a warning and keeps the old state if none was set. Text colour switches
 * separately through changeTextColorState, and only the two-argument constructor reads resources,
 * so the other constructors leave them 0.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import com.melretix.cbmd.widget.graph.utils.FontsHolder
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.core.widget.InspectableButton
import com.melretix.md.R

/**
 * A custom button with up, down and normal states
 */
class StateAwareButton : InspectableButton {

    /**
     * Holds one of the STATE_ constants; it changes only when the new state's look is applied.
     */
    var state = STATE_NORMAL
    var upColorID: Int = 0
    var downColorID: Int = 0
    var onTextColor: Int = 0
    var offTextColor: Int = 0
    var normalColorID: Int = 0
    /**
     * Non-zero sends changeState down the selection-based path in tryDefaultDrawables.
     */
    var backgroundResourceId: Int = 0

    /**
     * @return true if default implementation is used
     */
    private fun tryDefaultDrawables(state: Int): Boolean {
        // apply on the Boolean returns that Boolean, so the result is just whether a background
        // drawable exists, with the state update as a side effect.
        return (backgroundResourceId != 0).apply {
            // Only STATE_UP marks the button selected; an unknown value clears selection but
            // leaves state unchanged.
            if (this) when (state) {
                STATE_UP -> {
                    this@StateAwareButton.state = STATE_UP
                    isSelected = true
                }
                STATE_DOWN -> {
                    this@StateAwareButton.state = STATE_DOWN
                    isSelected = false
                }
                STATE_NORMAL -> {
                    this@StateAwareButton.state = STATE_NORMAL
                    isSelected = false
                }
                else -> isSelected = false
            }
        }
    }

    fun changeState(newState: Int) {
        // With a background drawable the colour resources below are never used.
        if (tryDefaultDrawables(newState)) return
        when (newState) {
            STATE_UP -> {
                // A missing resource leaves both the background and state unchanged.
                if (upColorID != 0) {
                    state = newState
                    setBackgroundResource(upColorID)
                } else {
                    LogProvider.logger.w(TAG, "STATE_UP style not set")
                }
            }
            STATE_DOWN -> {
                if (downColorID != 0) {
                    state = newState
                    setBackgroundResource(downColorID)
                } else {
                    LogProvider.logger.w(TAG, "STATE_DOWN style not set")
                }
            }
            STATE_NORMAL -> {
                if (normalColorID != 0) {
                    state = newState
                    setBackgroundResource(normalColorID)
                } else {
                    LogProvider.logger.w(TAG, "STATE_NORMAL style not set")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Values other than the two TEXT_ constants are ignored; an unset colour is 0, so the text
     * turns fully transparent.
     */
    fun changeTextColorState(newState: Int) {
        when (newState) {
            TEXT_ON_COLOR -> this.setTextColor(onTextColor)
            TEXT_OFF_COLOR -> this.setTextColor(offTextColor)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.StateAwareButton)
        // 0 marks an absent attribute; changeState checks for it before using each resource.
        upColorID = typedArray.getResourceId(R.styleable.StateAwareButton_onColorButton, 0)
        downColorID = typedArray.getResourceId(R.styleable.StateAwareButton_offColorButton, 0)
        onTextColor = typedArray.getColor(R.styleable.StateAwareButton_onTextColorButton, 0)
        offTextColor = typedArray.getColor(R.styleable.StateAwareButton_offTextColorButton, 0)
        normalColorID = typedArray.getResourceId(R.styleable.StateAwareButton_normalColorButton, 0)
        val fontFace = typedArray.getString(R.styleable.StateAwareButton_buttonFontFace)
        backgroundResourceId =
                typedArray.getResourceId(R.styleable.StateAwareButton_buttonBackGroundDrawable, 0)

        // Applied once here; later changes on the default path only toggle isSelected.
        if (backgroundResourceId != 0) {
            setBackgroundResource(backgroundResourceId)
        }

        fontFace?.let {
            typeface = FontsHolder.getTypeFace(it)
        }

        typedArray.recycle()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context,
            attributeSet,
            defStyle)

    companion object {
        private val TAG = StateAwareButton::class.java.simpleName
        // State values 1 to 3 and text values 4 and 5 do not overlap, so each method ignores the
        // other's constants, apart from tryDefaultDrawables clearing selection.
        const val STATE_UP = 1
        const val STATE_DOWN = 2
        const val STATE_NORMAL = 3
        const val TEXT_ON_COLOR = 4
        const val TEXT_OFF_COLOR = 5
    }
}
