package com.melretix.core.widget.internal

import android.content.res.TypedArray
import android.util.AttributeSet

import com.melretix.core.R

/**
 * Internal utility methods to annotate a [View] with properties used by Layout Inspector.
 */
internal object InspectableViewsUtils {
    /**
     * A null typedArray or an unset attribute both give R.attr.NO_ID.
     */
    @JvmStatic
    fun getResourceReferenceIdForInspection(typedArray: TypedArray?, attribute: Int): Int =
        typedArray?.getResourceId(attribute, R.attr.NO_ID) ?: R.attr.NO_ID

    @JvmStatic
    fun getStyleReferenceIdForInspection(attrs: AttributeSet?): Int {
        val styleId = attrs?.styleAttribute
        // styleAttribute is 0 when no style is set, so 0 also maps to NO_ID.
        return if (styleId != null && styleId != 0) styleId else R.attr.NO_ID
    }
}
