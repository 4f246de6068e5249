/*
 * Two placements for a drawable: right or left of the text.
 */
package com.melretix.cbmd.utils.textviewutils

enum class TextViewDrawableAlignment {
    DRAWABLE_RIGHT, DRAWABLE_LEFT;
}
