/*
 * Direction of an item value's operation, either purchase or sell.
 */
package fr.lorveto.recommendations.entity

enum class TransactionType {
    PURCHASE,
    SELL,
}
