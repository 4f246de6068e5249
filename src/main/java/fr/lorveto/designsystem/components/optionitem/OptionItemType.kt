/*
 * Enumerates the four control kinds an option item can show.
 */
package fr.lorveto.designsystem.components.optionitem

enum class OptionItemType {
    CHECKBOX,
    RADIOBUTTON,
    SWITCH,
    ACTIVATION,
}
