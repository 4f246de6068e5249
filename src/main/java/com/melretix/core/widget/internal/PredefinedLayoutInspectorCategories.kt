/*
 * Holds three string constants naming theme, drawing and text categories.
 */
package com.melretix.core.widget.internal

object PredefinedLayoutInspectorCategories {
    const val THEME = "theme"
    const val DRAWING = "drawing"
    const val TEXT = "text"
}
