/*
 * Enumerates the quick actions a FullAccount can carry; QuickActionsFilter removes
 * ORDER_CHECKBOOK.
 */
package fr.lorveto.comptes.entity.home

enum class QuickAction {
    TRANSFER,
    ORDER_CHECKBOOK,
    RIB,
    MODIFY_ACCOUNT_NAME,
    SHOW_ACCOUNT_SPECIFICATIONS,
    CATEGORIZE_OPERATION,
    CHECK_OPERATION,
    SEARCH,
    ORDER,
    OVERDRAFT
}
