/*
 * Receives an insurance action together with the insurance step fragment that raised it.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances

interface InsuranceListener {
  fun onInsuranceAction(fragment: PersonalLoanNonPokaStepInsurancesFragment)
}
