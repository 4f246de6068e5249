/*
 * Pairs the account number and operation sent in one eligibility request.
 */
package fr.lorveto.lifeinsurance.repository

data class ClientEligibilityRequestParam(val accountNumber: String, val operation: String)
