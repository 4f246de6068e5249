package com.melretix.core.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable spinner that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableSpinner : AppCompatSpinner {

    /**
     * Starts at R.attr.NO_ID and is replaced in each constructor after super() returns.
     */
    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    /**
     * The style id is derived from a null AttributeSet here.
     */
    constructor(context: Context) : super(context) {
        readStyleReferenceId(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleReferenceId(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleReferenceId(attrs)
    }

    /**
     * The four-argument super constructor takes a spinner mode rather than a style resource,
     * so defStyleRes is not passed on and the mode is read from the theme.
     */
    @TargetApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        readStyleReferenceId(attrs)
    }

    /**
     * This runs after the field initializer, so its value replaces R.attr.NO_ID.
     */
    private fun readStyleReferenceId(attrs: AttributeSet?) {
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
    }
}
