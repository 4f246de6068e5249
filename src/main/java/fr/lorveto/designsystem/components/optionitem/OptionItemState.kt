/*
 * Enumerates option item states: DEFAULT, or ERROR for an invalid choice.
 */
package fr.lorveto.designsystem.components.optionitem

enum class OptionItemState {
    DEFAULT,
    ERROR,
}
