/*
 * Possible states of an ATM function, mapped later to display text and pictos.
 */
package fr.lorveto.atmfinder.status.domain

enum class AtmStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    OUT_OF_ORDER,
    IN_ERROR
}
