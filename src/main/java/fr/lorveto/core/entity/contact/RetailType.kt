/*
 * Lists the retail kinds that a Retail carries as its type.
 */
package fr.lorveto.core.entity.contact

/**
 * All retail types.
 */
enum class RetailType {
    SHARED_WITH_EMPTY,
    SHARED_WITH_ONLY_ONE,
    SHARED_WITH_MORE_THAN_ONE,
    DEDICATED,
    DEDICATED_WITH_ONLINE_AGENCY
}
