/*
 * Tracks the style reference and the text string resource of a SwitchCompat for view inspection.
 * Constructors delegate to SwitchCompat, then readStyleAttributes sets styleableResId from the
 * attribute set and reads the android:text reference into textResId. setTextResource updates
 * textResId together with the displayed text.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable switch compat that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableSwitchCompat : SwitchCompat {

    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    /**
     * Its starting value is R.attr.NO_ID, copied from styleableResId before readStyleAttributes
     * overwrites both.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var textResId: Int = styleableResId

    constructor(context: Context) : super(context) {
        readStyleAttributes(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleAttributes(context, attrs)
    }

    private fun readStyleAttributes(context: Context?, attrs: AttributeSet?) {
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
        // The styled attributes are read only for the android:text slot. The !! throws
        // NullPointerException on a null context.
        context!!.obtainStyledAttributes(attrs, R.styleable.InspectableSwitchCompat).apply {
            textResId = InspectableViewsUtils.getResourceReferenceIdForInspection(this, R.styleable.InspectableSwitchCompat_android_text)
            // The TypedArray has to be recycled after reading and must not be touched again.
            recycle()
        }
    }

    /**
     * Sets the text from a string resource and remembers its id for inspection.
     */
    fun setTextResource(@StringRes resId: Int) {
        // The id is stored before super.setText(resId) loads the string. Other setText overloads
        // bypass this.
        textResId = resId
        super.setText(resId)
    }
}
