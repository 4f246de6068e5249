/*
 * Kinds of empty state: savings or credit.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

enum class EmptyStateType {
    EMPTY_STATE_SAVING,
    EMPTY_STATE_CREDIT
}
