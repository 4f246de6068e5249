/*
 * Picks the tab styling set; the two values differ only in container color.
 */
package fr.lorveto.designsystem.components.tabs

enum class TabsComponentVariant{
    DEFAULT,
    ALTERNATIVE,
}
