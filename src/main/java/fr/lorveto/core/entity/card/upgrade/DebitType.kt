/*
 * Two debit modes, IMMEDIAT and DELAYED; an exhaustive when over it must handle both.
 */
package fr.lorveto.core.entity.card.upgrade

enum class DebitType {
    IMMEDIAT, DELAYED
}
