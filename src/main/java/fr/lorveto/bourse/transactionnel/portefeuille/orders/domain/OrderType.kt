/*
 * Defines three order categories: securities, funds and bonds.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.domain

/**
 * Order types
 */
enum class OrderType {
    SECURITIES_TYPE,

    FUNDS_TYPE,

    BONDS_TYPE;
}
