/*
 * Names the four checkbox palettes: default and reverse, each with an error variant.
 */
package fr.lorveto.designsystem.components.checkboxes

enum class CheckBoxType {
    DEFAULT, DEFAULT_ERROR, REVERSE, REVERSE_ERROR
}
