/*
 * Names the two primary header styles, DEFAULT and ALTERNATIVE.
 */
package fr.lorveto.designsystem.components.bars.top.primary

enum class HeaderComponentPrimaryVariant {
    DEFAULT, ALTERNATIVE
}
