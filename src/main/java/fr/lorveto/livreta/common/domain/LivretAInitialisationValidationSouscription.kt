/*
 * Bundles the person, commercial relationship and account subscription into one value.
 */
package fr.lorveto.livreta.common.domain

data class LivretAInitialisationValidationSouscription(
    val person: Person2,
    val commercialRelationship: CommercialRelationship,
    val accountSubscription: AccountSubscription
)
