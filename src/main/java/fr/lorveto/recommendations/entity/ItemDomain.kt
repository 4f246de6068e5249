/*
 * The two domains an item value can belong to.
 */
package fr.lorveto.recommendations.entity

enum class ItemDomain {
    ASSURANCE,
    TITLE
}
