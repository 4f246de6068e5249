/*
 * Mutable in-memory store for the market and complaint destination choices; no-arg construction
 * gives them defaults.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

data class InMemoryCjMecontentNavigationChoicesRepository(
    var customerMarket: CustomerMarket,
    var complainDestination: ComplainDestination,
) {
    constructor() : this(CustomerMarket.CUSTOMER_PART, ComplainDestination.AGENCY)
}
