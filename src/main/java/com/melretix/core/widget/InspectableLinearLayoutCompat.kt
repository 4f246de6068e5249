/*
 * Stores the style reference behind this LinearLayoutCompat for view inspection. Each constructor
 * calls the LinearLayoutCompat constructor first and then writes the value from
 * InspectableViewsUtils.getStyleReferenceIdForInspection into styleableResId.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable linear layout compat that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableLinearLayoutCompat : LinearLayoutCompat {

    @ViewDebug.ExportedProperty(category = "theme", resolveId = true)
    @Keep
    @JvmField
    var styleableResId: Int = R.attr.NO_ID

    constructor(context: Context) : super(context) {
        readStyleReferenceId(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readStyleReferenceId(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readStyleReferenceId(attrs)
    }

    private fun readStyleReferenceId(attrs: AttributeSet?) {
        styleableResId = InspectableViewsUtils.getStyleReferenceIdForInspection(attrs)
    }
}
