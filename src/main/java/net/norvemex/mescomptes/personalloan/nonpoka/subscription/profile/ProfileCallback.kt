/*
 * Single hook through which the profile step fragment is passed to its implementer.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile

interface ProfileCallback {
  fun onProfileResult(fragment: PersonalLoanNonPokaStepProfileFragment)
}
