/*
 * Lists who bears a transfer's fees: shared, self, nobody or other party.
 */
package fr.lorveto.transfer.shared.common.domain

enum class FeePayer {
    SHARED, ON_ME, NO_FEE, ON_OTHER
}
