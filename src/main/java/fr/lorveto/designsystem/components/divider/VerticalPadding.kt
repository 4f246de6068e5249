/*
 * Lists the five vertical spacings a divider can use; DividerComponent maps each one to a theme
 * spacing.
 */
package fr.lorveto.designsystem.components.divider

sealed interface VerticalPadding {
    object SmallPadding : VerticalPadding
    object MediumPadding : VerticalPadding
    object LargePadding : VerticalPadding
    object ExtraLargePadding : VerticalPadding
    object NoPadding : VerticalPadding
}
