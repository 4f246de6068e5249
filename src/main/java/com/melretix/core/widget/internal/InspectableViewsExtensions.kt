package com.melretix.core.widget.internal

import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Extension forms of [InspectableViewsUtils], as the inspectable views call them.
 */
internal fun TypedArray?.getResourceReferenceIdForInspection(attribute: Int): Int =
    InspectableViewsUtils.getResourceReferenceIdForInspection(this, attribute)

internal fun AttributeSet?.getStyleReferenceIdForInspection(): Int =
    InspectableViewsUtils.getStyleReferenceIdForInspection(this)
