/*
 * Two ordering choices; a Session uses BALANCE when none is given.
 */
package fr.lorveto.shared.entity.user

enum class OrderingType {
    BALANCE,
    BANK
}
