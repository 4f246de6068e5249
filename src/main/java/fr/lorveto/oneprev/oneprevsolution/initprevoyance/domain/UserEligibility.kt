/*
 * Records whether a user is eligible, with an optional message and code.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class UserEligibility(
  val eligibility: Boolean,
  val eligibilityMessage: String?,
  val eligibilityCode: String?
)
