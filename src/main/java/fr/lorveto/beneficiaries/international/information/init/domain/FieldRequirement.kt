/*
 * Gives the four requirement levels a country field can carry.
 */
package fr.lorveto.beneficiaries.international.information.init.domain

enum class FieldRequirement {
    OPTIONAL,
    MANDATORY,
    ONE_OF_BOTH_REQUIRED,
    NOT_HANDLED
}
