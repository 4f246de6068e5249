/*
 * Lists the four border choices each builder maps to a color token.
 */
package fr.lorveto.designsystem.components.badge

enum class BorderVariant {
    TRANSPARENT, WHITE, NEUTRAL, BRAND
}
