/*
 * Records the style reference of this RelativeLayout for layout inspection. After the
 * RelativeLayout constructor returns, each constructor stores whatever InspectableViewsUtils
 * derives from the attribute set in styleableResId.
 */
package com.melretix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewDebug
import android.widget.RelativeLayout
import androidx.annotation.Keep
import com.melretix.core.R
import com.melretix.core.widget.internal.InspectableViewsUtils

/**
 * Inspectable relative layout that can hold additional style information.
 *
 * Source:  [InspectableImageView]
 */
open class InspectableRelativeLayout : RelativeLayout {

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
