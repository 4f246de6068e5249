/*
 * Lists the four insurance codes that the presenters branch on.
 */
package fr.lorveto.personalloan.subscription.insurance.domain

enum class InsuranceCode {
    DIMC,DIM,DI,SA
}
