/*
 * Domain entry for one page, with the duration and step number the interactor filters on.
 */
package fr.lorveto.personalloan.rac.domain

data class PersonalLoanRac(val page: String, val duration: Int, val stepNumber: Int)
