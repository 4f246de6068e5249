/*
 * Holds two mutable boolean flags, both false until they are set.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

class StrongAuthenticationFlags {
    var montantPlafond: Boolean = false

    var montantCumule: Boolean = false
}
