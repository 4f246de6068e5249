/*
 * Selects which cashback status a details screen shows: pending, validated or paid.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

enum class CashbackDetailsPage {
    PENDING, VALIDATED, PAID
}
