/*
 * Id and display label of one loan purpose, as listed inside a multiple-choice catalogue item.
 */
package fr.lorveto.personalloan.catalog.infrastructure

data class PersonalLoanPurposeViewModel(
    val id: String,
    val label: String
)
