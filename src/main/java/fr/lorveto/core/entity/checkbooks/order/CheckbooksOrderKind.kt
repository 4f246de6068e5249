/*
 * Lists the five checkbook order kinds referenced by CheckbooksOrderType.type.
 */
package fr.lorveto.core.entity.checkbooks.order

enum class CheckbooksOrderKind {
    THIRTY,
    THIRTY_WALLET,
    SIXTY,
    SIXTY_STUB,
    OTHER_TYPE
}
