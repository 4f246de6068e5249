/*
 * Fixed set of three corner-radius sizes a card can choose from.
 */
package fr.lorveto.designsystem.components.cards

sealed interface BorderRadius {
    object BorderRadiusSmall : BorderRadius
    object BorderRadiusMedium : BorderRadius
    object BorderRadiusLarge : BorderRadius
}
