/*
 * Models a bank point as a sealed hierarchy with two cases, an agency or an ATM, sharing address,
 * coordinates, accessibility and a nullable distance, so a `when` over the base type covers both.
 */
package fr.lorveto.atmfinder.agency.domain

/**
 * Each subclass overrides every open property and passes the same values to this constructor, so
 * base and subclass views agree.
 */
sealed class BankPointSummary(
    open val code: String,
    open val name: String,
    open val isHandicapCompliant: Boolean,
    open val street: String,
    open val postalCode: String,
    open val city: String,
    open val coordinates: Coordinates,
    open val distance: String?
) {
    /**
     * Adds a phone number and an open flag, which only agencies carry.
     */
    data class AgencySummary(
        override val code: String,
        override val name: String,
        override val isHandicapCompliant: Boolean,
        override val street: String,
        override val postalCode: String,
        override val city: String,
        val phoneNumber: String,
        override val coordinates: Coordinates,
        val isOpen: Boolean,
        override val distance: String?
    ) : BankPointSummary(code, name, isHandicapCompliant, street, postalCode, city, coordinates, distance)

    /**
     * Carries only the shared fields.
     */
    data class AtmSummary(
        override val code: String,
        override val name: String,
        override val isHandicapCompliant: Boolean,
        override val street: String,
        override val postalCode: String,
        override val city: String,
        override val coordinates: Coordinates,
        override val distance: String?
    ) : BankPointSummary(code, name, isHandicapCompliant, street, postalCode, city, coordinates, distance)
}
