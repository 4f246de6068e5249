/*
 * Pairs a service code with whether the account is eligible for it.
 */
package fr.lorveto.shared.entity.account

data class Service(val code: String,
                   val eligibility: Boolean)
