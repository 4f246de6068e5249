package com.melretix.cbmd.inspectable.internal

/**
 * Ids of the different Layout Inspector attribute categories of an inspectable view
 */
object LayoutInspectorCategories {
    /**
     * Category concerning all the attributes related to the theme used, the style etc.
     */
    const val THEME = "theme"

    /**
     * Category concerning all the attributes related to the drawing of the view
     */
    const val DRAWING = "drawing"

    /**
     * Category concerning all the attributes related to the text
     */
    const val TEXT = "text"
}
