/*
 * Lists the possible states of a portfolio order as enum constants.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.domain

/**
 * Order statuses
 */
enum class OrderStatus {
    WAITING_EXECUTION,

    EXECUTED,

    PARTIAL_EXECUTED,

    WAITING_CANCEL,

    CANCEL,

    FALLEN;
}
