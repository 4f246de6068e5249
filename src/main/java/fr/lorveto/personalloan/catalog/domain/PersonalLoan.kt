/*
 * One personal loan with its name, description and the purposes it covers.
 */
package fr.lorveto.personalloan.catalog.domain

data class PersonalLoan(
    val name: String,
    val description: String,
    val purposes: List<PersonalLoanPurpose>
)
