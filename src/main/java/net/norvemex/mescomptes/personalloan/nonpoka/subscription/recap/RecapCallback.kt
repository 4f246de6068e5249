/*
 * Single hook through which the recap step fragment is passed to its implementer.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap

interface RecapCallback {
  fun onRecapResult(fragment: PersonalLoanNonPokaStepRecapFragment)
}
