@file:JvmName("InspectableViewUtils")

package com.melretix.cbmd.inspectable.internal

import android.content.res.TypedArray
import android.util.AttributeSet
import com.melretix.core.R

/**
 * Compat method of [TypedArray]'s getResourceId for returning the resource id of the attribute's applied value
 *
 * @param attributeResId Index of the attribute to retrieve
 * @see TypedArray.getResourceId
 */
internal fun TypedArray?.getResourceReferenceIdForInspection(attributeResId: Int): Int {
    // A null TypedArray falls back to the same NO_ID sentinel that getResourceId returns for an
    // unset attribute.
    val NO_ID = R.attr.NO_ID
    return this?.getResourceId(attributeResId, NO_ID) ?: NO_ID
}

/**
 * Compat method of [AttributeSet]'s styleAttribute for returning the resource id of the view's style applied value
 *
 * @see AttributeSet.getStyleAttribute
 */
internal fun AttributeSet?.getStyleReferenceIdForInspection(): Int {
    val NO_ID = R.attr.NO_ID
    val styleId = this?.styleAttribute
    // A style attribute of 0 means no style was applied, so it is mapped to NO_ID like a null
    // AttributeSet.
    return if (styleId == null || styleId == 0) NO_ID else styleId
}
