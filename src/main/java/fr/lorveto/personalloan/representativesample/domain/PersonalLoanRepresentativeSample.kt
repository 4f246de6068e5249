/*
 * Pairs a loan id with the representative sample text shown for it.
 */
package fr.lorveto.personalloan.representativesample.domain

public data class PersonalLoanRepresentativeSample(val loanId: String, val text: String)
