/*
 * A TextView that colours its text by a numeric state and can rewrite its text before showing it.
 * setText first asks the optional state converter for a state from the raw text and passes it to
 * changeState, then displays the optional text converter's result. changeState uses a stateful
 * text colour list through isSelected when the view has one, and otherwise picks one of three
 * colours read from XML attributes. The font comes from FontsHolder, either by an XML attribute or
 * by Config's app font, depending on the constructor.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView

import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.melretix.cci.mobile.module.core.service.utils.FontsHolder

open class CCITextView : TextView {
    private var upColor: Int = 0
    private var downColor: Int = 0
    private var normalColor: Int = 0
    private var drawableImage: Int = 0

    private var stateConverter: ValueConverter<Int>? = null
    private var textConverter: ValueConverter<String>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CCITextView)
        val fontFaceString = attributes.getString(R.styleable.CCITextView_fontFace)
        upColor = attributes.getColor(R.styleable.CCITextView_onColor, Color.BLACK)
        downColor = attributes.getColor(R.styleable.CCITextView_offColor, Color.BLACK)
        normalColor = attributes.getColor(R.styleable.CCITextView_normalColor, Color.BLACK)
        // Colours fall back to black and the image to cci_marketplace_closed when the attribute is
        // absent.
        drawableImage = attributes.getResourceId(R.styleable.CCITextView_drawableImage, R.drawable.cci_marketplace_closed)
        typeface = FontsHolder.getTypeFace(fontFaceString)
        // Every attribute is read before this, because the TypedArray must not be used once
        // recycled.
        attributes.recycle()
    }

    /**
     * Returns true only when the text colours form a stateful list; the state is then shown
     * through isSelected (STATE_UP selected, every other value not selected), and changeState
     * skips its fixed colours.
     */
    private fun applyDefaultsIfAvailable(aState: Int): Boolean {
        if (textColors == null) {
            return false
        }
        if (!textColors.isStateful) {
            return false
        }
        if (aState == STATE_UP) {
            isSelected = true
        } else {
            isSelected = false
        }

        return true
    }

    /**
     * Handler() binds to the calling thread's Looper, so the drawable is set after the current
     * message finishes. Values other than DRAWABLE_LEFT (5) and DRAWABLE_RIGHT (4) do nothing.
     */
    fun changeDrawableImage(drawable_left_right: Int){

        if(drawable_left_right == CCITextView.DRAWABLE_LEFT) {
            Handler().post(object : Runnable {
                override fun run() {
                    this@CCITextView.setCompoundDrawablesWithIntrinsicBounds(drawableImage, 0, 0, 0)
                }
            })
        }
        else if(drawable_left_right == CCITextView.DRAWABLE_RIGHT) {
            Handler().post(object : Runnable {
                override fun run() {
                    this@CCITextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this@CCITextView.drawableImage, 0)
                }
            })
        }
    }

    fun changeState(aState: Int) {
        if (applyDefaultsIfAvailable(aState) ) {
            return
        }
        // A state outside 1 to 3 leaves the current colour unchanged.
        when (aState) {
            STATE_UP -> setTextColor(upColor)
            STATE_DOWN -> setTextColor(downColor)
            STATE_NORMAL -> setTextColor(normalColor)
        }
    }

    fun setStateConverter(stateConverter: ValueConverter<Int>) {
        this.stateConverter = stateConverter
    }

    /**
     * The state is taken from the raw text before any conversion. Null text skips both converters
     * and is passed on as null.
     */
    fun setText(text: String?) {

        stateConverter?.let { converter ->
            if (text != null) {
                changeState(converter.getValue(text))
            }
        }

        // With no text converter set, the elvis falls back to the original text.
        super.setText(textConverter?.let {
            if (text != null) it.getValue(text) else text
        } ?: text)
    }

    fun setTextConverter(textConverter: ValueConverter<String>) {
        this.textConverter = textConverter
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

    }

    constructor(context: Context) : super(context) {
        // When no app font is configured, the default typeface is kept.
        Config.getInstance().appFontName?.also {
            typeface = FontsHolder.getTypeFace(it)
        }
    }

    companion object {
        const val STATE_UP: Int = 1
        const val STATE_DOWN: Int = 2
        const val STATE_NORMAL: Int = 3
        const val DRAWABLE_LEFT: Int = 5
        const val DRAWABLE_RIGHT: Int = 4
    }
}
