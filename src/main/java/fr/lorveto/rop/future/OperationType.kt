/*
 * Filters for the future list; FutureItemsMapper matches each one to operation family codes.
 */
package fr.lorveto.rop.future

enum class OperationType {
    OPERATION_ALL, OPERATION_CARD, OPERATION_DIRECT_DEBIT, OPERATION_PAYMENT, OPERATION_OTHER
}
