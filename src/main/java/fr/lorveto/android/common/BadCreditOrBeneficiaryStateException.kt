package fr.lorveto.android.common

/**
 * Indicate that the credit or beneficiary indicator does not have the required state to execute the flow
 * or access the resource
 */
class BadCreditOrBeneficiaryStateException : IllegalStateException()
