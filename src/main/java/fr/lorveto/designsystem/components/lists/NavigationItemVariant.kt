/*
 * Lists the five navigation item variants, each mapped to its own slot container vertical spacing.
 */
package fr.lorveto.designsystem.components.lists

enum class NavigationItemVariant {
    ALTERNATIVE1,

    ALTERNATIVE2,

    ALTERNATIVE3,

    ALTERNATIVE4,

    ALTERNATIVE5
}
