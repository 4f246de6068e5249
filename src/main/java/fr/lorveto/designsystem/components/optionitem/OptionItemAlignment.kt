/*
 * Enumerates the two sides, LEFT and RIGHT, an option item can align to.
 */
package fr.lorveto.designsystem.components.optionitem

enum class OptionItemAlignment {
    LEFT,
    RIGHT
}
