/*
 * Wraps eligibility results in a list that may itself be null.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class UserEligibilityList(
  val listUserEligibility: List<UserEligibility>?
)
